/*
 * Builds a vertical column of centered TextViews, one per catalog string. A tap reports that
 * string to the listener.
 */
package com.lanrafen.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 通讯录右侧的字母索引，点一个字母跳到它的分组
 */
public class ContactsCatalogView extends LinearLayout {
    public interface OnCatalogClickListener {
        void onCatalogClick(String catalog);
    }

    private OnCatalogClickListener listener;

    public ContactsCatalogView(Context context) {
        this(context, null);
    }

    public ContactsCatalogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setOnCatalogClickListener(OnCatalogClickListener listener) {
        this.listener = listener;
    }

    public void setCatalogs(List<String> catalogs) {
        // Removes the previous letters first, so each call replaces the column; an empty list
        // leaves it empty.
        removeAllViews();
        for (String catalog : catalogs) {
            TextView letter = new TextView(getContext());
            letter.setText(catalog);
            // setTextSize takes 11 in sp.
            letter.setTextSize(11);
            letter.setGravity(Gravity.CENTER);
            letter.setOnClickListener(v -> {
                // The listener is read at click time, so it may be set after setCatalogs. With
                // none set, taps are ignored.
                if (listener != null) {
                    listener.onCatalogClick(catalog);
                }
            });
            addView(letter);
        }
    }
}
