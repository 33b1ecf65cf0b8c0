/*
 * The payment dialog's cancel button dismisses the dialog and then reports CANCEL with the
 * business code to the wallet callback and to the service payment callback, each only if it is
 * set.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenretix.sdk.wepay.net.bean.Status

class PayDialogCancelClickListener(
    private val dialog: AlertDialog,
    private val pay: WalletPay,
    private val businessCode: String,
    private val switchPayModelList: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val walletPayCallback = pay.walletPayCallback
        if (walletPayCallback != null) {
            walletPayCallback.callback(businessCode, Status.CANCEL, "用户取消")
        }
        // Both callbacks receive the cancel, and neither call depends on the other.
        val callback = pay.mServicePayCallback
        if (callback != null) {
            callback.callback(businessCode, Status.CANCEL, "用户取消")
        }
    }
}
