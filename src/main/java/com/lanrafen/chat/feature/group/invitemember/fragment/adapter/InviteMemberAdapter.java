/*
 * Shows friends as a checkable list and records which ones are selected. The selection is a list
 * of uid strings in click order. Clicking a row toggles that friend's uid, redraws the row and
 * passes the live list to the optional SelectionListener. updateData stores the search keyword
 * before new data arrives, so that each bound name highlights it.
 */
package com.lanrafen.chat.feature.group.invitemember.fragment.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.chat.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.ApplyGroupFdListResp;

import java.util.LinkedList;

import app.net.HighlightUtils;
import app.net.TextUtils2;

public class InviteMemberAdapter extends BaseQuickAdapter<ApplyGroupFdListResp.Friend, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public String keyword;
    public LinkedList<String> selectedIds;
    public SelectionListener selectionListener;

    public InviteMemberAdapter() {
        super(R.layout.tio_invite_member_item);
        selectedIds = new LinkedList<>();
        selectedIds.clear();

        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, ApplyGroupFdListResp.Friend friend) {
        TioImageView hiv_avatar = helper.getView(R.id.hiv_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_subtitle = helper.getView(R.id.tv_subtitle);
        CheckBox checkBox = helper.getView(R.id.checkBox);

        hiv_avatar.loadUrl(friend.avatar);
        // The remark name is shown first, and the nick is used when the remark is null or empty.
        String nick = friend.remarkname;
        if (TextUtils.isEmpty(nick)) {
            nick = friend.nick;
        }
        // Any occurrence of the current keyword in the name is highlighted in blue.
        tv_name.setText(HighlightUtils.highlight(Color.parseColor("#FF4C94E8"), TextUtils2.formatText(nick), keyword));

        tv_subtitle.setVisibility(View.GONE);

        // check logic
        checkBox.setClickable(false);
        checkBox.setChecked(selectedIds.contains(String.valueOf(friend.uid)));
    }

    public LinkedList<String> getSelectedIds() {
        // This returns the adapter's own list rather than a copy, so changes made by callers alter
        // the selection.
        return selectedIds;
    }

    public void updateData(ApplyGroupFdListResp resp, String keyword) {
        this.keyword = keyword;
        setNewData(resp);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggle: remove returns false when the uid is absent, and only then is it added. Tapping
        // uid 42 twice therefore leaves "42" out of the list.
        String token = String.valueOf(getData().get(position).uid);
        if (!selectedIds.remove(token)) {
            selectedIds.add(token);
        }
        notifyItemChanged(position);
        if (selectionListener != null) {
            // The listener receives the same mutable list the adapter keeps using.
            selectionListener.onSelectionChanged(selectedIds);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(LinkedList<String> selectedIds);
    }
}
