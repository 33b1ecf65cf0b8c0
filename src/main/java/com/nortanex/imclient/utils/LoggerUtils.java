/*
 * Writes error messages to the Android log under one fixed tag.
 */
package com.nortanex.imclient.utils;

import android.util.Log;

public class LoggerUtils {
    public static final String TAG = "tio-imclient";

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
