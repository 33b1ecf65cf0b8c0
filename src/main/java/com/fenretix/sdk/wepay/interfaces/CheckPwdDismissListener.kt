/*
 * When the password dialog closes, it clears both the typed digits and the list of key values kept
 * beside them, so the next time the dialog opens it starts empty.
 */
package com.fenretix.sdk.wepay.interfaces

import android.content.DialogInterface
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText

class CheckPwdDismissListener(
    private val password: PasswordEditText,
    private val aList: ArrayList<String>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        password.text!!.clear()
        aList?.clear()
    }
}
