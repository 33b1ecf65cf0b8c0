/*
 * An image view that loads a drawable resource and, when that drawable can animate, starts or
 * stops its animation to match the flag passed to setGif.
 */
package com.nortanex.audiorecord.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 显示动图的 ImageView：setGif 设置图片并开始或停止播放
 */
public class WtImageView extends AppCompatImageView {
    /**
     * Holds the last play flag given to setGif, and is set even when the loaded drawable cannot
     * animate.
     */
    public boolean playing;

    public WtImageView(Context context) {
        super(context);
    }

    public WtImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGif(int resId, boolean play) {
        setImageResource(resId);
        playing = play;
        Drawable drawable = getDrawable();
        // Static drawables are left untouched; only Animatable ones are started or stopped.
        if (drawable instanceof Animatable) {
            if (play) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }
}
