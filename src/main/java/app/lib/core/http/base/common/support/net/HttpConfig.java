/*
 * Eagerly creates the one shared instance that getInstance returns, whose OkGo cache mode is fixed
 * at NO_CACHE and cannot be changed.
 */
package app.lib.core.http.base.common.support.net;

import com.lzy.okgo.cache.CacheMode;

/**
 * 网络请求的全局配置
 */
public class HttpConfig {
    private static final HttpConfig INSTANCE = new HttpConfig();

    private final CacheMode cacheMode = CacheMode.NO_CACHE;

    public static HttpConfig getInstance() {
        return INSTANCE;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }
}
