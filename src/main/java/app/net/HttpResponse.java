/*
 * Immutable result of one HTTP call: a success holds the parsed body and an error holds the
 * exception, and both keep the OkHttp Call and Response plus a flag for whether the result came
 * from cache.
 */
package app.net;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 一次请求的结果：成功时的 body，失败时的异常，以及原始的 call 和 response
 */
public class HttpResponse<T> {
    private final T body;
    private final Throwable exception;
    private final boolean fromCache;
    private final Call rawCall;
    private final Response rawResponse;

    /**
     * Private, so success() and error() are the only ways to create one, and each of them sets
     * just one of body and exception.
     */
    private HttpResponse(T body, Throwable exception, boolean fromCache, Call rawCall, Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.fromCache = fromCache;
        this.rawCall = rawCall;
        this.rawResponse = rawResponse;
    }

    public static <T> HttpResponse<T> success(boolean isFromCache, T body, Call rawCall, Response rawResponse) {
        return new HttpResponse<>(body, null, isFromCache, rawCall, rawResponse);
    }

    public static <T> HttpResponse<T> error(boolean isFromCache, Call rawCall, Response rawResponse, Throwable exception) {
        return new HttpResponse<>(null, exception, isFromCache, rawCall, rawResponse);
    }

    public boolean isSuccessful() {
        // Success depends only on whether an exception is absent; the HTTP status of the raw
        // response plays no part.
        return exception == null;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public Call getRawCall() {
        return rawCall;
    }

    public Response getRawResponse() {
        return rawResponse;
    }
}
