/*
 * Opens a content picker limited to image MIME types, and sends the chosen Uri as an image
 * message.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import app.net.BaseChatFragment;

public class ImageAction extends BaseAction {
    public ImageAction() {
        super(android.R.drawable.ic_menu_gallery, R.string.tio_action_image);
    }

    @Override
    public void onClick(BaseChatFragment fragment) {
        startForResult(fragment, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    @Override
    public void onResult(BaseChatFragment fragment, Intent data) {
        // Takes the same path as files; only the InnerMsgType.IMAGE tag differs, so the fragment
        // handles the Uri as an image.
        fragment.sendFile(data.getData(), InnerMsgType.IMAGE);
    }
}
