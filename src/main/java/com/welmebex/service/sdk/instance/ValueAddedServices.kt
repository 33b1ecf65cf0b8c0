/*
 * Runs a value-added service registration on top of the WalletPay singleton. evoke validates its
 * inputs, stores them in this shared instance, installs a WalletPay callback and then starts
 * WalletPay with the manual certificate check auth type. When WalletPay reports that check,
 * success opens ServicesWebActivity with the session values and failure goes to
 * servicePayCallback. releaseActivity drops the activity reference once the host is done.
 */
package com.welmebex.service.sdk.instance

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.utlis.CallBackInvocationHandler
import com.welmebex.service.sdk.interfaces.ValueAddServiceCallBack
import com.welmebex.service.sdk.ui.activity.ServicesWebActivity
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import kotlin.jvm.JvmOverloads

class ValueAddedServices {

    companion object {
        private var INSTANCE: ValueAddedServices? = null

        /**
         * Creates the instance on the first call and returns that same object afterwards.
         */
        fun getInstance(): ValueAddedServices {
            if (INSTANCE == null)
                synchronized(ValueAddedServices::class.java) {
                    INSTANCE = ValueAddedServices()
                }
            return INSTANCE!!
        }
    }

    private var sourceName: String = ""
    private var mCheckPwdAuthType: String = ""
    private var mWalletPay: WalletPay = WalletPay.getInstance()
    var servicePayCallback: ValueAddServiceCallBack? = null
    var merchantId: String? = null
    var walletId: String? = null
    /**
     * Held weakly so this long-lived singleton does not keep the host activity alive; being
     * lateinit, it stays unset until evoke runs.
     */
    private lateinit var mActivity: WeakReference<Activity>
    var token: String? = null
    var mSource: String? = null
    var requestId: String? = null
    private lateinit var mDialog: LoadingDialog

    /**
     * 服务钱包支付注册
     */
    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun evoke(
        merchantId: String,
        walletId: String,
        token: String,
        source: String,
        activity: Activity
    ) {
        // Rejects a finishing activity and an empty token, merchant id or wallet id before any
        // state is stored, so a failed call leaves earlier values untouched.
        if (activity.isFinishing) throw ExceptionInInitializerError("activity = null")
        if (TextUtils.isEmpty(token))
            throw ExceptionInInitializerError("token = null")
        if (TextUtils.isEmpty(merchantId))
            throw ExceptionInInitializerError("merchantId = null")
        if (TextUtils.isEmpty(walletId))
            throw ExceptionInInitializerError("walletId = null")
        this.merchantId = merchantId
        this.walletId = walletId
        this.token = token
        this.mSource = source
        this.requestId = requestId
        this.mActivity = WeakReference(activity)
        mActivity.get()?.let { mWalletPay.init(it) }
        mWalletPay.walletPayCallback = (object : WalletPay.WalletPayCallback {
            override fun callback(authType: String?, status: String?, errorMessage: String?) {
                when {
                    status == Status.SUCCESS && authType == AuthType.MANUAL_CHECK_CER
                    -> {
                        mActivity.get()?.run {
                            // Here token, walletId and merchantId resolve to evoke's parameters,
                            // while mSource is the property as read when the callback fires.
                            startActivity(
                                Intent(this, ServicesWebActivity::class.java)
                                    .putExtra("token", token)
                                    .putExtra("walletId", walletId)
                                    .putExtra("source", mSource)
                                    .putExtra("merchantId", merchantId)
                            )
                        }
                    }
                    // Failures of the manual check go to the caller with the stored source;
                    // callbacks for any other auth type are ignored.
                    status != Status.SUCCESS && authType == AuthType.MANUAL_CHECK_CER
                    -> servicePayCallback?.callback(mSource, status, errorMessage)
                    else -> {

                    }
                }
            }
        })

        // Wrapping applies only to a callback assigned before this call; one assigned later is
        // used unwrapped by the failure branch.
        if (servicePayCallback != null) {
            val handler = CallBackInvocationHandler(
                mActivity.get()?.applicationContext,
                servicePayCallback!!
            )
            servicePayCallback = Proxy.newProxyInstance(
                WalletPay::class.java.classLoader,
                servicePayCallback!!.javaClass.interfaces,
                handler
            ) as ValueAddServiceCallBack
        }
        // WalletPay is started only if the activity is still reachable, with an empty third
        // argument and the manual check auth type.
        mActivity.get()?.run {
            mWalletPay
                .evoke(merchantId, walletId, "", AuthType.MANUAL_CHECK_CER)
        }
    }

    var start: Long = 0


    fun releaseActivity() {//释放activity
        // Exceptions are swallowed, including the one raised when evoke never ran and mActivity
        // was never initialized.
        try {
            mActivity.clear()
            WalletPay.getInstance().releaseActivity()
        } catch (e: Exception) {
        }
    }

}
