/*
 * Sends BaseReq requests through OkGo, either blocking or with callbacks. Each URL is the
 * request's own base URL plus its path, and the request's params, files, cancel tag, cache mode
 * and cache key are copied on. Every send, and cancel, first calls client(), which installs one
 * shared OkHttpClient into OkGo. That client's cookie jar stores response cookies in
 * HttpPreferences per host and name, and replays matching ones on later requests. Requests run
 * through a CacheAwareRequest; bodies are parsed with Gson into the request's response type, and
 * async results reach a BaseCallback through deliver.
 */
package app.net;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.base.Request;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 发送 BaseReq：地址是服务器地址加 getPath()，参数是 getParams() 和 getFiles()，以 POST 表单经 OkGo 发出；
 * 服务器下发的会话 cookie 存在 HttpPreferences 里，之后的请求都带上
 */
public final class RequestSender {
    /**
     * One Gson instance is reused for every parse; Gson is thread-safe, so sync and async calls
     * can share it.
     */
    private static final Gson GSON = new Gson();
    /**
     * Prefix of the preference keys cookies live under, as cookie_ then host, underscore, cookie
     * name; one stored value per host and name.
     */
    private static final String COOKIE_KEY = "cookie_";

    /**
     * Built once by client() under the class lock and never replaced; null until the first send or
     * cancel.
     */
    private static OkHttpClient client;

    private RequestSender() {
    }

    /**
     * Returns ServerConfig's server URL; the send paths below use each request's own getBaseUrl
     * instead.
     */
    public static String getBaseUrl() {
        return ServerConfig.getServerUrl();
    }

    /* ------------------------------------同步------------------------------------ */

    public static <Data> HttpResponse<BaseResp<Data>> executeNetwork(BaseReq<Data> req) {
        // Network only, whatever cache mode the request carries.
        return requestSync(req, CacheMode.NO_CACHE);
    }

    public static <Data> HttpResponse<BaseResp<Data>> executeCache(BaseReq<Data> req) {
        // Goes to the network and reads the cached copy under the request's cache key only when
        // the request fails.
        return requestSync(req, CacheMode.REQUEST_FAILED_READ_CACHE);
    }

    public static <Data> HttpResponse<BaseResp<Data>> executeSync(BaseReq<Data> req) {
        // Uses the cache mode the request itself carries.
        return requestSync(req, req.getCacheMode());
    }

    /* ------------------------------------异步------------------------------------ */

    public static <Data> void executeNetworkAsync(BaseReq<Data> req, BaseCallback<Data> listener) {
        // Async form of executeNetwork; the listener gets start, then success or failure, then
        // finish.
        requestAsync(req, CacheMode.NO_CACHE, listener);
    }

    public static <Data> void executeCacheAsync(BaseReq<Data> req, BaseCallback<Data> listener) {
        requestAsync(req, CacheMode.REQUEST_FAILED_READ_CACHE, listener);
    }

    public static <Data> void executeAsync(BaseReq<Data> req, BaseCallback<Data> listener) {
        requestAsync(req, req.getCacheMode(), listener);
    }

    /**
     * GET，参数在地址里
     */
    public static <Data> void get(Object tag, BaseReq<Data> req, ProgressCallback<BaseResp<Data>> callback) {
        // Unlike the execute methods, takes the caller's tag for cancelling and lets the given
        // callback both convert the body and receive the raw BaseResp.
        send(OkGo.<BaseResp<Data>>get(req.getBaseUrl() + req.getPath()), tag, req, req.getCacheMode(), callback);
    }

    /**
     * POST 表单
     */
    public static <Data> void post(Object tag, BaseReq<Data> req, ProgressCallback<BaseResp<Data>> callback) {
        send(OkGo.<BaseResp<Data>>post(req.getBaseUrl() + req.getPath()), tag, req, req.getCacheMode(), callback);
    }

    /**
     * 取消 tag 下所有未完成的请求
     */
    public static void cancel(Object tag) {
        // Ensures OkGo holds the shared client before cancelling every call tagged with tag.
        client();
        OkGo.getInstance().cancelTag(tag);
    }

    /* ------------------------------------内部------------------------------------ */

    private static <Data> HttpResponse<BaseResp<Data>> requestSync(BaseReq<Data> req, CacheMode cacheMode) {
        // Always a POST, tagged with the request's own cancel tag; the converter is set before
        // running so the body is parsed by convert.
        CacheAwareRequest<BaseResp<Data>> policy = policy(prepare(OkGo.<BaseResp<Data>>post(req.getBaseUrl() + req.getPath()), req,
                req.getCancelTag(), cacheMode));
        policy.converter(response -> convert(response, req));
        return policy.requestSync(policy.prepareCache());
    }

    private static <Data> void requestAsync(BaseReq<Data> req, CacheMode cacheMode, BaseCallback<Data> listener) {
        // Wraps the BaseCallback in a BaseResponseCallback that parses with convert and maps
        // OkGo's events onto the listener.
        send(OkGo.<BaseResp<Data>>post(req.getBaseUrl() + req.getPath()), req.getCancelTag(), req, cacheMode, new BaseResponseCallback<BaseResp<Data>>() {
            @Override
            public BaseResp<Data> convertResponse(Response response) throws Throwable {
                return convert(response, req);
            }

            @Override
            public void onStart(Request<BaseResp<Data>, ? extends Request> request) {
                listener.onStart();
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<Data>> response) {
                // Network and cached results pass the same isOk check, so a cached body with a
                // failing status still reaches onFailure.
                deliver(response.body(), listener);
            }

            @Override
            public void onCacheSuccess(HttpResponse<BaseResp<Data>> response) {
                deliver(response.body(), listener);
            }

            @Override
            public void onError(HttpResponse<BaseResp<Data>> response) {
                // Uses the exception's message, or its toString when that message is null, for
                // example a bare NullPointerException yields its class name.
                super.onError(response);
                Throwable exception = response.getException();
                listener.onFailure(exception.getMessage() != null ? exception.getMessage() : exception.toString());
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        });
    }

    /**
     * Only a non-null, isOk response hands getData to onSuccess; otherwise onFailure gets the
     * server's msg, or null when no body was parsed.
     */
    private static <Data> void deliver(BaseResp<Data> resp, BaseCallback<Data> listener) {
        if (resp != null && resp.isOk()) {
            listener.onSuccess(resp.getData());
        } else {
            listener.onFailure(resp != null ? resp.getMsg() : null);
        }
    }

    /**
     * Shared async path: prepares the request, makes the callback its converter, then runs it with
     * the prepared cache entry.
     */
    private static <Data> void send(Request<BaseResp<Data>, ?> request, Object tag, BaseReq<Data> req, CacheMode cacheMode,
                                    ProgressCallback<BaseResp<Data>> callback) {
        CacheAwareRequest<BaseResp<Data>> policy = policy(prepare(request, req, tag, cacheMode));
        policy.converter(callback);
        policy.requestAsync(policy.prepareCache(), callback);
    }

    /**
     * The client is installed before any other step so that OkGo builds the call on it and the
     * cookie jar applies.
     */
    private static <Data> Request<BaseResp<Data>, ?> prepare(Request<BaseResp<Data>, ?> request, BaseReq<Data> req, Object tag,
                                                             CacheMode cacheMode) {
        client();
        return request.params(req.getParams()).files(req.getFiles()).tag(tag).cacheMode(cacheMode)
                .cacheKey(req.getCacheKey());
    }

    @SuppressWarnings("unchecked")
    private static <Data> CacheAwareRequest<BaseResp<Data>> policy(Request<BaseResp<Data>, ?> request) {
        // The unchecked cast only narrows the wildcard to the bound the CacheAwareRequest
        // constructor asks for.
        return new CacheAwareRequest<>((Request<BaseResp<Data>, ? extends Request>) request);
    }

    private static <Data> BaseResp<Data> convert(Response response, BaseReq<Data> req) {
        // try-with-resources closes the body after Gson reads its character stream; a missing body
        // gives null, which deliver reports as failure.
        try (ResponseBody body = response.body()) {
            return body == null ? null : GSON.fromJson(body.charStream(), req.getResponseType());
        }
    }

    /**
     * synchronized so that concurrent first calls build a single client; later calls return at
     * once.
     */
    private static synchronized void client() {
        if (client != null) {
            return;
        }
        client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                for (Cookie cookie : cookies) {
                    // Each cookie's Set-Cookie text is stored under host and name, so a cookie
                    // with the same name from the same host replaces the older one; path and
                    // domain are not part of the key.
                    HttpPreferences.putString2(COOKIE_KEY + url.host() + "_" + cookie.name(), cookie.toString());
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = new ArrayList<>();
                String prefix = COOKIE_KEY + url.host() + "_";
                // Scans every stored preference key and keeps those with this host's prefix;
                // Cookie.parse rebuilds each one against the request URL.
                for (String key : HttpPreferences.getPreferences().getAll().keySet()) {
                    if (key.startsWith(prefix)) {
                        Cookie cookie = Cookie.parse(url, HttpPreferences.getString2(key, ""));
                        // Unparsable cookies, cookies that do not match this URL, and expired ones
                        // are skipped; expired entries stay in the preferences but are not sent.
                        if (cookie != null && cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                            cookies.add(cookie);
                        }
                    }
                }
                return cookies;
            }
        }).build();
        // From here on OkGo builds its calls on this client, which is what makes the cookie jar
        // take effect.
        OkGo.getInstance().setOkHttpClient(client);
    }
}
