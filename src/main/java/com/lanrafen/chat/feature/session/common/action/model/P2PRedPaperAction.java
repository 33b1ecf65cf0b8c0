/*
 * Opens the red paper activity for a one-to-one chat and passes the peer's uid string from the
 * session intent as the "toUid" extra.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;

import app.net.BaseChatFragment;

public class P2PRedPaperAction extends BaseAction {
    public P2PRedPaperAction() {
        super(android.R.drawable.ic_menu_send, R.string.tio_action_redpaper);
    }

    @Override
    public void onClick(BaseChatFragment fragment) {
        // Unlike the group variant, this sends a uid rather than a chat link id. It also ignores
        // the result.
        startForResult(fragment, new Intent().setClassName(fragment.requireContext(), REDPAPER_ACTIVITY)
                .putExtra("toUid", fragment.requireActivity().getIntent().getStringExtra(P2PSessionActivity.EXTRA_UID)));
    }
}
