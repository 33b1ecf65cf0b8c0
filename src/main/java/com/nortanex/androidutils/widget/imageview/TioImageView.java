/*
 * Loads a picture from a URL string with Glide and remembers that string. A null or empty string
 * clears any pending load and shows no image.
 */
package com.nortanex.androidutils.widget.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An image view that shows a picture from its address (Glide); no address shows nothing.
 */
public class TioImageView extends AppCompatImageView {
    private String url;

    public TioImageView(Context context) {
        super(context);
    }

    public TioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadUrl(String url) {
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            // Clearing first keeps an earlier load from filling the view after it has been
            // emptied.
            Glide.with(this).clear(this);
            setImageDrawable(null);
        } else {
            Glide.with(this).load(url).into(this);
        }
    }

    public String getUrl() {
        return url;
    }
}
