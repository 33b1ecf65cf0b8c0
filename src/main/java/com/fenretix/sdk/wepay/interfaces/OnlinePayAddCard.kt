/*
 * Confirm handler that starts adding a card for the callback's business code, then reloads the
 * card list 500 ms later, passing false as the second argument.
 */
package com.fenretix.sdk.wepay.interfaces

import android.os.Handler

import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

class OnlinePayAddCard(private val callback: OnlinePayCallback):Alert2ChooseDialog.OnConfirmClickListener {
    override fun confirm(msg: String) {
        callback.pay.toAddCard(callback.businessCode,121)
        Handler().postDelayed(object :Runnable{
            override fun run() {
                callback.pay.getAllCardList(callback.businessCode, false)

            }

        },500)
    }
}
