/*
 * Detects the runtime once, when the class loads, and supplies the matching Retrofit defaults: a
 * callback executor, call adapter and converter factory lists, and a way to invoke interface
 * default methods. On Android it uses Api24Platform, which enables default methods from API 24 and
 * runs callbacks on the main thread. Elsewhere it is a plain instance with default methods on and
 * no callback executor.
 */
package app.net;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public class PlatformSupport {
    public static final PlatformSupport PLATFORM = findPlatform();
    public final boolean supportsDefaultMethods;
    public final @Nullable Constructor<MethodHandles.Lookup> lookupConstructor;

    public PlatformSupport(boolean supportsDefaultMethods) {
        this.supportsDefaultMethods = supportsDefaultMethods;
        Constructor<MethodHandles.Lookup> lookupConstructor = null;
        // The private Lookup(Class, int) constructor is made accessible so default methods can be
        // invoked with full access; if it is missing, the field stays null and invokeDefaultMethod
        // falls back to MethodHandles.lookup().
        if (supportsDefaultMethods) {
            try {
                lookupConstructor =
                        MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
                lookupConstructor.setAccessible(true);
            } catch (NoClassDefFoundError | NoSuchMethodException ignored) {
            }
        }
        this.lookupConstructor = lookupConstructor;
    }

    public static PlatformSupport getPlatform() {
        return PLATFORM;
    }

    public static PlatformSupport findPlatform() {
        try {
            // Android is assumed only if the Build class loads and reports a nonzero SDK_INT;
            // anything else gets the plain platform.
            Class.forName("android.os.Build");
            if (Build.VERSION.SDK_INT != 0) {
                return new Api24Platform();
            }
        } catch (ClassNotFoundException ignored) {
        }
        return new PlatformSupport(true);
    }

    @Nullable
    public Executor getCallbackExecutor() {
        return null;
    }

    public int getDefaultMethodFlag() {
        return supportsDefaultMethods ? 1 : 0;
    }

    public List<? extends CallAdapter.Factory> createCallAdapterFactories(
            @Nullable Executor callbackExecutor) {
        ExecutorCallAdapterFactory callAdapterFactory = new ExecutorCallAdapterFactory(callbackExecutor);
        // With default methods the built-in factory comes first, ahead of the executor-backed one;
        // without them the list holds only the executor-backed factory.
        return supportsDefaultMethods
                ? Arrays.asList(DefaultCallAdapterFactory.INSTANCE, callAdapterFactory)
                : Collections.singletonList(callAdapterFactory);
    }

    public List<? extends Converter.Factory> createConverterFactories() {
        return supportsDefaultMethods
                ? Collections.singletonList(DefaultConverterFactory.INSTANCE)
                : Collections.<Converter.Factory>emptyList();
    }

    public boolean isDefaultMethod(Method method) {
        return supportsDefaultMethods && method.isDefault();
    }

    @Nullable
    public Object invokeDefaultMethod(
            Method method, Class<?> declaringClass, Object object, @Nullable Object... args)
            throws Throwable {
        Constructor<MethodHandles.Lookup> lookupConstructor = this.lookupConstructor;
        // Through the private constructor, -1 sets every access-mode bit, so unreflectSpecial can
        // bind the default method for declaringClass.
        MethodHandles.Lookup lookup =
                lookupConstructor != null
                        ? lookupConstructor.newInstance(declaringClass, -1)
                        : MethodHandles.lookup();
        return lookup.unreflectSpecial(method, declaringClass).bindTo(object).invokeWithArguments(args);
    }

    public static final class Api24Platform extends PlatformSupport {
        public Api24Platform() {
            super(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N /* Java 8 default methods. */);
        }

        @Override
        public Executor getCallbackExecutor() {
            return new MainThreadExecutor();
        }

        @Override
        @Nullable
        public Object invokeDefaultMethod(
                Method method, Class<?> declaringClass, Object object, @Nullable Object... args)
                throws Throwable {
            // Default methods are detected from API 24, but calling them is refused below API 26
            // (O).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                throw new UnsupportedOperationException(
                        "Calling default methods on API 24 and 25 is not supported");
            }
            return super.invokeDefaultMethod(method, declaringClass, object, args);
        }

        public static final class MainThreadExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable r) {
                // Every callback is posted to the main looper's queue rather than run inline.
                handler.post(r);
            }
        }
    }
}
