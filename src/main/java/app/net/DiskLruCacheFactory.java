/*
 * Disk cache factory that places its directory under the app's cache directory. The directory is
 * resolved by a getter, which DiskCacheFactoryBase holds together with the size limit, so the
 * location is worked out only when the getter is called.
 */
package app.net;

import android.content.Context;

import java.io.File;

public final class DiskLruCacheFactory extends DiskCacheFactoryBase {

    /**
     * 250 * 1024 * 1024 = 262144000 bytes. The arithmetic fits in int before it is widened to
     * long.
     */
    private static final long DEFAULT_DISK_CACHE_SIZE = 250 * 1024 * 1024; // 250 mb
    private static final String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";

    //使用默认目录
    public DiskLruCacheFactory(Context context) {
        this(context, DEFAULT_DISK_CACHE_DIR, DEFAULT_DISK_CACHE_SIZE);
    }

    //自定义目录和最大大小
    public DiskLruCacheFactory(final Context context, final String diskCacheName, long diskCacheSize) {
        super(new CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                File cacheDirectory = context.getCacheDir();
                // With no cache directory available the getter returns null and does not build a
                // path.
                if (cacheDirectory == null) {
                    return null;
                }
                // A null name makes the cache use the app's cache directory itself rather than a
                // subfolder in it.
                if (diskCacheName != null) {
                    return new File(cacheDirectory, diskCacheName);
                }
                return cacheDirectory;
            }
        }, diskCacheSize);
    }
}
