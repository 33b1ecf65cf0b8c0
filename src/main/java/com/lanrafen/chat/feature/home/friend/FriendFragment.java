/*
 * Builds the contact list as a ListView with a header row and three registered row kinds, and
 * loads it through a MailListTask. The list loads on creation, on resume when no load is running,
 * and on a user-operation notice from the IM dispatcher. The task field links these: onRefresh
 * replaces any running task, onResult clears it, and onDestroyView cancels it. The search
 * presenter places its child fragments through attachFragment, showFragment and hideFragment.
 */
package com.lanrafen.chat.feature.home.friend;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.group.info.GroupInfoActivity;
import com.lanrafen.chat.feature.user.apply.ApplyListActivity;
import com.lanrafen.chat.feature.user.info.UserInfoActivity;
import com.nortanex.imclient.model.body.wx.WxUserOperNtf;

import org.greenrobot.eventbus.Subscribe;

import androidx.fragment.app.Fragment;

import app.net.BaseFragment;
import app.net.BaseListFragment;
import app.net.ContactItem;
import app.net.ContactItemHolder;
import app.net.ContactItemView;
import app.net.CountItem;
import app.net.CountItemHolder;
import app.net.FriendItemModel;
import app.net.ImClient;
import app.net.MailListResult;
import app.net.MailListTask;
import app.net.MultiTypeAdapter;
import app.net.PresenterView;
import app.net.SearchInputPresenter;

/**
 * The contact list (通讯录) from the server's mail list, groups then friends; a tap opens the group's or the friend's
 * info. What is typed in its search input shows the matching friends and groups (SearchFragment) over the list.
 * A friend change told by the IM server (700) reloads the list.
 */
public class FriendFragment extends BaseListFragment implements PresenterView {
    private MultiTypeAdapter adapter;
    /**
     * Null when no load is running; onResume relies on this so that it does not restart a load
     * already in flight.
     */
    private MailListTask task;
    public SearchInputPresenter searchPresenter;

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
        adapter.registerViewType(ContactItem.GROUP_VIEW_TYPE, ContactItemView.class);
        View header = getLayoutInflater().inflate(R.layout.tio_friend_header, listView, false);
        header.setOnClickListener(v -> ApplyListActivity.start(v.getContext()));
        // Added before setAdapter. The header view handles its own tap, which opens the friend
        // application list.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        // getItemAtPosition maps the position through the header-aware list, and openContact
        // ignores anything that is not a matching ContactItem, such as count rows.
        listView.setOnItemClickListener((parent, view, position, id) -> openContact(getContext(), parent.getItemAtPosition(position)));
        searchPresenter = new SearchInputPresenter(this);
        searchPresenter.addSearchItem(R.id.fl_search);
        searchPresenter.bindSearchInput(getView().findViewById(R.id.et_search), getView().findViewById(R.id.iv_clear));
        searchPresenter.bindClearButton(getView().findViewById(R.id.tv_cancel));
        ImClient.getInstance().getDispatcher().register(this);
        onRefresh();
    }

    @Subscribe
    public void onUserOper(WxUserOperNtf ntf) {
        // The notice may arrive off the main thread, so the reload is posted to the main looper.
        // The adapter check skips the reload until initContent has built the list.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adapter != null) {
                onRefresh();
            }
        });
    }

    @Override
    public void close() {
        // The text is cleared first and the search is dismissed after, so the input is empty when
        // the results close.
        searchPresenter.inputView.setText("");
        searchPresenter.onDismiss();
    }

    @Override
    public <T extends BaseFragment> T attachFragment(T fragment) {
        // commitNow attaches the child fragment before it is returned, so the caller can show or
        // hide it at once.
        getChildFragmentManager().beginTransaction().add(fragment.getContainerId(), fragment).commitNow();
        return fragment;
    }

    @Override
    public void showFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().show(fragment).commitNow();
    }

    @Override
    public void hideFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().hide(fragment).commitNow();
    }

    @Override
    public void onRefresh() {
        if (task != null) {
            // The superseded task is flagged as cancelled, and a new task with a fresh IData takes
            // its place in the field.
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
        ImClient.getInstance().getDispatcher().unregister(this);
        if (task != null) {
            task.setCancelled(true);
            // The task is both flagged and cancelled with interruption, because the view its
            // result would fill is going away.
            task.cancel(true);
        }
        super.onDestroyView();
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    private void onResult(MailListResult result) {
        // Cleared first, on success or error, so that a later onResume or notice can start a new
        // load.
        task = null;
        setRefreshing(false);
        if (result.isSuccess()) {
            adapter.setData(result.data);
        } else if (getContext() != null) {
            Toast.makeText(getContext(), result.error, Toast.LENGTH_SHORT).show();
        }
    }

    public static void openContact(Context context, Object item) {
        // Friend rows are checked first: a ContactItem whose contact is a FriendItemModel opens
        // that friend's user info by uid. Otherwise a ContactItem with a group opens the group
        // info, and anything else does nothing.
        if (item instanceof ContactItem && ((ContactItem) item).getContact() instanceof FriendItemModel) {
            UserInfoActivity.start(context, String.valueOf(((FriendItemModel) ((ContactItem) item).getContact()).friend.uid));
        } else if (item instanceof ContactItem && ((ContactItem) item).group != null) {
            GroupInfoActivity.start(context, ((ContactItem) item).group.groupid);
        }
    }
}
