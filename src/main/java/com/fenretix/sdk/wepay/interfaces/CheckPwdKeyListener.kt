/*
 * Intercepts the back key on the password dialog: it dismisses the dialog and, when a wallet
 * callback is set, reports a user cancel with the business code.
 */
package com.fenretix.sdk.wepay.interfaces

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.fenretix.sdk.wepay.net.bean.Status

class CheckPwdKeyListener(
    private val dialog: AlertDialog,
    private val pay: WalletPay,
    private val businessCode: String
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss()
            val walletPayCallback = pay.walletPayCallback
            if (walletPayCallback != null) {
                walletPayCallback.callback(businessCode, Status.CANCEL, "用户取消")
            }
            // Returning true consumes the back press; any other key returns false and gets normal
            // handling.
            return true
        }
        return false
    }
}
