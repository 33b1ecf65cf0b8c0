/*
 * Builds a title bar in code as a FrameLayout holding a centred title and a right-aligned,
 * vertically centred text view. Both texts are filled from the wtTitle and wtRightText XML
 * attributes. setTitle replaces the title later, and getTvRight gives callers the right text view
 * to style or attach a click listener to.
 */
package com.nortanex.androidutils.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nortanex.androidutils.R;

/**
 * 标题栏：中间标题，右侧文字按钮
 */
public class WtTitleBar extends FrameLayout {
    private final TextView tvTitle;
    private final TextView tvRight;

    public WtTitleBar(Context context) {
        // Passes null attrs, so both texts start empty.
        this(context, null);
    }

    public WtTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tvTitle = new TextView(context);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvRight = new TextView(context);
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WtTitleBar);
        tvTitle.setText(a.getText(R.styleable.WtTitleBar_wtTitle));
        tvRight.setText(a.getText(R.styleable.WtTitleBar_wtRightText));
        // The TypedArray is recycled only after both texts have been read from it.
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public TextView getTvRight() {
        return tvRight;
    }
}
