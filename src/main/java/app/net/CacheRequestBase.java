/*
 * Subclasses choose when to read the cache and when to call the network. prepareCache sets
 * cacheEntity and prepareRawCall sets rawCall, and the latter must run before requestNetworkSync
 * or requestNetworkAsync, both of which use rawCall. A body that converts successfully is written
 * to the cache before success is reported.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 缓存策略的基类：准备 call，同步或异步访问网络，成功的结果按请求的缓存模式存入缓存，回调在主线程
 */
public abstract class CacheRequestBase<T> {
    /**
     * A single Handler shared by all instances, created the first time runOnUiThread is called;
     * the class lock keeps it from being created twice.
     */
    private static Handler mainHandler;

    protected final Request<T, ? extends Request> request;
    protected volatile Call rawCall;
    protected CacheEntity<T> cacheEntity;
    protected ProgressCallback<T> callback;
    protected ResponseConverter<T> converter;

    public CacheRequestBase(Request<T, ? extends Request> request) {
        this.request = request;
    }

    public CacheRequestBase<T> converter(ResponseConverter<T> converter) {
        this.converter = converter;
        return this;
    }

    public CacheEntity<T> prepareCache() {
        // NO_CACHE skips the lookup and leaves cacheEntity null; any other mode reads the entry
        // stored under the request's cache key.
        cacheEntity = request.getCacheMode() == CacheMode.NO_CACHE ? null
                : CacheManager.getInstance().<T>get(request.getCacheKey());
        return cacheEntity;
    }

    public Call prepareRawCall() throws Throwable {
        rawCall = request.getRawCall();
        return rawCall;
    }

    /**
     * A throwable from execute, conversion or the cache write becomes an error response. If
     * execute itself failed, the response passed on is null.
     */
    public HttpResponse<T> requestNetworkSync() {
        Response response = null;
        try {
            response = rawCall.execute();
            T body = converter().convertResponse(response);
            saveCache(body);
            return HttpResponse.success(false, body, rawCall, response);
        } catch (Throwable throwable) {
            return HttpResponse.error(false, rawCall, response, throwable);
        }
    }

    public void requestNetworkAsync() {
        rawCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure has no response, so null is passed.
                onError(HttpResponse.<T>error(false, call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T body;
                try {
                    body = converter().convertResponse(response);
                } catch (Throwable throwable) {
                    // A conversion failure is reported with the response, and nothing is written
                    // to the cache.
                    onError(HttpResponse.<T>error(false, call, response, throwable));
                    return;
                }
                // The cache is written before onSuccess, so the stored entry already holds the new
                // body when the callback runs.
                saveCache(body);
                onSuccess(HttpResponse.success(false, body, call, response));
            }
        });
    }

    public void runOnUiThread(Runnable runnable) {
        synchronized (CacheRequestBase.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        // Posting happens outside the lock, which guards only the handler's creation.
        mainHandler.post(runnable);
    }

    private ResponseConverter<T> converter() {
        // A converter set with converter() takes precedence; otherwise the callback converts the
        // response.
        return converter != null ? converter : callback;
    }

    private void saveCache(T body) {
        // Null bodies are never stored, and replace overwrites any earlier entry under the same
        // key.
        if (request.getCacheMode() != CacheMode.NO_CACHE && body != null) {
            CacheManager.getInstance().replace(request.getCacheKey(), new CacheEntity<>(body));
        }
    }

    public abstract void onSuccess(HttpResponse<T> httpResponse);

    public abstract void onError(HttpResponse<T> httpResponse);

    public abstract void requestAsync(CacheEntity<T> cacheEntity, ProgressCallback<T> callback);

    public abstract HttpResponse<T> requestSync(CacheEntity<T> cacheEntity);
}
