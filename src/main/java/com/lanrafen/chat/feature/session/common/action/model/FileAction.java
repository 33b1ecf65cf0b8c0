/*
 * Lets the user pick any openable file of any MIME type, and sends the chosen content Uri as a
 * file message.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import app.net.BaseChatFragment;

public class FileAction extends BaseAction {
    public FileAction() {
        super(android.R.drawable.ic_menu_save, R.string.tio_action_file);
    }

    @Override
    public void onClick(BaseChatFragment fragment) {
        startForResult(fragment, new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE));
    }

    @Override
    public void onResult(BaseChatFragment fragment, Intent data) {
        // Runs after the picker returns. The Uri from data.getData() is exactly what the chat
        // fragment sends.
        fragment.sendFile(data.getData(), InnerMsgType.FILE);
    }
}
