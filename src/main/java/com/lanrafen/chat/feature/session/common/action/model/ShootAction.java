/*
 * Asks a camera app to record a video, and sends the Uri it returns as a video message.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import android.content.Intent;
import android.provider.MediaStore;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import app.net.BaseChatFragment;

public class ShootAction extends BaseAction {
    public ShootAction() {
        super(android.R.drawable.ic_menu_camera, R.string.tio_action_shoot);
    }

    @Override
    public void onClick(BaseChatFragment fragment) {
        // If no app can handle the capture intent, startForResult shows a toast instead of opening
        // anything.
        startForResult(fragment, new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
    }

    @Override
    public void onResult(BaseChatFragment fragment, Intent data) {
        fragment.sendFile(data.getData(), InnerMsgType.VIDEO);
    }
}
