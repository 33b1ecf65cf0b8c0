/*
 * Handles the answer to an app payment request. It hides the loading dialog and then does one of
 * two things. It either turns appPayStatus into a Status and reports it to whichever of
 * pay.walletPayCallback and pay.mServicePayCallback are non-null, or it reacts to a known error
 * code with a dialog. For known error codes neither callback is called; the dialog buttons call
 * back into WalletPay to reload cards, recover the password or add a card.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.os.Handler
import android.text.TextUtils

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.OlinePayStatus
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

import io.reactivex.functions.Consumer

/**
 * RxJava Consumer for AppPayResult; businessCode is passed unchanged to each WalletPay call and
 * result callback below.
 */
class AppPayCallback<T>(
    private val pay: WalletPay,
    private val businessCode: String,
    private val activity: Activity
) : Consumer<Beans.AppPayResult> {
    override fun accept(item: Beans.AppPayResult) {
        pay.hideLoadingDialog()
        // Fallback message, kept when neither cause nor errorMessage is non-empty.
        var error = "未知异常"
        // Stays empty for SUCCESS and PROCESS, so only failures hand a message to the callbacks.
        var eitcResult = ""
        val dialog = Alert2ChooseDialog()
        // A top-level status of "SUCCESS" does not mean the payment succeeded; appPayStatus still
        // decides between FAIL, SUCCESS and PROCESS.
        if (item.status == "SUCCESS") {
            var status: String
            status = if (item.appPayStatus == OlinePayStatus.FAIL) {
                if (!TextUtils.isEmpty(item.cause)) {
                    error = item.cause!!
                }
                // errorMessage is checked after cause, so it wins when both are non-empty: cause
                // "A" with errorMessage "B" gives "B", cause "A" with errorMessage "" gives "A".
                if (!TextUtils.isEmpty(item.errorMessage)) {
                    error = item.errorMessage!!
                }
                eitcResult = error
                Status.FAIL
            } else if (item.appPayStatus == OlinePayStatus.SUCCESS) {
                Status.SUCCESS
            } else if (item.appPayStatus == OlinePayStatus.PROCESS) {
                Status.PROCESS
            } else {
                if (!TextUtils.isEmpty(item.cause)) {
                    error = item.cause!!
                }
                if (!TextUtils.isEmpty(item.errorMessage)) {
                    error = item.errorMessage!!
                }
                eitcResult = error
                Status.FAIL
            }
            // Open dialogs are closed before the result is reported, whatever the outcome in this
            // branch.
            pay.dismissAllDialog()
            if (pay.walletPayCallback != null) {
                pay.walletPayCallback!!.callback(businessCode, status, eitcResult)
            }
            if (pay.mServicePayCallback != null) {
                pay.mServicePayCallback!!.callback(businessCode, status, eitcResult)
            }

        } else {
            // Known error codes keep the payment flow open with a dialog instead of reporting to
            // the callbacks.
            if (ErrorCode.EJ0000302 == item.code) {
                dialog.showMessage(activity, item.cause, "重试", "忘记密码")
                // Cancel restarts payment by reloading the card list; confirm opens password
                // recovery.
                dialog.setOnCancleClickListener(object : Alert2ChooseDialog.OnCancelClickListener {
                    override fun cancel(msg: String) {
                        pay.getAllCardList(businessCode) //重新支付
                    }
                })
                dialog.setOnConfirmClickListener(object : Alert2ChooseDialog.OnConfirmClickListener {
                    override fun confirm(msg: String) {
                        pay.toFindPassword(businessCode) //忘记密码
                    }

                })
            } else if (ErrorCode.EJ0000312 == item.code) {
                pay.showFaceResultDialog(
                    activity,
                    businessCode,
                    "抱歉，没有认出你来",
                    item.cause
                )
            } else if (ErrorCode.EJ0000120 == item.code) {
                // Only one button label is given; confirming reloads the card list.
                dialog.showMessage(activity, item.cause, "", "确定")
                dialog.setOnConfirmClickListener(object : Alert2ChooseDialog.OnConfirmClickListener {
                    override fun confirm(msg: String) {
                        pay.getAllCardList(businessCode)
                    }
                })
            } else if (ErrorCode.EJ0000121 == item.code) {
                dialog.showMessage(activity, item.cause, "确定", "绑卡")
                dialog.setOnCancleClickListener(object : Alert2ChooseDialog.OnCancelClickListener {
                    override fun cancel(msg: String) {
                        pay.getAllCardList(businessCode)
                    }
                })

                dialog.setOnConfirmClickListener(object : Alert2ChooseDialog.OnConfirmClickListener {
                    override fun confirm(msg: String) {
                        // The card list is reloaded 500 ms after add-card starts, with false as
                        // the second argument; Handler() binds to the calling thread's Looper, so
                        // accept must run on a thread that has one.
                        pay.toAddCard(businessCode, 121)
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                pay.getAllCardList(businessCode, false)
                            }

                        }, 500)

                    }

                })

            } else {
                // Unrecognised codes are failures: the message is picked as above and sent with
                // Status.FAIL to both callbacks.
                if (!TextUtils.isEmpty(item.cause)) {
                    error = item.cause!!
                }
                if (!TextUtils.isEmpty(item.errorMessage)) {
                    error = item.errorMessage!!
                }
                pay.dismissAllDialog()
                if (pay.walletPayCallback != null) {
                    pay.walletPayCallback!!.callback(businessCode, Status.FAIL, error)
                }
                if (pay.mServicePayCallback != null) {
                    pay.mServicePayCallback!!.callback(businessCode, Status.FAIL, error)
                }
            }
        }
    }
}
