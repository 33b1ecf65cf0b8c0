package com.lanrafen.chat.feature.home.friend;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.user.apply.ApplyListActivity;
import com.lanrafen.chat.feature.user.info.UserInfoActivity;

import app.net.BaseListFragment;
import app.net.ContactItem;
import app.net.ContactItemHolder;
import app.net.CountItem;
import app.net.CountItemHolder;
import app.net.FriendItemModel;
import app.net.MailListResult;
import app.net.MailListTask;
import app.net.MultiTypeAdapter;

/**
 * The friend list (通讯录) from the server's mail list; a tap on a friend opens the friend's info.
 */
public class FriendFragment extends BaseListFragment {
    private MultiTypeAdapter adapter;
    private MailListTask task;

    @Override
    public int getLayoutId() {
        return R.layout.tio_friend_fragment;
    }

    @Override
    public void initContent() {
        ListView listView = getView().findViewById(R.id.lv_contacts);
        adapter = new MultiTypeAdapter(getContext());
        adapter.registerViewType(ContactItem.VIEW_TYPE, ContactItemHolder.class);
        adapter.registerViewType(CountItem.VIEW_TYPE, CountItemHolder.class);
        View header = getLayoutInflater().inflate(R.layout.tio_friend_header, listView, false);
        header.setOnClickListener(v -> ApplyListActivity.start(v.getContext()));
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent.getItemAtPosition(position)));
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (task != null) {
            task.setCancelled(true);
        }
        task = new MailListTask(this::onResult);
        task.execute(new com.lanrafen.chat.feature.home.friend.adapter.model.IData());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null && task == null) {
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        if (task != null) {
            task.setCancelled(true);
            task.cancel(true);
        }
        super.onDestroyView();
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    private void onResult(MailListResult result) {
        task = null;
        setRefreshing(false);
        if (result.isSuccess()) {
            adapter.setData(result.data);
        } else if (getContext() != null) {
            Toast.makeText(getContext(), result.error, Toast.LENGTH_SHORT).show();
        }
    }

    private void onItemClick(Object item) {
        if (item instanceof ContactItem && ((ContactItem) item).getContact() instanceof FriendItemModel) {
            UserInfoActivity.start(getContext(), String.valueOf(((FriendItemModel) ((ContactItem) item).getContact()).friend.uid));
        }
    }
}
