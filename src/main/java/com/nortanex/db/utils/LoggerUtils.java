/*
 * Debug logging for the database layer, off until setLogEnabled(true) is called.
 */
package com.nortanex.db.utils;

import android.util.Log;

public class LoggerUtils {
    public static final String TAG = "tio-db";

    /**
     * Volatile so a switch made on one thread is seen by loggers on others.
     */
    private static volatile boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void a(String msg) {
        if (logEnabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
