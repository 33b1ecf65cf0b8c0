// Stand-in for OkGo's com.lzy.okgo.db.CacheManager (OkGo is not served): the response cache, kept in memory.
package com.lzy.okgo.db;

import com.lzy.okgo.cache.CacheEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, CacheEntity<?>> entries = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> CacheEntity<T> get(String key) {
        return (CacheEntity<T>) entries.get(key);
    }

    /**
     * The cache is lost with the process here; OkGo keeps its cache in a database.
     */
    public <T> CacheEntity<T> replace(String key, CacheEntity<T> entity) {
        entries.put(key, entity);
        return entity;
    }
}
