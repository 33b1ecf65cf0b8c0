/*
 * Reacts to the dialog's confirm button by sending the user to password recovery for the action's
 * business code.
 */
package com.fenretix.sdk.wepay.interfaces

import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

class TransferFindPasswordListener(val action: TransferAction) : Alert2ChooseDialog.OnConfirmClickListener {
    override fun confirm(btnText:String?) {
        action.walletPay.toFindPassword(action.businessCode)
    }
}
