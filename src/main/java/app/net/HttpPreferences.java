/*
 * Stores string and long values for network requests in a private SharedPreferences file named by
 * PREFS_NAME. The file is resolved from AppContext.getApp() on each call. Writes use commit, so
 * they are synchronous and the caller waits for the result.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

// 只限网络请求的 preferences
public class HttpPreferences {
    /**
     * Holds only the editor of the most recent write; each put creates a fresh one.
     */
    public static SharedPreferences.Editor editor;
    public static String PREFS_NAME = "tio_http_preferences";

    public static SharedPreferences getPreferences() {
        // Throws NullPointerException with the message "context is null" when AppContext.getApp()
        // returns null.
        return Objects.requireNonNull(AppContext.getApp(), "context is null").getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString2(String key, String value) {
        editor = getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString2(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putLong2(String key, long value) {
        editor = getPreferences().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong2(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }
}
