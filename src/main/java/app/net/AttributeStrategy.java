/*
 * Pools bitmaps keyed by exact width, height and config, so a lookup only matches a bitmap with
 * all three equal. Keys come from a shared AttributeKeyPool, which sets their fields on each
 * obtain. Put and get both build such a key and hand it to one GroupedLruMap. The map supplies
 * lookup by key and removal through removeLast. Text descriptions of keys and bitmaps all go
 * through describe, so every form reads the same.
 */
package app.net;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import androidx.annotation.VisibleForTesting;

/**
 * 根据他们的属性(宽度、高度、配置)，按[尺寸]、[配置]分组来管理 Bitmap。
 */
public class AttributeStrategy implements BitmapPoolStrategy {
    /**
     * Supplies reusable keys for both put and get; each obtain overwrites the key's three fields.
     */
    public final AttributeKeyPool keyPool = new AttributeKeyPool();
    /**
     * Holds the pooled bitmaps grouped by key; removeLast asks this map which bitmap to give up.
     */
    public final GroupedLruMap<AttributeKey, Bitmap> groupedPool = new GroupedLruMap<>();

    @Override
    public String keyFor(int width, int height, Config config) {
        return describe(width, height, config);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return BitmapUtil.sizeOf(bitmap);
    }

    @Override
    public void put(Bitmap bitmap) {
        // The key is built from the bitmap's own dimensions and config, so a later get must ask
        // for exactly those values to find it.
        AttributeKey key = keyPool.obtain(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        groupedPool.put(key, bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Config config) {
        AttributeKey key = keyPool.obtain(width, height, config);
        return groupedPool.get(key);
    }

    @Override
    public String keyOf(Bitmap bitmap) {
        return describeBitmap(bitmap);
    }

    @Override
    public Bitmap removeLast() {
        return groupedPool.removeLast();
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groupedPool;
    }

    public static String describe(int width, int height, Config config) {
        // For 100, 200 and ARGB_8888 this gives "[100x200], ARGB_8888"; a null config prints as
        // "null".
        return "[" + width + "x" + height + "], " + config;
    }

    public static String describeBitmap(Bitmap bitmap) {
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * 属性 KEY 对象池
     */
    @VisibleForTesting
    public static class AttributeKeyPool extends ObjectPool<AttributeKey> {
        @Override
        public AttributeKey createKey() {
            return new AttributeKey(this);
        }

        public AttributeKey obtain(int width, int height, Config config) {
            // The object returned by take() is overwritten by set below, so no earlier width,
            // height or config survives into the result.
            AttributeKey result = take();
            result.set(width, height, config);
            return result;
        }
    }

    /**
     * 属性 KEY
     */
    @VisibleForTesting
    public static class AttributeKey implements Poolable {
        /**
         * Each key keeps the pool that made it, so release can return it there.
         */
        public final AttributeKeyPool pool;
        public int width;
        public int height;
        public Config config;

        public AttributeKey(AttributeKeyPool pool) {
            this.pool = pool;
        }

        @Override
        public void release() {
            pool.offer(this);
        }

        public void set(int width, int height, Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof AttributeKey) {
                AttributeKey other = (AttributeKey) o;
                // Config is an enum, so comparing with == matches the same constant and also two
                // null configs.
                return width == other.width && height == other.height && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = width;
            result = 31 * result + height;
            // Example: 100x200 with a null config gives 31*100+200 = 3300; equal keys always give
            // equal hashes, since both use the same three fields.
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return describe(width, height, config);
        }
    }
}
