/*
 * Holds one process-wide Context for push code; init has to run before getContext, which returns
 * null until then.
 */
package app.net;

import android.content.Context;

public final class PushContext {
    private static Context context;

    private PushContext() {
    }

    public static void init(Context context) {
        // Prefers the application context so a passed Activity is not kept alive, and falls back
        // to the given context when that is null.
        Context app = context.getApplicationContext();
        PushContext.context = app != null ? app : context;
    }

    public static Context getContext() {
        return context;
    }
}
