/*
 * Returns the device's ANDROID_ID from secure settings, or an empty string when the lookup gives
 * null.
 */
package com.fenretix.sdk.wepay.utlis

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object SystemUtils {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
