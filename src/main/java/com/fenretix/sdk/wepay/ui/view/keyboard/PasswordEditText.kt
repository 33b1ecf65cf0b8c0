/*
 * An edit text for password entry that masks typed characters, keeps the system soft keyboard from
 * opening on focus and hides the cursor.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        showSoftInputOnFocus = false
        isCursorVisible = false
    }
}
