/*
 * Shows a short toast. The top-level showToast only delegates to ToastUtil.showToast, so both
 * behave the same.
 */
package com.fenretix.sdk.wepay.utlis

import android.content.Context
import android.widget.Toast

object ToastUtil {
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

fun showToast(context: Context, message: String?) = ToastUtil.showToast(context, message)
