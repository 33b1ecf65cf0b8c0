/*
 * Starts the add-card flow with request code 121, then asks for the card list again half a second
 * later on the calling thread's looper.
 */
package com.fenretix.sdk.wepay.interfaces

import android.os.Handler

import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

class TransferAddCardListener(val action: TransferAction) : Alert2ChooseDialog.OnConfirmClickListener{
    override fun confirm(btnText:String?) {
        action.walletPay.toAddCard(action.businessCode,121)
        Handler().postDelayed({
            action.walletPay.getAllCardList(action.businessCode,false)
        },500)
    }
}
