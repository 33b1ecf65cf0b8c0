/*
 * Hosts FriendInfoFragment in fl_container and passes it the uid extra given to start.
 */
package com.lanrafen.chat.feature.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanrafen.chat.R;

import app.net.BaseActivity2;
import app.net.FriendInfoFragment;

/**
 * A friend's info screen: holds FriendInfoFragment for the user id it is started with.
 */
public class UserInfoActivity extends BaseActivity2 {
    public static final String EXTRA_UID = "uid";

    public static void start(Context context, String uid) {
        context.startActivity(new Intent(context, UserInfoActivity.class).putExtra(EXTRA_UID, uid));
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_user_info_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On recreation the FragmentManager restores the fragment itself, so it is added only on
        // first creation. commitNow attaches it before initView returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, FriendInfoFragment.newInstance(getIntent().getStringExtra(EXTRA_UID)))
                    .commitNow();
        }
    }
}
