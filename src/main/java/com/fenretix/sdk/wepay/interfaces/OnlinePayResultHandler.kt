/*
 * Turns an online-payment response into either a final result for the wallet's listener or a
 * follow-up dialog. When status is "SUCCESS", onlinePayStatus is mapped to a Status code and
 * reported. Otherwise four known error codes open a choice dialog or the face-result screen, and
 * any other code is reported as a failure. The loading dialog is hidden first in every case, and
 * dismissAllDialog runs only on the paths that invoke the callback.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.text.TextUtils

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.OlinePayStatus
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

import io.reactivex.functions.Consumer

class OnlinePayResultHandler<T>(
    override val pay: WalletPay,
    override val businessCode: String,
    val activity: Activity
) : Consumer<Beans.OlinePayResult>, OnlinePayCallback {

    override fun accept(result: Beans.OlinePayResult) {
        pay.hideLoadingDialog()
        val chooseDialog = Alert2ChooseDialog()
        if ("SUCCESS" == result.status) {
            // Stays empty for SUCCESS and PROCESS; only the failure paths fill it.
            var resultMsg = ""
            val resultCode: String
            if (OlinePayStatus.FAIL == result.onlinePayStatus) {
                // Message priority is errorMessage, then cause, then the fixed fallback text, and
                // TextUtils.isEmpty counts null as empty. For example, cause "timeout" with a
                // blank errorMessage yields "timeout", but if errorMessage is "declined" then
                // "declined" wins.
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
            } else if (OlinePayStatus.SUCCESS == result.onlinePayStatus) {
                resultCode = Status.SUCCESS
            } else if (OlinePayStatus.PROCESS == result.onlinePayStatus) {
                resultCode = Status.PROCESS
            } else {
                // Any unrecognised onlinePayStatus is treated as a failure, using the same message
                // rule as FAIL.
                resultCode = Status.FAIL
                resultMsg = if (!TextUtils.isEmpty(result.cause)) {
                    result.cause
                } else {
                    "未知异常"
                }
                if (!TextUtils.isEmpty(result.errorMessage)) {
                    resultMsg = result.errorMessage
                }
            }
            pay.dismissAllDialog()
            // With no callback registered, the result is dropped silently.
            pay.walletPayCallback?.callback(businessCode, resultCode, resultMsg)
        } else {
            // These four codes end the call without invoking the callback. The user's choice in
            // the dialog decides the next step, and each listener receives this handler.
            if (ErrorCode.EJ0000302 == result.code) {
                chooseDialog.showMessage(
                    activity,
                    result.cause,
                    "重试",
                    "忘记密码"
                )
                chooseDialog.setOnCancleClickListener(
                    OnlinePayCancelRefresh(this)
                )
                chooseDialog.setOnConfirmClickListener(
                    OnlinePayFindPassword(this)
                )
            } else if (ErrorCode.EJ0000312 == result.code) {
                pay.showFaceResultDialog(activity, businessCode, "抱歉，没有认出你来", result.cause)
            } else if (ErrorCode.EJ0000120 == result.code) {
                chooseDialog.showMessage(activity, result.cause, "", "确定")
                chooseDialog.setOnConfirmClickListener(
                    OnlinePayConfirmRefresh(this)
                )
            } else if (ErrorCode.EJ0000121 == result.code) {
                chooseDialog.showMessage(activity, result.cause, "确定", "绑卡")
                chooseDialog.setOnCancleClickListener(
                    OnlinePayCancelRefreshAgain(this)
                )
                chooseDialog.setOnConfirmClickListener(
                    OnlinePayAddCard(this)
                )
            } else {
                // Uses the same message priority as above for any unlisted error code.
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
