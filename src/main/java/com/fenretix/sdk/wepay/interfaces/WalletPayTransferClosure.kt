/*
 * Handles the result of a wallet transfer call. It first hides the loading dialog, then either
 * reports a final status and message to the wallet's callback or, for certain error codes, shows a
 * two-button dialog. Those dialogs hand this object to their listeners so they can continue the
 * flow. It implements Consumer so it can be passed straight to a subscribe call, and
 * TransferAction so the listeners can reach the wallet and the business code.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.text.TextUtils

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.bean.TransferStatus
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

import io.reactivex.functions.Consumer

class WalletPayTransferClosure constructor(
    val pay: WalletPay,
    override val businessCode: String,
    val activity: Activity
) : Consumer<Beans.TransferResult>, TransferAction {
    /**
     * Exposes the constructor's wallet under the TransferAction contract that the dialog listeners
     * use.
     */
    override val walletPay: WalletPay get() = pay

    /**
     * A successful response still branches on transferStatus: SEND reports SUCCESS with an empty
     * message, PROCESS reports PROCESS, and FAIL or any other value reports FAIL.
     */
    override fun accept(result: Beans.TransferResult) {
        pay.hideLoadingDialog()
        val dialog = Alert2ChooseDialog()
        if (Status.SUCCESS == result.status) {
            var s = Status.SUCCESS
            var msg = ""
            if (TransferStatus.FAIL == result.transferStatus) {
                s = Status.FAIL
                // errorMessage wins over cause, which wins over the fallback text; for example, a
                // cause of "x" with an empty errorMessage gives "x".
                msg = if (TextUtils.isEmpty(result.cause))"未知异常" else result.cause
                msg =
                    if (TextUtils.isEmpty(result.errorMessage))(msg) else result.errorMessage
            } else if (TransferStatus.PROCESS == result.transferStatus) {
                s = Status.PROCESS
            } else if (TransferStatus.SEND != result.transferStatus) {
                s = Status.FAIL
                msg = if (TextUtils.isEmpty(result.cause))"未知异常" else (result.cause)
                msg =
                    (if (TextUtils.isEmpty(result.errorMessage))msg else result.errorMessage)
            }
            // 操作完成
            pay.dismissAllDialog()
            pay.walletPayCallback?.callback(businessCode, s, msg)
        } else {
            if (ErrorCode.EJ0000302 == result.code) {
                // No callback is made in this branch; the final outcome is left to the listeners
                // attached to the dialog.
                dialog.showMessage(activity, result.cause, "重试", "忘记密码")
                dialog.setOnConfirmClickListener(TransferFindPasswordListener(this))
                dialog.setOnCancleClickListener(TransferCancelRetryListener(this))
            } else if (ErrorCode.EJ0000312 == result.code) {
                // The face-result dialog is used instead of the shared one, and nothing further
                // runs for this code.
                pay.showFaceResultDialog(
                    activity,
                    businessCode,
                    "抱歉，没有认出你来",
                    result.cause
                )
                return
            } else if (ErrorCode.EJ0000120 == result.code) {
                // Only a confirm listener is attached for this code, unlike the other two dialog
                // branches, which also set a cancel listener.
                dialog.showMessage(activity, result.cause, "", "确定")
                dialog.setOnConfirmClickListener(TransferConfirmRefetchListener(this))
            } else if (ErrorCode.EJ0000121 == result.code) {
                dialog.showMessage(
                    activity,
                    result.cause,
                    "确定",
                    "绑卡"
                )
                dialog.setOnConfirmClickListener(TransferAddCardListener(this))
                dialog.setOnCancleClickListener(TransferCancelRefetchListener(this))
            } else {
                var msg = "未知异常"
                msg = if (TextUtils.isEmpty(result.cause))msg else result.cause
                msg =
                    if (TextUtils.isEmpty(result.errorMessage))(msg) else result.errorMessage
                // All dialogs are dismissed before the callback, the same order as on the success
                // path.
                pay.dismissAllDialog()
                pay.walletPayCallback?.callback(businessCode, Status.FAIL, msg)
            }
        }
    }

}
