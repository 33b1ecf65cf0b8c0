package com.fenretix.sdk.wepay.interfaces

import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

/**
 * Cancel handler that reloads the card list for the OnlinePayCallback's business code, reading pay
 * and businessCode from it.
 */
class OnlinePayCancelRefresh(private val callback: OnlinePayCallback):Alert2ChooseDialog.OnCancelClickListener {
    override fun cancel(msg: String) {
        callback.pay.getAllCardList(callback.businessCode)
    }

}
