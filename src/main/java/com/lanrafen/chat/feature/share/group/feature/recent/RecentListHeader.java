/*
 * A text header for the recent chats list, padded 12dp on every side.
 */
package com.lanrafen.chat.feature.share.group.feature.recent;

import android.content.Context;
import android.widget.TextView;

import com.lanrafen.chat.R;

/**
 * 最近会话列表的标题
 */
public class RecentListHeader extends TextView {
    public RecentListHeader(Context context) {
        super(context);
        setText(R.string.share_recent_header);
        // Converts dp to pixels. Density 2.0 gives 24px, and the cast truncates, so 1.75 gives 21.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }
}
