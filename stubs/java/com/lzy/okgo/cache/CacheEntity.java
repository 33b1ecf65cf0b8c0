// Stand-in for OkGo's com.lzy.okgo.cache.CacheEntity (OkGo is not served): one cached response.
package com.lzy.okgo.cache;

public class CacheEntity<T> {
    private final T data;

    public CacheEntity(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
