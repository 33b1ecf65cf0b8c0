/*
 * Single-method converter; implementations may throw any Throwable while reading the response.
 */
package app.net;

import okhttp3.Response;

/**
 * 把 OkHttp 的响应转换成请求要的数据
 */
public interface ResponseConverter<T> {
    T convertResponse(Response response) throws Throwable;
}
