/*
 * On confirm, calls toAddCard with the value 121, then after 500 ms reloads the card list, passing
 * false as the second argument, through a Handler.
 */
package com.fenretix.sdk.wepay.interfaces

import android.os.Handler

import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

class RedEnvelopeAddCardListener(private val handler: RedEnvelopeHandler<*>) :
    Alert2ChooseDialog.OnConfirmClickListener {

    override fun confirm(text: String?) {
        handler.pay.toAddCard(handler.businessCode, 121)
        Handler().postDelayed(
            {
                handler.pay.getAllCardList(handler.businessCode, false)
            },
            500
        )
    }
}
