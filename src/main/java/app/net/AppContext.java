/*
 * Keeps the Application in a static field; getApp and getContext return null until init has been
 * called.
 */
package app.net;

import android.app.Application;
import android.content.Context;

public final class AppContext {
    private static Application app;

    private AppContext() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static Context getContext() {
        return app;
    }
}
