package app.net;

import android.os.StatFs;

import java.io.File;

public final class CacheUtils {
    public static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;
    public static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;

    private CacheUtils() {
    }

    /**
     * 2% of the space of the disk that holds the directory, kept between 5 MB and 50 MB.
     */
    public static long calculateCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            long available = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            size = available / 50;
        } catch (IllegalArgumentException ignored) {
        }
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }
}
