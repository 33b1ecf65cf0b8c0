package app.net;

import android.view.View;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public final class FileHelper2 {
    public static final int TAG_CLICK_TIME = -0x7e000001;

    private FileHelper2() {
    }

    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    /**
     * True when the file exists or was created, with its parent directories.
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !(parent.exists() ? parent.isDirectory() : parent.mkdirs())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True when more than {@code duration} ms passed since the view's last accepted click; the
     * time of an accepted click is kept on the view.
     */
    public static boolean checkClickInterval(@NonNull View view, long duration) {
        long now = System.currentTimeMillis();
        Object tag = view.getTag(TAG_CLICK_TIME);
        if (tag instanceof Long && now - (Long) tag <= duration) {
            return false;
        }
        view.setTag(TAG_CLICK_TIME, now);
        return true;
    }
}
