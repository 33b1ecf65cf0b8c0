/*
 * Converts dp to pixels using the context's density, or the system density when the context is
 * null; adding 0.5 rounds to the nearest pixel.
 */
package com.fenretix.sdk.wepay.utlis

import android.content.Context

object DisplayUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.density + 0.5f).toInt()
}
