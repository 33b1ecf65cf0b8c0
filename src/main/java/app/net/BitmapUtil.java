package app.net;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * The bytes the bitmap's pixels take in memory.
     */
    public static int sizeOf(@NonNull Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
