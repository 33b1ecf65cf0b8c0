/*
 * Opens the transfer flow for the one-to-one peer through ChatPresenter, with no activity result
 * involved.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;

import app.net.BaseChatFragment;
import app.net.ChatPresenter;
import app.net.TransferInfo;

public class TransferAction extends BaseAction {
    public TransferAction() {
        super(android.R.drawable.ic_menu_share, R.string.tio_action_transfer);
    }

    @Override
    public void onClick(BaseChatFragment fragment) {
        TransferInfo info = new TransferInfo();
        // The name field carries the peer's uid from the session intent, while the nickname is the
        // activity title.
        info.setName(fragment.requireActivity().getIntent().getStringExtra(P2PSessionActivity.EXTRA_UID));
        // String.valueOf turns a null title into the text "null".
        info.setNickname(String.valueOf(fragment.requireActivity().getTitle()));
        new ChatPresenter(fragment).openTransfer(info);
    }
}
