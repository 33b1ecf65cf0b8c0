package com.nortanex.androidutils.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 头像、图片
 */
public class TioImageView extends AppCompatImageView {
    public TioImageView(Context context) {
        super(context);
    }

    public TioImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
