/*
 * Logs debug and info messages to logcat only when ConfigConstants.isDebug is set. Each message
 * also goes to the WalletPay singleton's logCallback whenever one is registered.
 */
package com.fenretix.sdk.wepay.utlis

import android.util.Log
import com.fenretix.sdk.wepay.constant.ConfigConstants
import com.fenretix.sdk.wepay.interfaces.WalletPay

object LogUtil {
    private const val TAG = "WalletPay"

    @JvmStatic
    fun d(message: String?) {
        if (ConfigConstants.isDebug) Log.d(TAG, message ?: "")
        WalletPay.getInstance().logCallback?.log(message ?: "")
    }

    @JvmStatic
    fun i(message: String?) {
        if (ConfigConstants.isDebug) Log.i(TAG, message ?: "")
        WalletPay.getInstance().logCallback?.log(message ?: "")
    }
}
