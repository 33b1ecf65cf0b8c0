/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger (not served by a registry):
 * the player's debug log.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        Log.i(TAG, log == null ? "null" : log);
    }
}
