/*
 * Opens a one-to-one chat from a uid. The activity hands itself to ChatPresenter4 and asks it to
 * load the chat for the uid extra. onChatActivated adds P2PChatFragment for the given chat link
 * id, and onChatInfoResp sets the title from the response.
 */
package com.lanrafen.chat.feature.session.p2p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanrafen.chat.R;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;

import app.net.ChatPresenter4;
import app.net.P2PChatFragment;
import app.net.PickerItem;

/**
 * 单聊会话：先激活与对方的会话，得到会话 id 后显示消息界面
 */
public class P2PSessionActivity extends AppCompatActivity implements PickerItem {
    /**
     * The action panel entries also read this extra to learn the peer, and the call entries need
     * it to parse as a decimal int.
     */
    public static final String EXTRA_UID = "uid";

    public ChatPresenter4 presenter;

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, P2PSessionActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_session_activity);
        presenter = new ChatPresenter4(this);
        presenter.loadChatInfoByUser(getIntent().getStringExtra(EXTRA_UID));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the one right after onCreate.
        presenter.refreshChatInfo();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onChatActivated(String chatLinkId) {
        // The fragment is added only once, however often the chat is activated.
        // commitAllowingStateLoss lets the add go through even if the callback arrives after state
        // was saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, P2PChatFragment.newInstance(chatLinkId))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onChatInfoResp(WxChatItemInfoResp resp) {
        // A null response or null data leaves the title unchanged.
        if (resp != null && resp.data != null) {
            setTitle(resp.data.name);
        }
    }

    @Override
    public void openChatInfo() {
    }

    public P2PChatFragment getChatFragment() {
        return (P2PChatFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
