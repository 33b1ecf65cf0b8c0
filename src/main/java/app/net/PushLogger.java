/*
 * Writes push diagnostics to logcat under the tag "TioPush": messages at info level and throwables
 * as warnings.
 */
package app.net;

import android.util.Log;

public final class PushLogger {
    public static final String TAG = "TioPush";

    private PushLogger() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
