/*
 * Shows the friends of a MailListResp search result as avatar-and-name rows. A tapped friend is
 * passed to onFriendClick, which does nothing in this class.
 */
package com.lanrafen.chat.feature.share.group.feature.result;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.ArrayList;

import app.net.DisplayText;
import app.net.NameText;

/**
 * 通讯录中按关键字搜到的好友，点击选为转发对象
 */
public class ResultAdapter extends BaseQuickAdapter<MailListResp.Friend, BaseViewHolder> {
    public String keyword;

    public ResultAdapter(RecyclerView recyclerView) {
        super(R.layout.item_share_group_recent);
        // Sets a vertical LinearLayoutManager and binds the adapter to the view, so callers only
        // pass the RecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        bindToRecyclerView(recyclerView);
        setOnItemClickListener((adapter, view, position) -> onFriendClick(getData().get(position)));
    }

    public void setData(MailListResp data, String keyword) {
        this.keyword = keyword;
        // A null response or a null friend list shows an empty list rather than passing null to
        // setNewData. The keyword is kept on the adapter.
        setNewData(data == null || data.fd == null ? new ArrayList<>() : data.fd);
    }

    @Override
    public void convert(BaseViewHolder helper, MailListResp.Friend item) {
        helper.<TioImageView>getView(R.id.tiv_avatar).loadUrl(item.avatar);
        // The nick passes through NameText.process before DisplayText.format.
        helper.<TextView>getView(R.id.tv_name).setText(DisplayText.format(NameText.process(item.nick)));
    }

    public void onFriendClick(MailListResp.Friend friend) {
    }

    public void onGroupClick(MailListResp.Group group) {
    }
}
