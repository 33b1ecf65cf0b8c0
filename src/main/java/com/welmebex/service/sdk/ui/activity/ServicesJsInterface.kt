/*
 * Exposes two methods to JavaScript running in a ServicesWebActivity's web view. A payment call
 * with a usable token initialises the WalletPay singleton with the activity. It then evokes an app
 * payment using the merchant and wallet ids from Constants. The callback packs its result into
 * JSON and passes it back to the page's payResult function. The title call forwards text to the
 * activity's top title.
 */
package com.welmebex.service.sdk.ui.activity

import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.google.gson.Gson

import java.util.HashMap

class ServicesJsInterface internal constructor(private val activity: ServicesWebActivity) {

    /**
     * 支付响应
     */
    @JavascriptInterface
    fun servicesPayEvent(token: String?) {
        // A null or empty token is silently ignored, so the page never receives a payResult call
        // for it.
        if (!TextUtils.isEmpty(token)) {
            // JavascriptInterface methods run off the main thread, so the work moves to the UI
            // thread before touching the activity or web view.
            activity.runOnUiThread {
                WalletPay.getInstance().run {
                    init(activity)
                    evoke(
                        Constants.merchantId!!,
                        Constants.walletId!!,
                        token!!,
                        AuthType.APP_PAY,
                        servicePayCallback = object : WalletPay.ServicePayCallback {
                            override fun callback(
                                source: String?,
                                status: String?,
                                errorMessage: String?) {
                                // Null fields are omitted, so a status of ok with null source and
                                // message yields {"status":"ok"}.
                                val map = HashMap<String, String>()
                                source?.let {
                                    map["source"] = source
                                }
                                status?.let{
                                    map["status"] = status
                                }
                                errorMessage?.let {
                                    map["errorMessage"] = errorMessage
                                }
                                val json = Gson().toJson(map)
                                activity.mWebView!!.loadUrl("javascript:payResult('$json')")
                                LogUtil.i(json)
                            }
                        }
                    )
                }
            }
        }
    }

    @JavascriptInterface
    fun setNavigationTitle(title: String) {
        activity.setTopTitle(title)
    }

}
