/*
 * Shows a paged, searchable list of group members that a GroupMemberPresenter fills. The activity
 * has two modes. When started for a result, it uses another layout and returns the tapped member's
 * uid and nick. Otherwise a tap opens that member's profile. Refresh, search and load-more are
 * forwarded to the presenter, which answers through onMembersLoaded, onLoadFailed, setLoaded,
 * setMemberCount and setLongClickEnabled. Long-press menus go through MemberMenuHelper, which is
 * released on destroy.
 */
package com.lanrafen.chat.feature.group.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrafen.chat.widget.TioRefreshView;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.response.GroupUserListResp;

import app.net.BaseActivity2;
import app.net.GroupMemberAdapter;
import app.net.GroupMemberPresenter;
import app.net.GroupMemberView;
import app.net.MemberMenuHelper;
import app.net.ProfileRouter;
import app.net.RefreshCallback;
import app.net.SimpleTextWatcher;

public class GroupMemberActivity extends BaseActivity2 implements GroupMemberView, RefreshCallback {

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public GroupMemberAdapter adapter;
    public GroupMemberPresenter presenter;
    public WtTitleBar titleBar;
    public RecyclerView recyclerView;
    public TioEditText searchInput;
    public TioRefreshView refreshView;
    public MemberMenuHelper menuHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null calling activity means the screen was started for a result, so the picker
        // layout is used.
        setContentView(getCallingActivity() != null ? R.layout.activity_at : R.layout.tio_group_member_activity);

        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.rv_memberList);
        searchInput = findViewById(R.id.et_input);
        refreshView = findViewById(R.id.refresh_view);

        // The views are found before the presenter is created and initialised, so any callback
        // made during init finds the fields set.
        presenter = new GroupMemberPresenter(this);
        menuHelper = new MemberMenuHelper();
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached after super.onDestroy, and the menu helper is released last.
        presenter.detachView();
        menuHelper.release();
    }

    @Override
    public void initViews() {
        // refresh
        refreshView.setEnabled(true);
        refreshView.setOnRefreshListener(this::onRefresh);

        // recycler
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The adapter is created here and not in onCreate, so methods that use the adapter depend
        // on initViews having run.
        adapter = new GroupMemberAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        // Load-more fires when scrolling reaches the list end, and it asks the presenter for the
        // next page.
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        recyclerView.setAdapter(adapter);

        // searchInput
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every text change starts a search, including an empty keyword after the input is
                // cleared.
                if (s != null) {
                    String keyword = s.toString();
                    presenter.search(keyword);
                }
            }
        });
    }

    @Override
    public void refreshList() {
        presenter.refresh();
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public BaseActivity2 getActivity() {
        return this;
    }

    @Override
    public void onMembersLoaded(GroupUserListResp data) {
        // A first page replaces the list and stops the pull-to-refresh spinner; any later page is
        // appended.
        if (data.firstPage) {
            adapter.setNewData(data.list);
            refreshView.setRefreshing(false);
        } else {
            adapter.addData(data.list);
        }
        // loadMoreEnd stops further paging after the last page, and loadMoreComplete re-arms the
        // footer for the next page.
        if (data.lastPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void clearMembers() {
        // Passing null empties the adapter.
        adapter.setNewData(null);
    }

    @Override
    public void setLoaded(boolean loaded) {
        // loaded=false shows the refresh spinner and loaded=true hides it.
        refreshView.setRefreshing(!loaded);
    }

    @Override
    public void setLongClickEnabled(boolean canLongClick) {
        if (canLongClick) {
            // The long-press handler is attached only when allowed, and passing null removes it
            // again.
            adapter.setOnItemLongClickListener((adapter1, view, position) -> onItemLongClick(adapter1, view, position));
        } else {
            adapter.setOnItemLongClickListener(null);
        }
    }

    @Override
    public void setMemberCount(int groupUserCount) {
        // Counts of 1000 or more are capped in the title, so 1000 shows "999+" while 999 shows
        // "999".
        String nearbyLbl = groupUserCount >= 1000 ? "999+" : String.valueOf(groupUserCount);
        titleBar.setTitle(getString(R.string.group_member) + "(" + nearbyLbl + ")");
    }

    @Override
    public void onLoadFailed(String errMsg, int pageNum) {
        // A failure on page 1 only stops the spinner, while failures on later pages mark the
        // load-more footer as failed.
        if (pageNum == 1) {
            refreshView.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    private void onRefresh() {
        presenter.refresh();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter data, whose entries are group members, hence the cast.
        GroupUserListResp.GroupMember groupUser = (GroupUserListResp.GroupMember) this.adapter.getData().get(position);
        int uid = groupUser.uid;
        // In picker mode the uid is returned as a string together with the nick, and the screen
        // closes without opening a profile.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("uid", String.valueOf(uid)).putExtra("nick", groupUser.nick));
            finish();
            return;
        }
        ProfileRouter.start(getActivity(), getGroupId(), String.valueOf(uid));
    }

    private void loadMore() {
        presenter.loadNextPage();
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        GroupUserListResp.GroupMember groupUser = (GroupUserListResp.GroupMember) this.adapter.getData().get(position);
        // The uid is turned into a string by concatenation, and returning true consumes the long
        // press.
        menuHelper.showMenu(view, groupUser.uid + "", getGroupId(), this);
        return true;
    }
}
