/*
 * Adds nothing to QMUIFrameLayout: all three constructors pass straight to the parent, so all
 * behaviour comes from that library class.
 */
package com.nortanex.androidutils.widget.qmui;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class TioShadowLayout extends QMUIFrameLayout {

    public TioShadowLayout(Context context) {
        super(context);
    }

    public TioShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TioShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
