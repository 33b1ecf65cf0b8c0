/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.ui.widget.PressedImageView (not served by a
 * registry): an image view that shrinks a little while pressed.
 */
package com.huantansheng.easyphotos.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PressedImageView extends AppCompatImageView {

    public PressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.97f : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
