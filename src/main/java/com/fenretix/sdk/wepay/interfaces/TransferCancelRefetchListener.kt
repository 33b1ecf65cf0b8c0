/*
 * Reacts to the dialog's cancel button by requesting all cards again for the action's business
 * code.
 */
package com.fenretix.sdk.wepay.interfaces

import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

class TransferCancelRefetchListener(val action: TransferAction) : Alert2ChooseDialog.OnCancelClickListener {
    override fun cancel(btnText:String?) {
        action.walletPay.getAllCardList(action.businessCode)
    }
}
