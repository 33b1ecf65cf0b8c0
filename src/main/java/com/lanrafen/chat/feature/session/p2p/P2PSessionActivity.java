package com.lanrafen.chat.feature.session.p2p;

import android.content.Context;
import android.content.Intent;

import app.net.BaseActivity2;

/**
 * The one-to-one session with a user, started with the user's id.
 */
public class P2PSessionActivity extends BaseActivity2 {
    public static final String EXTRA_UID = "uid";

    public static void start(Context context, String uid) {
        context.startActivity(new Intent(context, P2PSessionActivity.class).putExtra(EXTRA_UID, uid));
    }
}
