/*
 * Writes info and error messages to logcat under a fixed tag, only when ConfigConstants.isDebug is
 * set; null messages and tags fall back to empty text and the default tag.
 */
package com.fenretix.sdk.wepay.utlis

import android.util.Log
import com.fenretix.sdk.wepay.constant.ConfigConstants

object DebugLogUtils {
    private const val TAG = "WalletPayDebug"

    @JvmStatic
    fun i(message: String?) {
        if (ConfigConstants.isDebug) Log.i(TAG, message ?: "")
    }

    @JvmStatic
    fun e(message: String?) = e(TAG, message)

    @JvmStatic
    fun e(tag: String?, message: String?) {
        if (ConfigConstants.isDebug) Log.e(tag ?: TAG, message ?: "")
    }
}
