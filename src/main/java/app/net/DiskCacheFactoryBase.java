package app.net;

/**
 * Glide's disk LRU cache factory: the cache lives in the directory the getter names.
 */
public class DiskCacheFactoryBase extends com.bumptech.glide.load.engine.cache.DiskLruCacheFactory {

    public DiskCacheFactoryBase(CacheDirectoryGetter cacheDirectoryGetter, long diskCacheSize) {
        super(cacheDirectoryGetter, diskCacheSize);
    }
}
