/*
 * Edit text that shows a clear icon at its right end only while focused and non-empty; releasing a
 * touch over the icon empties the text.
 */
package com.fenretix.sdk.wepay.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.fenretix.sdk.wepay.R

class ClearEditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val clearIcon = ContextCompat.getDrawable(context, R.mipmap.ic_edit_clear)

    init {
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first.
        clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        setCompoundDrawables(null, null, if (show) clearIcon else null, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the right drawable, which is null while the icon is hidden, so touches then
        // go to the editor.
        val icon = compoundDrawables[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - totalPaddingRight && event.x <= width - paddingRight
        ) {
            text?.clear()
            return true
        }
        return super.onTouchEvent(event)
    }
}
