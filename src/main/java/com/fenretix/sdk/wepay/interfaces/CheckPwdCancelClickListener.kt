/*
 * Handles a tap on the password dialog's cancel view by reporting a CANCEL status with the
 * business code to the wallet callback, if one is set, and then closing the dialog.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenretix.sdk.wepay.net.bean.Status

class CheckPwdCancelClickListener(
    private val dialog: AlertDialog,
    private val pay: WalletPay,
    private val businessCode: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val walletPayCallback = pay.walletPayCallback
        if (walletPayCallback != null) {
            walletPayCallback.callback(businessCode, Status.CANCEL, "用户取消")
        }
        dialog.dismiss()
    }
}
