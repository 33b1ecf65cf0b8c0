/*
 * The back key on the payment dialog dismisses it and reports a user cancel with the business code
 * to the wallet callback and to the service payment callback, each only if non-null, the same as
 * the cancel button.
 */
package com.fenretix.sdk.wepay.interfaces

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.fenretix.sdk.wepay.net.bean.Status

class PayDialogKeyListener(
    private val dialog: AlertDialog,
    private val pay: WalletPay,
    private val businessCode: String,
    private val switchPayModelList: Boolean
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss()
            val callback = pay.walletPayCallback
            if (callback != null) {
                callback.callback(businessCode, Status.CANCEL, "用户取消")
            }
            val servicePayCallback = pay.mServicePayCallback
            if (servicePayCallback != null) {
                servicePayCallback.callback(businessCode, Status.CANCEL, "用户取消")
            }
            // Consuming the back press stops the default dialog cancel; any other key returns
            // false.
            return true
        }
        return false
    }
}
