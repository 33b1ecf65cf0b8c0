/*
 * convertResponse parses the body with one Gson shared by all instances into the type that
 * responseType finds.
 */
package app.net;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把响应的 JSON 转换成子类声明的类型（如 BaseResp&lt;UserCurrResp&gt;），其余回调默认什么也不做，失败时记录异常
 */
public abstract class BaseResponseCallback<T> implements ProgressCallback<T> {
    private static final String TAG = "BaseResponseCallback";
    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Try-with-resources closes the body once parsing ends or fails; a response with no body
        // yields null.
        try (ResponseBody body = response.body()) {
            if (body == null) {
                return null;
            }
            return GSON.fromJson(body.charStream(), responseType());
        }
    }

    /**
     * Climbs superclasses until it reaches the direct subclass of BaseResponseCallback, then takes
     * that class's first type argument. For example, with B extends A and A extends
     * BaseResponseCallback<BaseResp<UserCurrResp>>, it starts at B, moves to A and returns
     * BaseResp<UserCurrResp>.
     */
    private Type responseType() {
        Class<?> type = getClass();
        while (type.getSuperclass() != BaseResponseCallback.class) {
            type = type.getSuperclass();
        }
        return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onCacheSuccess(HttpResponse<T> response) {
    }

    @Override
    public void onError(HttpResponse<T> response) {
        // The only callback here with a body: it logs the failure together with the exception
        // carried by the response.
        Log.w(TAG, "request failed", response.getException());
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onUploadProgress(Progress progress) {
    }

    @Override
    public void onDownloadProgress(Progress progress) {
    }
}
