/*
 * A SwipeRefreshLayout that adds nothing. The two-argument constructor lets layouts inflate it
 * with attributes.
 */
package com.lanrafen.chat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新
 */
public class TioRefreshView extends SwipeRefreshLayout {
    public TioRefreshView(Context context) {
        super(context);
    }

    public TioRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
