/*
 * Adds nothing to AppCompatEditText: all three constructors pass straight to the parent, giving a
 * separate class name that layouts can use.
 */
package com.nortanex.androidutils.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class TioEditText extends AppCompatEditText {

    public TioEditText(Context context) {
        super(context);
    }

    public TioEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TioEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
