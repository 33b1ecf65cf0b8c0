package app.net;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A memory cache of decoded bitmaps, bounded by a size.
 */
public interface MemoryCache {
    int maxSize();

    int size();

    @Nullable
    Bitmap get(@NonNull String key);

    void put(@NonNull String key, @NonNull Bitmap bitmap);
}
