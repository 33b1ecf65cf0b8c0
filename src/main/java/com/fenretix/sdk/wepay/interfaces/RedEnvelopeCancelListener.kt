/*
 * On the dialog's cancel button, reloads the card list for the handler's business code.
 */
package com.fenretix.sdk.wepay.interfaces

import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

class RedEnvelopeCancelListener(private val handler: RedEnvelopeHandler<*>) : Alert2ChooseDialog.OnCancelClickListener {

    override fun cancel(text: String?) {
        handler.pay.getAllCardList(handler.businessCode)
    }
}
