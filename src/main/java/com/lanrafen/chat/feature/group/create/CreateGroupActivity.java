/*
 * Group creation screen: a friend picker fragment fills the container, and the search field
 * filters it by keyword. The title bar's right button sends the selected uids to create the group.
 * On success it opens the new group's info screen and closes itself; on failure it shows the
 * message.
 */
package com.lanrafen.chat.feature.group.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.chat.main.R;

import com.lanrafen.chat.feature.group.info.GroupInfoActivity;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.request.CreateGroupReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;

import app.net.BaseActivity2;
import app.net.SelectFriendFragment;
import app.net.SimpleCallback;
import app.net.SimpleTextWatcher;
import app.net.ToastUtils;

/**
 * 发起群聊：勾选好友，点创建
 */
public class CreateGroupActivity extends BaseActivity2 {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CreateGroupActivity.class));
    }

    public SelectFriendFragment fragment;
    public WtTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.tio_create_group_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(getString(R.string.group_create));
        titleBar.getTvRight().setText(R.string.group_create_confirm);
        titleBar.getTvRight().setOnClickListener(v -> create());
        // Kept in a field because create reads the picker's selection through its presenter and
        // adapter.
        fragment = SelectFriendFragment.newInstance();
        fragment.setContainerViewId(R.id.fl_container);
        addFragment(fragment);
        EditText et_input = findViewById(R.id.et_input);
        et_input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit, so each keystroke filters the list again.
                fragment.setKeyword(s.toString());
            }
        });
    }

    public void create() {
        // LinkedHashSet keeps tap order, so picking uids 12 then 7 gives "12,7". With nothing
        // picked the string is empty and the request is still sent.
        String uidList = TextUtils.join(",", fragment.presenter.adapter.selectedUids);
        new CreateGroupReq(null, uidList).executeNetworkAsync(new SimpleCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp data) {
                // The new group's numeric id is turned into the string form that
                // GroupInfoActivity.start takes.
                GroupInfoActivity.start(CreateGroupActivity.this, String.valueOf(data.group.id));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
