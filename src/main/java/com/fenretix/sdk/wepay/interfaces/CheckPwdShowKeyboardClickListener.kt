/*
 * Tapping the password field gives it focus and shows the custom keyboard, which
 * CheckPwdKeyChangeListener hides again once six digits are entered.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText

class CheckPwdShowKeyboardClickListener(
    private val password: PasswordEditText,
    private val keyboard: KeyboardView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        password.requestFocus()
        keyboard.visibility = View.VISIBLE
    }
}
