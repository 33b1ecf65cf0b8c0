// Stand-in for OkGo's com.lzy.okgo.cache.CacheMode (OkGo is not served): the cache modes the app names.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only, nothing is cached. */
    NO_CACHE,
    /** Network first; when the request fails, the cached entry is read. */
    REQUEST_FAILED_READ_CACHE
}
