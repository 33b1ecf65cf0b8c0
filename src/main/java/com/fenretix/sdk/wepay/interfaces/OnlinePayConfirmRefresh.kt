package com.fenretix.sdk.wepay.interfaces

import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

/**
 * Confirm handler that reloads the card list, passing only the OnlinePayCallback's business code
 * to pay.getAllCardList.
 */
class OnlinePayConfirmRefresh(private val callback: OnlinePayCallback):Alert2ChooseDialog.OnConfirmClickListener {
    override fun confirm(msg: String) {
        callback.pay.getAllCardList(callback.businessCode)
    }

}
