// Stand-in for the action-liveness SDK's log helper (com.livedetect.utils.LogUtil).
package com.livedetect.utils;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
