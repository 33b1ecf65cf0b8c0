/*
 * Lets service methods return Call<Foo>: the adapter reports Foo as the response type. When an
 * executor was given, it wraps each call in ExecutorCall so that enqueue callbacks run on that
 * executor instead of the HTTP thread. ExecutorCall forwards everything else to the wrapped call
 * and hands itself, not the delegate, to callbacks, so callers cancel and clone through the
 * wrapper.
 */
package app.net;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts service methods that return Call; with an executor, each call's callbacks run on it.
 */
public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final @Nullable Executor callbackExecutor;

    public ExecutorCallAdapterFactory(@Nullable Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public @Nullable CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
            // Null lets Retrofit try other factories for non-Call or raw Call return types.
            return null;
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<?> adapt(Call<Object> call) {
                // Without an executor the original call is returned, and callbacks stay on the
                // thread that delivers them.
                return callbackExecutor == null ? call : new ExecutorCall<>(callbackExecutor, call);
            }
        };
    }

    public static final class ExecutorCall<T> implements Call<T> {
        public final Executor executor;
        public final Call<T> delegate;

        public ExecutorCall(Executor executor, Call<T> delegate) {
            this.executor = executor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    executor.execute(() -> {
                        // Cancellation is checked when the callback actually runs, so a call
                        // cancelled after the response arrived but before dispatch is reported as
                        // a Canceled IOException.
                        if (delegate.isCanceled()) {
                            callback.onFailure(ExecutorCall.this, new IOException("Canceled"));
                        } else {
                            callback.onResponse(ExecutorCall.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    executor.execute(() -> callback.onFailure(ExecutorCall.this, t));
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            // Synchronous execution never touches the executor.
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // The clone keeps the same executor; cloning is how a call is re-run, since a Retrofit
            // call can run only once.
            return new ExecutorCall<>(executor, delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
