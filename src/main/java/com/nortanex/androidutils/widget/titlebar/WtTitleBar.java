package com.nortanex.androidutils.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 页面顶部的标题栏
 */
public class WtTitleBar extends FrameLayout {

    public WtTitleBar(Context context) {
        super(context);
    }

    public WtTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WtTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
