/*
 * One picker row: the one-argument constructor makes a header and the two-argument one makes a
 * friend row, and both carry the section title. getItemType hands the type's value to the adapter,
 * which uses it to pick a layout.
 */
package com.lanrafen.chat.feature.group.create.fragment.adapter.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nortanex.httpclient.model.response.MailListResp;

/**
 * 选好友列表的一行：字母分组的标题，或一个好友
 */
public class FriendSelectItem implements MultiItemEntity {
    public final MultiType type;
    public final String section;
    public final MailListResp.Friend friend;

    public FriendSelectItem(String section) {
        this.type = MultiType.SECTION;
        this.section = section;
        this.friend = null;
    }

    public FriendSelectItem(String section, MailListResp.Friend friend) {
        this.type = MultiType.CONTACT;
        this.section = section;
        this.friend = friend;
    }

    @Override
    public int getItemType() {
        return type.value;
    }
}
