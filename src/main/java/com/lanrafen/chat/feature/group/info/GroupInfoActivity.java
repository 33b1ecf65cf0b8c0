/*
 * Hosts the group info screen for one group, whose id travels as the "groupId" intent extra. start
 * writes that extra, and getGroupId reads it back for the presenter. onCreate inflates the layout
 * and creates and initialises a GroupInfoPresenter bound to this view. The presenter then hands
 * back a fragment dispatcher through showFragment, which mounts it into the root layout. onDestroy
 * detaches the presenter.
 */
package com.lanrafen.chat.feature.group.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.chat.main.R;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

import app.net.ActivityEvent2;
import app.net.BaseActivity2;
import app.net.GroupInfoPresenter;
import app.net.GroupInfoView;

public class GroupInfoActivity extends BaseActivity2 implements GroupInfoView {

    public static void start(Context context, String groupId) {
        // A null context or an empty id makes start return silently, so the caller gets no error
        // and no screen opens.
        if (context == null) return;
        if (TextUtils.isEmpty(groupId)) return;
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public GroupInfoPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_group_info_activity);
        presenter = new GroupInfoPresenter(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void showFragment(ActivityEvent2 dispatcher) {
        // The container id has to be set before addFragment, because it tells the dispatcher where
        // to place the fragment.
        dispatcher.setContainerViewId(R.id.ll_rootView);
        super.addFragment(dispatcher);
    }

    public WtTitleBar getTitleBar() {
        return findViewById(R.id.titleBar);
    }
}
