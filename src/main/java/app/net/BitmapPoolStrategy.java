package app.net;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * How a bitmap pool groups its bitmaps and which one it evicts first.
 */
public interface BitmapPoolStrategy {
    void put(Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    @Nullable
    Bitmap removeLast();

    String keyOf(Bitmap bitmap);

    String keyFor(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
