/*
 * Lets Retrofit service methods return CompletableFuture: get inspects the declared return type
 * and, for CompletableFuture<Foo> or CompletableFuture<Response<Foo>>, builds an adapter whose
 * response type is Foo. adapt enqueues the call asynchronously and completes the future from
 * Retrofit's callback. Cancelling the future with interruption also cancels the HTTP call.
 */
package app.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts service methods that return CompletableFuture of the body or of the whole Response.
 */
public final class DefaultCallAdapterFactory extends CallAdapter.Factory {
    public static final DefaultCallAdapterFactory INSTANCE = new DefaultCallAdapterFactory();

    @Override
    public @Nullable CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try its other factories; a raw CompletableFuture has no
        // type argument to read.
        if (getRawType(returnType) != CompletableFuture.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // Upper bound, so CompletableFuture<? extends User> reads as User.
        Type innerType = getParameterUpperBound(0, (ParameterizedType) returnType);
        boolean wholeResponse = getRawType(innerType) == Response.class;
        if (wholeResponse && !(innerType instanceof ParameterizedType)) {
            // A raw Response gives no body type to convert into, so the declaration is rejected.
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        }
        Type responseType = wholeResponse ? getParameterUpperBound(0, (ParameterizedType) innerType) : innerType;
        return new CallAdapter<Object, CompletableFuture<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public CompletableFuture<Object> adapt(Call<Object> call) {
                CompletableFuture<Object> future = new CompletableFuture<Object>() {
                    @Override
                    public boolean cancel(boolean mayInterruptIfRunning) {
                        // Only cancel(true) aborts the network call; cancel(false) just marks the
                        // future cancelled while the call runs on.
                        if (mayInterruptIfRunning) {
                            call.cancel();
                        }
                        return super.cancel(mayInterruptIfRunning);
                    }
                };
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> c, Response<Object> response) {
                        // Whole-response mode completes normally even for error status codes,
                        // leaving the caller to inspect the Response.
                        if (wholeResponse) {
                            future.complete(response);
                        } else if (response.isSuccessful()) {
                            // A successful body may be null, for example on 204 No Content.
                            future.complete(response.body());
                        } else {
                            future.completeExceptionally(new HttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> c, Throwable t) {
                        // Network, conversion or cancellation failures complete the future
                        // exceptionally with the original throwable.
                        future.completeExceptionally(t);
                    }
                });
                return future;
            }
        };
    }
}
