/*
 * Runs a network request with a cache fallback: if the network call fails and a cache entry
 * exists, the cached data is delivered as a success flagged as from cache instead of the error.
 * Async results are posted to the UI thread through callback, which requestAsync sets before
 * anything else; the sync path returns the same fallback response directly.
 */
package app.net;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

public class CacheAwareRequest<T> extends CacheRequestBase<T> {
    public CacheAwareRequest(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onError(final HttpResponse<T> httpResponse) {
        // When the inherited cacheEntity is present, the error is replaced by onCacheSuccess with
        // the cached data plus the failed call's raw call and response.
        if (this.cacheEntity != null) {
            final HttpResponse cacheResponse = HttpResponse.success(true, this.cacheEntity.getData(), httpResponse.getRawCall(), httpResponse.getRawResponse());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CacheAwareRequest.this.callback.onCacheSuccess(cacheResponse);
                    CacheAwareRequest.this.callback.onFinish();
                }
            });
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CacheAwareRequest.this.callback.onError(httpResponse);
                CacheAwareRequest.this.callback.onFinish();
            }
        });
    }

    @Override
    public void onSuccess(final HttpResponse<T> httpResponse) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CacheAwareRequest.this.callback.onSuccess(httpResponse);
                CacheAwareRequest.this.callback.onFinish();
            }
        });
    }

    @Override
    public void requestAsync(CacheEntity<T> cacheEntity, final ProgressCallback<T> callback) {
        this.callback = callback;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CacheAwareRequest<T> cacheAwareRequest = CacheAwareRequest.this;
                cacheAwareRequest.callback.onStart(cacheAwareRequest.request);
                // If preparing the raw call throws, the error goes to onError and the network
                // request is skipped; onFinish is not called on this path.
                try {
                    cacheAwareRequest.prepareRawCall();
                } catch (Throwable throwable) {
                    HttpResponse<T> errorResponse = HttpResponse.error(false, cacheAwareRequest.rawCall, null, throwable);
                    cacheAwareRequest.callback.onError(errorResponse);
                    return;
                }
                cacheAwareRequest.requestNetworkAsync();
            }
        });
    }

    @Override
    public HttpResponse<T> requestSync(CacheEntity<T> cacheEntity) {
        try {
            prepareRawCall();
        } catch (Throwable throwable) {
            return HttpResponse.error(false, this.rawCall, null, throwable);
        }
        HttpResponse<T> response = requestNetworkSync();
        // The cache is used only on failure: a failed response with a non-null cacheEntity becomes
        // a success marked as cached, keeping the network raw response.
        return (response.isSuccessful() || cacheEntity == null) ? response : HttpResponse.success(true, cacheEntity.getData(), this.rawCall, response.getRawResponse());
    }
}
