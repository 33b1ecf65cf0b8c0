/*
 * When the dialog is dismissed, empties both the visible password field and the list of entered
 * keys, so the next entry starts blank.
 */
package com.fenretix.sdk.wepay.interfaces

import android.content.DialogInterface

import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText

class PasswordDismissListener(val password: PasswordEditText, val aList: java.util.ArrayList<String>) : DialogInterface.OnDismissListener{
    override fun onDismiss(dialog: DialogInterface?) {
        password.text!!.clear()
        aList.clear()
    }
}
