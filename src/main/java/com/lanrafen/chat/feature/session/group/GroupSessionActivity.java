package com.lanrafen.chat.feature.session.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanrafen.chat.R;

import app.net.GroupChatFragment;

/**
 * 群聊会话
 */
public class GroupSessionActivity extends AppCompatActivity {
    public static final String EXTRA_CHAT_LINK_ID = "chatLinkId";

    public static void start(Context context, String chatLinkId) {
        Intent intent = new Intent(context, GroupSessionActivity.class);
        intent.putExtra(EXTRA_CHAT_LINK_ID, chatLinkId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_session_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, GroupChatFragment.newInstance(getIntent().getStringExtra(EXTRA_CHAT_LINK_ID)))
                    .commitNow();
        }
    }

    public GroupChatFragment getChatFragment() {
        return (GroupChatFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
