/*
 * Turns a red-envelope response into either a final result for the wallet listener or a follow-up
 * dialog, following the same shape as the online-payment handler. With status "SUCCESS",
 * orderStatus SEND maps to Status.SUCCESS, PROCESS maps to Status.PROCESS, and FAIL or anything
 * else maps to Status.FAIL. Any other status branches on the error code instead. The loading
 * dialog is always hidden first, and dismissAllDialog runs only just before the callback.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.text.TextUtils

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.RedEnvelopeStatus
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

import io.reactivex.functions.Consumer

class RedEnvelopeHandler<T>(
    val pay: WalletPay,
    val businessCode: String,
    val activity: Activity
) : Consumer<Beans.RedEnvelopeResult> {

    override fun accept(result: Beans.RedEnvelopeResult) {
        pay.hideLoadingDialog()
        val chooseDialog = Alert2ChooseDialog()
        if ("SUCCESS" == result.status) {
            // Left empty unless the order failed.
            var resultMsg = ""
            val resultCode: String
            if (RedEnvelopeStatus.FAIL == result.orderStatus) {
                // errorMessage overrides cause, which overrides the fallback text; null and blank
                // both count as empty.
                var errorMessage = if (!TextUtils.isEmpty(result.cause)) {
                    result.cause
                } else {
                    "未知异常"
                }
                if (!TextUtils.isEmpty(result.errorMessage)) {
                    errorMessage = result.errorMessage
                }
                resultCode = Status.FAIL
                resultMsg = errorMessage
            } else if (RedEnvelopeStatus.PROCESS == result.orderStatus) {
                resultCode = Status.PROCESS
            } else if (RedEnvelopeStatus.SEND == result.orderStatus) {
                resultCode = Status.SUCCESS
            } else {
                // Unknown orderStatus values fall through to failure with the same message rule.
                var errorMessage = if (!TextUtils.isEmpty(result.cause)) {
                    result.cause
                } else {
                    "未知异常"
                }
                if (!TextUtils.isEmpty(result.errorMessage)) {
                    errorMessage = result.errorMessage
                }
                resultCode = Status.FAIL
                resultMsg = errorMessage
            }
            pay.dismissAllDialog()
            pay.walletPayCallback?.callback(businessCode, resultCode, resultMsg)
        } else {
            if (ErrorCode.EJ0000302 == result.code) {
                // Unlike the online-payment handler, this code hands the dialog to
                // pay.findPassword instead of wiring its buttons here.
                pay.findPassword(chooseDialog, activity, result.cause, businessCode)
            } else if (ErrorCode.EJ0000312 == result.code) {
                pay.showFaceResultDialog(activity, businessCode, "抱歉，没有认出你来", result.cause)
            } else if (ErrorCode.EJ0000120 == result.code) {
                // Only a confirm listener is attached, and it reloads the card list through
                // RedEnvelopeConfirmListener.
                chooseDialog.showMessage(activity, result.cause, "", "确定")
                chooseDialog.setOnConfirmClickListener(RedEnvelopeConfirmListener(this))
            } else if (ErrorCode.EJ0000121 == result.code) {
                // Cancel reloads the card list, while confirm starts adding a card and reloads the
                // list 500 ms later.
                chooseDialog.showMessage(activity, result.cause, "确定", "绑卡")
                chooseDialog.setOnCancleClickListener(
                    RedEnvelopeCancelListener(
                        this
                    )
                )
                chooseDialog.setOnConfirmClickListener(RedEnvelopeAddCardListener(this))
            } else {
                // Any other code is reported as Status.FAIL after all dialogs are closed.
                var resultMsg = "未知异常"
                if (!TextUtils.isEmpty(result.cause)) {
                    resultMsg = result.cause
                }
                if (!TextUtils.isEmpty(result.errorMessage)) {
                    resultMsg = result.errorMessage
                }
                pay.dismissAllDialog()
                pay.walletPayCallback?.callback(businessCode, Status.FAIL, resultMsg)
            }
        }
    }
}
