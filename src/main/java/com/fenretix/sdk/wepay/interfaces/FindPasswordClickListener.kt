/*
 * Sends the user to password recovery for the given business code, then closes the dialog the
 * button sits in.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View

import androidx.appcompat.app.AlertDialog

class FindPasswordClickListener(val dialog: AlertDialog, val walletPay: WalletPay, val businessCode:String,val switchPayModelList:Boolean) :View.OnClickListener{
    override fun onClick(v: View?) {
        walletPay.toFindPassword(businessCode)
        dialog.dismiss()
    }
}
