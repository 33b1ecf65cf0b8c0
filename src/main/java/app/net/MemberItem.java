/*
 * A grid cell in the group info view that holds either a member or a button. The item type is 1
 * when member is set and 2 otherwise, including when a null member was passed in.
 */
package app.net;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nortanex.httpclient.model.response.GroupUserListResp;

/**
 * 群信息的成员格子：成员（类型 1）或按钮（类型 2）
 */
public class MemberItem implements MultiItemEntity {
    public GroupUserListResp.GroupMember member;
    public ButtonItem button;

    public MemberItem(GroupUserListResp.GroupMember member) {
        this.member = member;
    }

    public MemberItem(ButtonItem button) {
        this.button = button;
    }

    @Override
    public int getItemType() {
        return member != null ? 1 : 2;
    }
}
