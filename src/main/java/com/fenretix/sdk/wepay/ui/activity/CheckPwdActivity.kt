/*
 * Collects the payment password, verifies it with the server, and on success branches by the
 * sourceType extra. The extra is read into type in setContentView and then picks the prompt texts
 * in fetchData and the action taken after verification. Type 1 opens AddBankCardActivity, type 2
 * opens SetPwdActivity with the verified password, and type 3 calls unbind, which posts a refresh
 * event for BankCardActivity and closes this screen. A rejected password shows an
 * Alert2ChooseDialog. The error code EJ0000302 also offers a route to FindPasswordActivity.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputSuccessHandler
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputView
import com.fenretix.sdk.wepay.ui.view.keyboard.setMessageText

import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CheckPwdActivity : BaseActivity(), FenretixPasswordInputSuccessHandler {

    /**
     * Holds the sourceType extra. It is 0 when the intent has no extras, and values other than 1,
     * 2 or 3 match no branch in the when blocks, so the defaults apply.
     */
    private var type: Int = 0


    override fun fetchData() {
        // Registers this activity with the input view so that onSuccess receives the password once
        // the view reports a completed entry.
        findViewById<FenretixPasswordInputView>(R.id.webox_checkPwd_pwd_input).setOnSuccessHandler(findViewById(R.id.webox_checkPwd_pwd_input), this)
        var messageText = "请输入支付密码"
        var titleText = ""
        // For example, type 3 sets the unbind title and the identity-check message, while type 2
        // keeps the default message and an empty title.
        when (type) {
            1 -> {
                titleText = "添加银行卡"
                messageText = "请输入支付密码,以验证身份"
            }
            2 -> messageText = "请输入支付密码"
            3 -> {
                titleText = "解绑银行卡"
                messageText = "请输入支付密码,以验证身份"
            }
        }
        findViewById<FenretixPasswordInputView>(R.id.webox_checkPwd_pwd_input).setMessageText(messageText)
        findViewById<FenretixPasswordInputView>(R.id.webox_checkPwd_pwd_input).setTitleText(titleText)
    }

    override fun setContentView() {
        if (intent.extras != null) {
            type = intent.extras.getInt("sourceType")
        }
        // FLAG_SECURE keeps the password screen out of screenshots, screen recordings and
        // recent-apps thumbnails.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.webox_activity_check_pwd)
    }

    override fun initActionBar() {
        val extras = intent.extras
        val sourceType = extras.getInt("sourceType")
        var title = "身份认证"
        // Types 1 and 3 clear the toolbar name, and fetchData shows their title inside the input
        // view instead. Type 2 and any other value keep the default toolbar name.
        when (sourceType) {
            1 -> title = ""
            2 ->
                title = "身份认证"
            3 -> title = ""
        }
        findViewById<TextView>(R.id.webox_toolbar_name).text = title
        super.initActionBar()
    }

    override fun onSuccess(view: View, password: String) {
        showLoadingDialog()
        // Clears the typed digits as soon as the request starts, so that a retry after a failed
        // check begins with an empty field.
        findViewById<FenretixPasswordInputView>(R.id.webox_checkPwd_pwd_input).setPassword("")
        // The request runs on the io scheduler and the result arrives on the main thread, because
        // accept touches dialogs and starts activities.
        RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
            .checkTradePassword(RequestBean.CheckTradePasswordRequest(password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Beans.CheckPassword> {
                override fun accept(result: Beans.CheckPassword) {
                    // Both status and safeStatus must equal "SUCCESS". If either one differs, the
                    // error dialog path runs.
                    if (result.status == "SUCCESS" && "SUCCESS" == result.safeStatus) {
                        when (type) {
                            1 -> {
                                hideLoadingDialog()
                                // Reuses this activity's own launch intent, so all of its incoming
                                // extras are forwarded to AddBankCardActivity along with the two
                                // added here.
                                val i = getIntent().setClass(applicationContext, AddBankCardActivity::class.java)
                                i.putExtra("toolBarTitle", "添加银行卡")
                                i.putExtra("isForgetPassword",false)
                                startActivity(i)
                            }
                            2 -> {
                                hideLoadingDialog()
                                // Passes the just-verified password on as originalPayPassWord,
                                // together with source "update" and the current type.
                                val intent = Intent(
                                    applicationContext,
                                    SetPwdActivity::class.java
                                ).putExtra("originalPayPassWord", password)
                                    .putExtra("source", "update")
                                    .putExtra("sourceType", type)
                                startActivity(intent)
                            }
                            // The loading dialog stays up here. unbind hides it when its request
                            // succeeds.
                            3 -> unbind()
                        }

                    } else {
                        hideLoadingDialog()
                        // Falls back to the default text whenever cause is null or empty.
                        var copywriter = "未知异常"
                        if (!TextUtils.isEmpty(result.cause)) {
                            copywriter = result.cause
                        }
                        val dialog = Alert2ChooseDialog()
                        // EJ0000302 gets retry and forgot-password labels plus a confirm listener.
                        // Every other code gets an empty first label and only the confirm label.
                        if (ErrorCode.EJ0000302 == result.code) {
                            dialog.showMessage(
                                this@CheckPwdActivity,
                                copywriter,
                                "重试",
                                "忘记密码"
                            )
                            dialog.setOnConfirmClickListener(object : Alert2ChooseDialog.OnConfirmClickListener {
                                override fun confirm(text: String) {
                                    // Here intent is the activity's launch intent. When the screen
                                    // was opened from the bank card flow, that intent is marked
                                    // with isBindingBankCard. It is then redirected to
                                    // FindPasswordActivity with all of its extras kept.
                                    if (intent.getBooleanExtra("isBankCardActivity", false)) {
                                        intent.putExtra("isBindingBankCard", true)
                                    }
                                    startActivity(
                                        intent.setClass(
                                            applicationContext,
                                            FindPasswordActivity::class.java
                                        ).putExtra("isForgetPassword", true)
                                            .putExtra("isAuth", true)
                                    )
                                }
                            })

                        } else {
                            dialog.showMessage(
                                this@CheckPwdActivity,
                                copywriter,
                                "",
                                "确定"
                            )
                        }
                    }
                }

            }, FailedFlowable(this@CheckPwdActivity))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Deletes the card named by the bindCardId extra of the launch intent. On success it hides the
     * loading dialog, posts an ActivityRefreshEvent aimed at BankCardActivity, and finishes.
     * Failures go to FailedFlowable instead of accept.
     */
    internal fun unbind() {
        RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
            .unbind(RequestBean.DeleteCardRequest(intent.getStringExtra("bindCardId")))
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Consumer<Beans.BindCard> {
                override fun accept(card: Beans.BindCard) {
                    hideLoadingDialog()
                    val event = ActivityRefreshEvent(BankCardActivity::class.java, true)
                    EventBus.getDefault().post(event)
                    finish()
                }
            }, FailedFlowable(this@CheckPwdActivity))
    }
}
