/*
 * RecyclerView adapter that binds each group member to the tio_group_member_item row: the avatar
 * is loaded from its URL, the nick is formatted, and a role label is set from the member's group
 * role code.
 */
package app.net;

import android.widget.TextView;

import app.chat.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.GroupUserListResp;
import com.nortanex.httpclient.model.vo.GroupRoleEnum;

/**
 * 群成员列表：头像、昵称、群主和管理员的标记
 */
public class GroupMemberAdapter extends BaseQuickAdapter<GroupUserListResp.GroupMember, BaseViewHolder> {
    public GroupMemberAdapter() {
        // The single row layout must contain the views hiv_avatar, tv_name and tv_role, which
        // convert() looks up by id.
        super(R.layout.tio_group_member_item);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupUserListResp.GroupMember member) {
        TioImageView hiv_avatar = helper.getView(R.id.hiv_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_role = helper.getView(R.id.tv_role);
        hiv_avatar.loadUrl(member.avatar);
        tv_name.setText(TextUtils2.formatText(member.nick));
        // The raw role code is mapped to the enum first, so the comparisons below work on enum
        // constants rather than on raw codes.
        GroupRoleEnum role = GroupRoleEnum.codeOf(member.grouprole);
        if (role == GroupRoleEnum.OWNER) {
            tv_role.setText(R.string.group_role_owner);
        } else if (role == GroupRoleEnum.MGR) {
            tv_role.setText(R.string.group_role_mgr);
        } else {
            // Rows are recycled, so a plain member's row has to clear its label here, or it would
            // keep the owner or manager text of the member shown in it before.
            tv_role.setText(null);
        }
    }
}
