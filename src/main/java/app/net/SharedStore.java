/*
 * Abstract key-to-string store with one instance per package name, created lazily as an
 * AssetFileLoader and cached in a static map under lock, so concurrent callers get the same
 * instance.
 */
package app.net;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class SharedStore {
    public static final Object lock = new Object();
    public static final Map<String, SharedStore> instances = new HashMap<>();

    public abstract void load(InputStream inputStream);

    public abstract String readString(String key);

    public static SharedStore getInstance(Context context) {
        // Uses the application context when available, otherwise the given one, and keys the
        // instance by that context's package name.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return getInstance(context, context.getPackageName());
    }

    public static SharedStore getInstance(Context context, String packageName) {
        SharedStore assetFileLoader;
        synchronized (lock) {
            assetFileLoader = instances.get(packageName);
            if (assetFileLoader == null) {
                assetFileLoader = new AssetFileLoader(context, packageName);
                instances.put(packageName, assetFileLoader);
            }
        }
        return assetFileLoader;
    }
}
