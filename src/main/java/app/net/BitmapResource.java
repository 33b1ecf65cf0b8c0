/*
 * Wraps a bitmap and its pool. recycle hands the bitmap to the pool with put, and get still
 * returns the same object afterwards.
 */
package app.net;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A bitmap that goes back to its pool when recycled.
 */
public class BitmapResource implements Bitmap2<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    public void recycle() {
        bitmapPool.put(bitmap);
    }
}
