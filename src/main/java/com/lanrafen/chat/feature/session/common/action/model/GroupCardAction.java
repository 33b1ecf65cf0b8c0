/*
 * Asks a PICK_CARD activity for a card of cardtype 2, then sends the returned cardid as a card of
 * that same type.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;

import app.net.BaseChatFragment;

public class GroupCardAction extends BaseAction {
    public GroupCardAction() {
        super(android.R.drawable.ic_menu_agenda, R.string.tio_action_group_card);
    }

    @Override
    public void onClick(BaseChatFragment fragment) {
        startForResult(fragment, new Intent(PICK_CARD).putExtra("cardtype", (byte) 2));
    }

    @Override
    public void onResult(BaseChatFragment fragment, Intent data) {
        // A result with no cardid extra falls back to 0, which is still sent.
        fragment.sendCard(data.getIntExtra("cardid", 0), (byte) 2);
    }
}
