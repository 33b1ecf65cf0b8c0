/*
 * Callback contract for an OkGo request, adding start, upload and download progress, cached,
 * successful or failed response, and finish events to response conversion.
 */
package app.net;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

public interface ProgressCallback<T> extends ResponseConverter<T> {
    void onCacheSuccess(final HttpResponse<T> p0);

    void onDownloadProgress(final Progress p0);

    void onError(final HttpResponse<T> p0);

    void onFinish();

    void onStart(final Request<T, ? extends Request> p0);

    void onSuccess(final HttpResponse<T> p0);

    void onUploadProgress(final Progress p0);
}
