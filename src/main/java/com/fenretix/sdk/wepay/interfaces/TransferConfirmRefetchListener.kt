/*
 * Reacts to the dialog's confirm button by requesting all cards again for the action's business
 * code.
 */
package com.fenretix.sdk.wepay.interfaces

import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

class TransferConfirmRefetchListener(val action: TransferAction) : Alert2ChooseDialog.OnConfirmClickListener {
    override fun confirm(btnText:String?) {
        action.walletPay.getAllCardList(action.businessCode)
    }
}
