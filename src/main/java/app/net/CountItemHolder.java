/*
 * Binds the friend count row: the count from CountItem is formatted into the tio_friend_count
 * string and put in tv_count.
 */
package app.net;

import android.widget.TextView;

import com.lanrafen.chat.R;

/**
 * Shows the friend count row.
 */
public class CountItemHolder extends BaseItemHolder<CountItem> {
    @Override
    public int getLayoutId() {
        return R.layout.tio_contacts_count_item;
    }

    @Override
    public void bind(ViewHolder holder, int position, CountItem item) {
        ((TextView) findView(R.id.tv_count)).setText(getContext().getString(R.string.tio_friend_count, item.count));
    }
}
