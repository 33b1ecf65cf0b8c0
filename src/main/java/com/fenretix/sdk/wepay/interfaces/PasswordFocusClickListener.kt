/*
 * On tap, gives the password field focus and makes the custom keyboard visible so that digits can
 * be entered.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View

import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText

class PasswordFocusClickListener(val password: PasswordEditText, val keyboard: KeyboardView): View.OnClickListener {
    override fun onClick(v: View?) {
        password.requestFocus()
        keyboard.visibility = View.VISIBLE
    }
}
