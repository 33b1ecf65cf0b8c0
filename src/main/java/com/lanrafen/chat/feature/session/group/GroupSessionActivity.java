/*
 * Opens a group chat for the chat link id in the intent. It adds GroupChatFragment on first
 * creation and asks the server for the chat's info so the chat's name can become the title.
 */
package com.lanrafen.chat.feature.session.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanrafen.chat.R;
import com.nortanex.httpclient.model.request.ChatInfoReq;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

import app.net.GroupChatFragment;
import app.net.ResponseCallback;

/**
 * 群聊会话：标题为群名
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
        // On recreation the fragment manager restores the fragment itself, so it is added only
        // when there is no saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, GroupChatFragment.newInstance(getIntent().getStringExtra(EXTRA_CHAT_LINK_ID)))
                    .commitNow();
        }
        // The request is tagged with this activity as its cancel tag. Only onSuccess is handled
        // here, so the title is set only when the info arrives.
        new ChatInfoReq(getIntent().getStringExtra(EXTRA_CHAT_LINK_ID)).setCancelTag(this).executeAsync(new ResponseCallback<WxChatItemInfoResp>() {
            @Override
            public void onSuccess(WxChatItemInfoResp resp) {
                setTitle(resp.data.name);
            }
        });
    }

    public GroupChatFragment getChatFragment() {
        return (GroupChatFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
