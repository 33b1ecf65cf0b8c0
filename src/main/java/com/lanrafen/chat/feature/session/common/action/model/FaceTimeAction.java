package com.lanrafen.chat.feature.session.common.action.model;

import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;

import app.net.BaseChatFragment;

public class FaceTimeAction extends BaseAction {
    public FaceTimeAction() {
        super(android.R.drawable.ic_menu_view, R.string.tio_action_facetime);
    }

    @Override
    public void onClick(BaseChatFragment fragment) {
        startForResult(fragment, new Intent().setClassName(fragment.requireContext(), CALL_ACTIVITY)
                .putExtra("chatLinkId", fragment.getChatLinkId()).putExtra("type", 2));
    }
}
