/*
 * Reads and writes boolean switches in the private "tio_settings" preferences of the application
 * that AppContext provides.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own switches, kept in shared preferences.
 */
public class PreferenceStore {
    private static final String NAME = "tio_settings";

    /**
     * Looked up on every call rather than cached, so AppContext must be ready before the first
     * use.
     */
    private static SharedPreferences prefs() {
        return AppContext.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but a following getBoolean already sees the new
        // value.
        prefs().edit().putBoolean(key, value).apply();
    }
}
