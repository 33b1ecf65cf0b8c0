/*
 * Shows group members as a five-column grid of avatar-and-name cells, followed by optional action
 * buttons. The constructor registers the two cell layouts and attaches itself and a grid layout
 * manager to the given RecyclerView. setMembers turns a member response into at most fifteen
 * items, where buttons take the place of members. convert binds each cell from the member or
 * button part of the item, according to its view type.
 */
package com.lanrafen.chat.feature.group.info.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.main.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.GroupUserListResp;

import java.util.ArrayList;
import java.util.List;

import app.net.InviteButtonItem;
import app.net.MemberItem;
import app.net.RemoveButtonItem;
import app.net.TextUtils2;

public class MemberListAdapter extends BaseMultiItemQuickAdapter<MemberItem, BaseViewHolder> {
    public MemberListAdapter(List<MemberItem> data, RecyclerView recyclerView) {
        super(data);
        // View type 1 is a member cell and type 2 is a button cell; convert switches on these same
        // numbers.
        addItemType(1, R.layout.tio_member_list_item);
        addItemType(2, R.layout.tio_member_list_item_btn);
        int span = 5;
        // With five columns, the fifteen-item cap in setMembers fills exactly three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), span, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                TioImageView hiv_avatar = helper.getView(R.id.hiv_avatar);
                TextView tv_name = helper.getView(R.id.tv_name);
                hiv_avatar.loadUrl(item.member.avatar);
                tv_name.setText(TextUtils2.formatText(item.member.nick));
                break;
            case 2:
                ImageView iv_icon = helper.getView(R.id.iv_icon);
                TextView tv_btn = helper.getView(R.id.tv_btn);
                iv_icon.setImageResource(item.button.iconRes);
                tv_btn.setText(item.button.text);
                break;
        }
    }

    /**
     * Worked example: removable gives 15 - 1 - 1 = 13 members plus invite and remove buttons,
     * while invitable alone gives 14 members plus the invite button. The invite button also
     * appears when removable is true and invitable is false.
     */
    public void setMembers(boolean removable, GroupUserListResp groupInfo, boolean invitable) {
        List<MemberItem> items = new ArrayList<>();
        List<GroupUserListResp.GroupMember> list = groupInfo.list;
        // 默认15个成员
        int memberNum = 15;
        // 减去邀请按钮
        if (removable || invitable) {
            memberNum -= 1;
        }
        // 减去删除按钮
        if (removable) {
            memberNum -= 1;
        }

        // The min keeps subList in range for small groups: with 4 members and removable set, 4
        // members and 2 buttons are shown.
        memberNum = Math.min(memberNum, list.size());
        list = list.subList(0, memberNum);
        for (GroupUserListResp.GroupMember groupUser : list) {
            MemberItem item = new MemberItem(groupUser);
            items.add(item);
        }
        if (removable || invitable) {
            items.add(new MemberItem(new InviteButtonItem()));
        }
        if (removable) {
            items.add(new MemberItem(new RemoveButtonItem()));
        }
        // setNewData replaces the previous items, so each call rebuilds the whole grid.
        setNewData(items);
    }
}
