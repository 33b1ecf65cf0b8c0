/*
 * Shows a user's nick and account once UserDetailPresenter delivers them to onUserInfoLoaded. The
 * applyId extra alone decides which actions appear. With it, accept and refuse pass that id to the
 * presenter; without it, the add button sends an application through UserFriendApi. Both helpers
 * are released in onDestroy.
 */
package com.lanrafen.chat.feature.user.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrafen.chat.R;
import com.nortanex.httpclient.model.response.FriendApplyResp;
import com.nortanex.httpclient.model.response.UserInfoResp;

import app.net.BaseActivity2;
import app.net.BaseLoader;
import app.net.TextFormatter;
import app.net.ToastUtils;
import app.net.UserDetailPresenter;
import app.net.UserDetailView;
import app.net.UserFriendApi;

/**
 * A user who is not a friend: send a friend application, or, opened from an application, accept or refuse it.
 */
public class UserDetailActivity extends BaseActivity2 implements UserDetailView {
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_APPLY_ID = "applyId";
    /**
     * Sent as the deal status: "1" accepts and "2" refuses.
     */
    public static final String STATUS_ACCEPT = "1";
    public static final String STATUS_REFUSE = "2";

    public UserDetailPresenter presenter;
    private final UserFriendApi userFriendApi = new UserFriendApi();
    public TextView nickView;
    public TextView accountView;
    public TextView addButton;
    public TextView acceptButton;
    public TextView refuseButton;

    /**
     * applyId may be null, which opens the screen in add mode.
     */
    public static void start(Context context, String uid, String applyId) {
        context.startActivity(new Intent(context, UserDetailActivity.class)
                .putExtra(EXTRA_UID, uid)
                .putExtra(EXTRA_APPLY_ID, applyId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_user_detail_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        nickView = findViewById(R.id.tv_nick);
        accountView = findViewById(R.id.tv_account);
        addButton = findViewById(R.id.tv_add);
        acceptButton = findViewById(R.id.tv_accept);
        refuseButton = findViewById(R.id.tv_refuse);
        presenter = new UserDetailPresenter(this);
        presenter.loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        userFriendApi.release();
    }

    @Override
    public void resetViews() {
        nickView.setText("");
        accountView.setText("");
    }

    @Override
    public void initViews() {
        String applyId = getIntent().getStringExtra(EXTRA_APPLY_ID);
        // A null applyId means the screen was not opened from an application. Example:
        // ApplyListActivity always passes the application id, so only accept and refuse show.
        boolean fromApply = applyId != null;
        addButton.setVisibility(fromApply ? View.GONE : View.VISIBLE);
        acceptButton.setVisibility(fromApply ? View.VISIBLE : View.GONE);
        refuseButton.setVisibility(fromApply ? View.VISIBLE : View.GONE);
        addButton.setOnClickListener(this::onAddClick);
        // The presenter gets the clicked view along with the id and status.
        acceptButton.setOnClickListener(v -> presenter.acceptDealApply(applyId, STATUS_ACCEPT, v));
        refuseButton.setOnClickListener(v -> presenter.acceptDealApply(applyId, STATUS_REFUSE, v));
    }

    private void onAddClick(View view) {
        // The button is disabled while the request runs and re-enabled only on failure. After a
        // success it stays disabled, so this screen cannot send a second application.
        view.setEnabled(false);
        // The uid extra must be a decimal integer string, or Integer.parseInt throws. The greeting
        // is sent empty.
        userFriendApi.applyFriend(Integer.parseInt(getUid()), "", new BaseLoader.Callback<FriendApplyResp>() {
            @Override
            public void onSuccess(FriendApplyResp data) {
                ToastUtils.show(getString(R.string.tio_apply_sent));
            }

            @Override
            public void onFailure(String msg) {
                view.setEnabled(true);
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public String getUid() {
        return getIntent().getStringExtra(EXTRA_UID);
    }

    @Override
    public void onUserInfoLoaded(UserInfoResp userInfo) {
        nickView.setText(TextFormatter.format(userInfo.nick));
        accountView.setText(TextFormatter.format(userInfo.loginname));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void onDealApplySuccess() {
        ToastUtils.show(getString(R.string.tio_apply_dealt));
        // Closing returns to the previous screen.
        finish();
    }
}
