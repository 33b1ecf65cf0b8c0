package com.nortanex.androidutils.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片，按地址加载
 */
public class TioImageView extends AppCompatImageView {
    public TioImageView(Context context) {
        super(context);
    }

    public TioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadUrl(String url) {
        Glide.with(this).load(url).into(this);
    }
}
