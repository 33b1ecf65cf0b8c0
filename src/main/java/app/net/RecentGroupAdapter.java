/*
 * List adapter for recent chat groups. The constructor gives the RecyclerView a vertical linear
 * layout, binds the adapter to it and adds a RecentListHeader. convert fills each row with the
 * item's avatar URL and with its name, run through NameText.process and then DisplayText.format.
 */
package app.net;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.chat.feature.share.group.feature.recent.RecentListHeader;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.response.ChatListResp;

public class RecentGroupAdapter extends BaseQuickAdapter<ChatListResp.List, BaseViewHolder> {
    public RecentGroupAdapter(RecyclerView recyclerView) {
        super(R.layout.item_share_group_recent);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        this.bindToRecyclerView(recyclerView);
        this.addHeaderView(new RecentListHeader(recyclerView.getContext()));
    }

    @Override
    public void convert(BaseViewHolder helper, ChatListResp.List item) {
        // Holders are reused, so both views are set on every call to overwrite the previous item's
        // data.
        helper.<TioImageView>getView(R.id.tiv_avatar)
                .loadUrl(item.avatar);
        helper.<TextView>getView(R.id.tv_name)
                .setText(DisplayText.format(NameText.process(item.name)));
    }
}
