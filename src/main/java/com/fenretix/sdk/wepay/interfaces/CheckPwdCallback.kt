/*
 * Handles the result of a password check and first hides the loading dialog. On orderStatus
 * "SUCCESS" or an unrecognised error code, it closes all dialogs and reports only to
 * pay.walletPayCallback. Two error codes keep the flow open instead: one shows a retry or
 * password-recovery dialog that leads back to the password dialog, the other shows the face-result
 * dialog.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import io.reactivex.functions.Consumer
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

class CheckPwdCallback<T>(private val pay: WalletPay, private val businessCode: String, private val activity: Activity) :
    Consumer<Beans.CheckPwdResult> {
    override fun accept(item: Beans.CheckPwdResult) {
        pay.hideLoadingDialog()
        val dialog = Alert2ChooseDialog()
        if (item.orderStatus == "SUCCESS") {
            pay.dismissAllDialog()
            if (pay.walletPayCallback != null) {
                pay.walletPayCallback!!.callback(businessCode, Status.SUCCESS, "")
            }
        } else if (ErrorCode.EJ0000302 == item.code) {
            dialog.showMessage(activity, item.cause, "重试", "忘记密码")
            // Cancel reopens the password dialog directly, whereas AppPayCallback reloads the card
            // list.
            dialog.setOnCancleClickListener(object : Alert2ChooseDialog.OnCancelClickListener {
                override fun cancel(msg: String) { //重新支付
                    pay.showCheckPwdDialog(businessCode)
                }
            })

            dialog.setOnConfirmClickListener(object : Alert2ChooseDialog.OnConfirmClickListener {
                override fun confirm(msg: String) { //忘记密码
                    // Password recovery starts with false, and the password dialog is shown again
                    // 500 ms later on this thread's Looper.
                    pay.toFindPassword(businessCode,false)
                    Handler().postDelayed(object :Runnable{
                        override fun run() {
                            pay.showCheckPwdDialog(businessCode)

                        }

                    },500)
                }
            })

        }else if(ErrorCode.EJ0000312 == item.code) {
            pay.showFaceResultDialog(activity, businessCode, "抱歉，没有认出你来", item.cause)
        }else {
            // The message is cause when non-empty, otherwise "未知异常".
            var error: String = if (!TextUtils.isEmpty(item.cause)) {
                item.cause!!
            } else {
                "未知异常"
            }
            if (!TextUtils.isEmpty(item.cause)) {
                error = item.cause!!
            }
            pay.dismissAllDialog()
            if (pay.walletPayCallback != null) {
                pay.walletPayCallback!!.callback(businessCode,Status.FAIL, error)
            }
        }
    }
}
