/*
 * Picker list with two row types, letter section headers and friend rows, each mapped to its own
 * layout by the item's type value. Tapping a friend row toggles its uid in selectedUids and
 * redraws that row. convert draws the check box from the same set, so the set alone decides what
 * shows as selected. positionOf finds a header row by its title.
 */
package com.lanrafen.chat.feature.group.create.fragment.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import app.chat.main.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.feature.group.create.fragment.adapter.model.FriendSelectItem;
import com.lanrafen.chat.feature.group.create.fragment.adapter.model.MultiType;
import com.nortanex.androidutils.widget.imageview.TioImageView;

import java.util.LinkedHashSet;
import java.util.Set;

import app.net.TextUtils2;

/**
 * 选好友：字母分组和可勾选的好友；点好友切换勾选
 */
public class FriendSelectAdapter extends BaseMultiItemQuickAdapter<FriendSelectItem, BaseViewHolder> {
    /**
     * Ordered by first selection; a uid appears at most once.
     */
    public final Set<Integer> selectedUids = new LinkedHashSet<>();

    public FriendSelectAdapter() {
        super(null);
        addItemType(MultiType.SECTION.value, R.layout.tio_select_friend_section);
        addItemType(MultiType.CONTACT.value, R.layout.tio_select_friend_item);
        setOnItemClickListener((adapter, view, position) -> {
            FriendSelectItem item = getData().get(position);
            // Header rows have a null friend, so taps on them do nothing.
            if (item.friend != null) {
                // remove returns false when the uid was absent, so the same tap either unselects
                // or selects.
                if (!selectedUids.remove(item.friend.uid)) {
                    selectedUids.add(item.friend.uid);
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendSelectItem item) {
        if (item.type == MultiType.SECTION) {
            helper.setText(R.id.tv_section, item.section);
            return;
        }
        TioImageView hiv_avatar = helper.getView(R.id.hiv_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        CheckBox checkBox = helper.getView(R.id.checkBox);
        hiv_avatar.loadUrl(item.friend.avatar);
        tv_name.setText(TextUtils2.formatText(item.friend.nick));
        // Not clickable, so the row click is the only way to toggle; otherwise the box could
        // change without updating selectedUids.
        checkBox.setClickable(false);
        checkBox.setChecked(selectedUids.contains(item.friend.uid));
    }

    public int positionOf(String section) {
        for (int i = 0; i < getData().size(); i++) {
            // The first matching header wins; the method returns -1 when no header has that title.
            if (getData().get(i).type == MultiType.SECTION && getData().get(i).section.equals(section)) {
                return i;
            }
        }
        return -1;
    }
}
