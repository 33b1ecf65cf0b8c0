/*
 * Pixel source contract: dimensions, frame and byte counts, copying pixels into a Bitmap,
 * disposal.
 */
package app.net;

import android.graphics.Bitmap;

public interface BitmapSurface {
    int getWidth();

    int getHeight();

    void copyPixels(int width, int height, Bitmap bitmap);

    int getFrameCount();

    int getByteCount();

    void dispose();
}
