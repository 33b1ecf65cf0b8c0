/*
 * Asks a PICK_CARD activity for a card of cardtype 1, then sends the returned cardid as a card of
 * that type.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;

import app.net.BaseChatFragment;

public class UserCardAction extends BaseAction {
    public UserCardAction() {
        super(android.R.drawable.ic_menu_myplaces, R.string.tio_action_user_card);
    }

    @Override
    public void onClick(BaseChatFragment fragment) {
        startForResult(fragment, new Intent(PICK_CARD).putExtra("cardtype", (byte) 1));
    }

    @Override
    public void onResult(BaseChatFragment fragment, Intent data) {
        // The cardtype byte matches the one in the request. A missing cardid is sent as 0.
        fragment.sendCard(data.getIntExtra("cardid", 0), (byte) 1);
    }
}
