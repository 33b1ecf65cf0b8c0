/*
 * On the dialog's confirm button, reloads the card list for the handler's business code.
 */
package com.fenretix.sdk.wepay.interfaces

import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

class RedEnvelopeConfirmListener(private val handler: RedEnvelopeHandler<*>) : Alert2ChooseDialog.OnConfirmClickListener {

    override fun confirm(text: String?) {
        handler.pay.getAllCardList(handler.businessCode)
    }

}
