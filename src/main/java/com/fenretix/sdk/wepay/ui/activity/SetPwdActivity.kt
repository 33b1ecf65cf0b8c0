/*
 * Runs a two-step payment-password entry: the first complete entry is stored, the second must
 * match it, and then the password goes to one of three server calls chosen by the "source" extra.
 * The activity is its own success handler for the password input view, so onSuccess drives the
 * flow, and isConfirm with lastPassword carries the state between the two entries. After a
 * successful call it either hands off to WalletPay when a businessCode is present or opens
 * ResultActivity, and then finishes. A failed call returns to the first step, and back steps out
 * of confirmation or asks before leaving.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputSuccessHandler
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputView
import com.fenretix.sdk.wepay.ui.view.keyboard.setMessageText
import com.fenretix.sdk.wepay.utlis.ActivityManager
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.confirm
import com.fenretix.sdk.wepay.utlis.sendApiRequest
import com.fenretix.sdk.wepay.utlis.setTimeout

class SetPwdActivity : BaseActivity(), FenretixPasswordInputSuccessHandler {

    override fun setContentView() {
        // FLAG_SECURE keeps the password screen out of screenshots and the recent-apps thumbnail.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.webox_activity_set_pwd)
    }

    /**
     * True only while waiting for the second entry; a mismatch, resetUi or a failed request sets
     * it back to false.
     */
    var isConfirm: Boolean = false
    /**
     * Holds the first entry for comparison; it is not cleared on reset, but the next first entry
     * overwrites it.
     */
    private var lastPassword = ""

    override fun fetchData() {
        // Registers this activity so its onSuccess receives every completed password.
        findViewById<FenretixPasswordInputView>(R.id.webox_setPwd_pwd_input)
            .setOnSuccessHandler(findViewById(R.id.webox_setPwd_pwd_input), this)
        setInputMessage("请设置新密码")
        findViewById<FenretixPasswordInputView>(R.id.webox_setPwd_pwd_input).setTitleText("")
    }

    override fun initActionBar() {
        findViewById<TextView>(R.id.webox_toolbar_name).text = "设置支付密码"
        super.initActionBar()
    }

    override fun onBackPressed() {
        // During confirmation, back returns to the first entry instead of leaving the screen.
        if (isConfirm) {
            resetUi()
        } else {
            confirm(this, "是否放弃设置密码？", "否", "是") {
                // When opened from registration, confirming just finishes, with no callback or
                // event.
                if ("register" == intent.getStringExtra("from")) {
                    finish()
                } else {
                    // The host gets a cancel only for a business flow (non-empty businessCode)
                    // that is a first-time set and not an auth flow.
                    if (!TextUtils.isEmpty(intent.getStringExtra("businessCode"))
                        && !intent.getBooleanExtra("isAuth", false) && intent.getBooleanExtra("isFirstSetPwd", false)){
                        WalletPay.getInstance().walletPayCallback?.callback(
                            intent.getStringExtra("businessCode"),
                            Status.CANCEL, "用户取消"
                        )
                    }
                    // Posts an ActivityRefreshEvent for FindPasswordActivity before this screen
                    // closes.
                    EventBus.getDefault()
                        .post(ActivityRefreshEvent(FindPasswordActivity::class.java, true))
                    super.onBackPressed()
                }
                // Runs in both branches above; sourceType 2 is the value SettingActivity passes to
                // CheckPwdActivity for a password change, so that screen is closed too.
                if (!intent.getBooleanExtra("isForgetPassword", false)) {
                    if (2 == intent.extras!!.getInt("sourceType"))
                        ActivityManager.getActivityManager().finishCheckPwdActivity()
                }
            }
        }
    }

    /**
     * Returns to the first step: clears the field, the prompt and the error, and leaves
     * confirmation mode.
     */
    private fun resetUi() {
        setPassword("")
        setInputMessage("请设置新密码")
        setErrorMsg("")
        isConfirm = false
    }

    /**
     * These helpers wrap view updates in runOnUiThread so the delayed and request callbacks can
     * call them as well as the UI thread.
     */
    private fun setErrorMsg(error: String) {
        runOnUiThread {
            findViewById<FenretixPasswordInputView>(R.id.webox_setPwd_pwd_input)
                .setErrorText(error)
        }
    }

    private fun setInputMessage(message: String) {
        runOnUiThread {
            findViewById<FenretixPasswordInputView>(R.id.webox_setPwd_pwd_input)
                .setMessageText(message)
        }
    }

    private fun setPassword(pwd: String) {
        runOnUiThread {
            findViewById<FenretixPasswordInputView>(R.id.webox_setPwd_pwd_input)
                .setPassword(pwd)
        }
    }

    /**
     * Example: entering 123456 stores it after one second and asks again; entering 654321 next
     * resets to step one with the mismatch error; entering 123456 instead sends the request.
     */
    override fun onSuccess(view: View, pwd: String) {
        super.onSuccess(view, pwd)
        if (!isConfirm) {
            showLoadingDialog()
            // The one-second delay under a loading dialog comes before the field is cleared and
            // the confirm prompt shown.
            setTimeout(1000) {
                hideLoadingDialog()
                setPassword("")
                lastPassword = pwd
                isConfirm = true
                setErrorMsg("")
                setInputMessage("请再次确认新密码")
            }
        } else if (lastPassword != pwd) {
            setInputMessage("请设置新密码")
            setPassword("")
            setErrorMsg("两次输入密码不一致，请重新输入")
            isConfirm = false
        } else {
            showLoadingDialog()
            // The first lambda picks the call: "update" sends the original password with the new
            // one, "forgetPassword" sends the token stored under Constants.forgetPasswordToken,
            // and any other or missing source sets a new trade password.
            sendApiRequest(this, { api ->
                when {
                    "update" == intent.getStringExtra("source") -> {
                        //修改密码
                        api.setPayPassWordValidOriginal(
                            RequestBean.PayPassWordValidOriginal(
                                intent.getStringExtra("originalPayPassWord"),
                                pwd
                            )
                        )
                    }
                    "forgetPassword" == intent.getStringExtra("source") -> {
                        //忘记密码
                        api.setPayPassWordForForgetPassword(
                            RequestBean.PayPassWordForForgetPassword(
                                intent.getStringExtra(Constants.forgetPasswordToken),
                                pwd
                            )
                        )
                    }
                    else -> {
                        //设置密码
                        api.setTradePassword(
                            RequestBean.SetTradePasswordRequest(pwd)
                        )
                    }
                }
            }, {
                // Success callback; the field is cleared first on every path.
                setPassword("")
                val businessCode = intent.getStringExtra("businessCode")
                if (!TextUtils.isEmpty(businessCode)) {
                    WalletPay.getInstance().apply {
                        // In a forgot-password business flow outside auth, VALIDATE_PASSWORD only
                        // hides the dialog, while any other businessCode asks WalletPay for the
                        // card list.
                        if (intent.getBooleanExtra("isForgetPassword", false)) {
                            EventBus.getDefault()
                                .post(ActivityRefreshEvent(FindPasswordActivity::class.java, true))
                            if(!intent.getBooleanExtra("isAuth",false)){
                                when(businessCode){
                                    AuthType.VALIDATE_PASSWORD->
                                        hideLoadingDialog()
                                    else->
                                    getAllCardList(businessCode)
                                }
                            }else{
                                hideLoadingDialog()
                            }
                            finish()
                        } else {
                            LogUtil.d("businessCode:"+businessCode)
                            // Otherwise tokenId and the businessCode, passed twice, go to
                            // WalletPay's validateAndQueryInfo; the loading dialog is not hidden
                            // here.
                            validateAndQueryInfo(
                                intent.getStringExtra("tokenId"), businessCode, businessCode
                            )
                        }
                    }
                } else if ("update" == intent.getStringExtra("source")) {
                    hideLoadingDialog()
                    startActivity(
                        Intent(applicationContext, ResultActivity::class.java)
                    )
                    // After a password change, CheckPwdActivity is closed as well.
                    ActivityManager.getActivityManager().finishCheckPwdActivity()
                } else if ("forgetPassword" == intent.getStringExtra("source")) {
                    hideLoadingDialog()
                    startActivity(
                        Intent(applicationContext, ResultActivity::class.java)
                            .putExtra("source", "forgetPassword")
                            .putExtra("contentText", "找回密码成功")
                    )
                }
                // Every success path ends by closing this screen.
                finish()
            }, {
                // Failure callback: back to the first step, with a different prompt from resetUi.
                hideLoadingDialog()
                setPassword("")
                setInputMessage("请设置密码，用于支付验证")
                isConfirm = false
            })
        }
    }
}
