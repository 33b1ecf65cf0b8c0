/*
 * A screen for installing or updating a digital certificate. The "updateCertificate" extra
 * switches the title, button text and icon into update mode. Tapping the button calls authSms,
 * which requests an SMS code. On SUCCESS it keeps the returned name, ID-card and mobile
 * descriptions in Constants and forwards to AuthenticationActivity with isCer and kaptchaId.
 * Pressing back may report a CANCEL status for the intent's businessCode to the WalletPay callback
 * before leaving.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.DebugLogUtils
import com.fenretix.sdk.wepay.utlis.showToast

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

class CertificateActivity : BaseActivity() {
    /**
     * 调用发送短信验证码接口
     */
    private fun authSms() {
        val api = RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
        showLoadingDialog()
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // Errors go to FailedFlowable, which is given this activity.
        api.authSms(RequestBean.IsEncryption(false))
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe( object : Consumer<Beans.AuthSmsResult> {
                override fun accept(result: Beans.AuthSmsResult?) {
                    // Only the exact status "SUCCESS" counts. Any other status hides the loading
                    // dialog and shows a toast.
                    if ("SUCCESS" == result!!.status) {
                        // These values are stored in Constants, which is process-wide state, so
                        // they outlive this activity.
                        Constants.REALNAME = result.nameDesc
                        Constants.idCardNoDesc = result.idCardNoDesc
                        Constants.mobileDesc = result.mobileDesc
                        (findViewById<View>(R.id.iv) as ImageView).postDelayed(object : Runnable {
                            override fun run() {
                                hideLoadingDialog()
                            }

                        }, 2)
                        // This reuses the activity's own intent, so its extras, such as
                        // businessCode and updateCertificate, carry over to AuthenticationActivity
                        // along with isCer and kaptchaId.
                        startActivity(
                            intent.setClass(applicationContext, AuthenticationActivity::class.java)
                                .putExtra(
                                    "isCer",
                                    true
                                ).putExtra("kaptchaId", result.kaptchaId)
                        )
                    } else {
                        hideLoadingDialog()
                        showToast(applicationContext, "请求失败")
                    }
                }
            }, FailedFlowable(this))
    }

    override fun initActionBar() {
        if (intent.getBooleanExtra("updateCertificate", false)) {
            (findViewById<View>(R.id.webox_toolbar_name) as TextView).text = "数字证书"
        }
        super.initActionBar()
    }

    override fun onBackPressed() {
        val businessCode = intent.getStringExtra("businessCode")
        // Back exits without a callback when businessCode is empty or the screen is in update
        // mode, unless businessCode equals MANUAL_CHECK_CER. For example, an empty code exits
        // plainly. A code of "X" without update mode reports CANCEL first. MANUAL_CHECK_CER always
        // reports CANCEL.
        if ((TextUtils.isEmpty(businessCode) || intent.getBooleanExtra("updateCertificate", false))
            && AuthType.MANUAL_CHECK_CER != businessCode
        ) {
            super.onBackPressed()
            return
        }
        // With no callback registered, the screen simply closes.
        if (WalletPay.getInstance().walletPayCallback != null) {
            WalletPay.getInstance().walletPayCallback!!.callback(intent.getStringExtra("businessCode"),
                Status.CANCEL, "用户取消")
        }
        super.onBackPressed()
    }

    override fun setContentView() {
        setContentView(R.layout.webox_activity_certificate)
        (findViewById<View>(R.id.authentication) as Button).setBackgroundColor(Color.parseColor(Constants.buttonColor))
        (findViewById<View>(R.id.authentication) as Button).setTextColor(Color.parseColor(Constants.buttonTextColor))
        if (intent.getBooleanExtra("updateCertificate", false)) {
            (findViewById<View>(R.id.authentication) as Button).text = "更新证书"
            (findViewById<View>(R.id.installed) as TextView).text = "当前设备已安装"
            findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.anquan)
        } else {
            findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.anquan2)
        }
        (findViewById<View>(R.id.authentication) as Button).setOnClickListener {
            // Only exceptions thrown while the request is being built land here and are logged.
            // Failures during the request itself go to FailedFlowable.
            try {
                authSms()
            } catch (e: Exception) {
                DebugLogUtils.e(e.message)
            }
        }
    }
}
