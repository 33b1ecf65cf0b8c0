/*
 * In-memory bitmap cache backed by an LruCache of string keys. Each bitmap is stored together with
 * its measured size, so eviction weighs entries by that size and not by their count.
 */
package app.net;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapMemoryCache implements MemoryCache {
    public final LruCache<String, BitmapEntry> cache;

    public BitmapMemoryCache(int maxSize) {
        // sizeOf returns the size recorded when the bitmap was stored, so maxSize and size() use
        // the same units as BitmapUtil.sizeOf.
        this.cache = new LruCache<String, BitmapEntry>(maxSize) {
            @Override
            public int sizeOf(String key, BitmapEntry entry) {
                return entry.size;
            }
        };
    }

    //缓存最大容量
    @Override
    public int maxSize() {
        return cache.maxSize();
    }

    //缓存中的对象的总大小
    @Override
    public int size() {
        return cache.size();
    }

    @Override
    @Nullable
    public Bitmap get(@NonNull String key) {
        BitmapMemoryCache.BitmapEntry entry = cache.get(key);
        return entry != null ? entry.bitmap : null;
    }

    @Override
    public void put(@NonNull String key, @NonNull Bitmap bitmap) {
        // Both arguments are checked here even though they are annotated, so a null reaching this
        // point fails fast and never enters the LruCache.
        if (key == null || bitmap == null) {
            throw new NullPointerException("key == null || bitmap == null");
        }
        final int bitmapSize = BitmapUtil.sizeOf(bitmap);
        // A bitmap larger than the whole cache is never stored, and any older entry under the same
        // key is removed. For example, with maxSize 1000 a bitmap of size 1500 only clears the
        // key, so a later get returns null.
        if (bitmapSize > cache.maxSize()) {
            cache.remove(key);
        } else {
            cache.put(key, new BitmapMemoryCache.BitmapEntry(bitmap, bitmapSize));
        }
    }

    /**
     * bitmap和bitmap大小的包裹类；
     */
    public static final class BitmapEntry {
        public final Bitmap bitmap;
        public final int size;

        public BitmapEntry(@NonNull Bitmap bitmap, int size) {
            this.bitmap = bitmap;
            this.size = size;
        }
    }
}
