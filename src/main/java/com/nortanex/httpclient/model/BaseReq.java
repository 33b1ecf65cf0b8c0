/*
 * Describes one HTTP request that RequestSender runs: subclasses give the path and response type,
 * and the other getters supply defaults that can be overridden. Each execute method passes this
 * request to RequestSender, which then reads these getters. Synchronous variants return an
 * HttpResponse and asynchronous ones report to a BaseCallback. Setters return this so that calls
 * can be chained.
 */
package com.nortanex.httpclient.model;

import com.lzy.okgo.cache.CacheMode;

import java.io.File;
import java.lang.reflect.Type;

import app.net.BaseCallback;
import app.lib.core.http.base.common.support.net.HttpConfig;
import app.net.HttpResponse;
import app.net.RequestSender;

public abstract class BaseReq<Data> {
    private Object mCancelTag;
    /**
     * Read from the HttpConfig singleton once, when the request is built, so later config changes
     * do not reach an existing request unless setCacheMode is called.
     */
    private CacheMode mCacheMode = HttpConfig.getInstance().getCacheMode();

    public abstract String getPath();

    public abstract Type getResponseType();

    public String getBaseUrl() {
        return RequestSender.getBaseUrl();
    }

    public TioMap<String, File> getFiles() {
        // A new map is built on every call, so entries added to a returned map are not kept; a
        // subclass must override this to send files.
        return TioMap.getFileMap();
    }

    public TioMap<String, String> getParams() {
        // Like getFiles, this returns a fresh map on each call, seeded with the p_is_android flag.
        return TioMap.getParamMap();
    }

    public CacheMode getCacheMode() {
        return mCacheMode;
    }

    public Object getCancelTag() {
        return mCancelTag;
    }

    public BaseReq<Data> setCancelTag(Object cancelTag) {
        mCancelTag = cancelTag;
        return this;
    }

    public String getCacheKey() {
        // Base URL and path are joined with no separator, and params are left out, so two requests
        // that differ only in params share one cache entry.
        return getBaseUrl() + getPath();
    }

    /* ------------------------------------网络访问------------------------------------ */

    /**
     * 同步
     */
    public HttpResponse<BaseResp<Data>> executeNetwork() {
        return RequestSender.executeNetwork(this);
    }

    /**
     * 异步
     */
    public void executeNetworkAsync(BaseCallback<Data> listener) {
        RequestSender.executeNetworkAsync(this, listener);
    }

    /**
     * 同步
     */
    public HttpResponse<BaseResp<Data>> executeCache() {
        return RequestSender.executeCache(this);
    }

    /**
     * 异步
     */
    public void executeCacheAsync(BaseCallback<Data> listener) {
        RequestSender.executeCacheAsync(this, listener);
    }

    /**
     * 同步
     */
    public HttpResponse<BaseResp<Data>> executeSync() {
        return RequestSender.executeSync(this);
    }

    /**
     * 异步
     */
    public void executeAsync(BaseCallback<Data> listener) {
        RequestSender.executeAsync(this, listener);
    }

    /* ------------------------------------setter------------------------------------ */

    public BaseReq<Data> setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }
}
