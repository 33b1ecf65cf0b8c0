package com.lanrafen.chat.feature.session.common.action.model;

import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;

import app.net.BaseChatFragment;

public class CallAction extends BaseAction {
    public CallAction() {
        super(android.R.drawable.ic_menu_call, R.string.tio_action_call);
    }

    @Override
    public void onClick(BaseChatFragment fragment) {
        startForResult(fragment, new Intent().setClassName(fragment.requireContext(), CALL_ACTIVITY)
                .putExtra("chatLinkId", fragment.getChatLinkId()).putExtra("type", 1));
    }
}
