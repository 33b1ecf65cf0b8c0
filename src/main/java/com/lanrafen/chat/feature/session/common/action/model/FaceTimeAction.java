/*
 * Starts a video call with the peer of the current one-to-one session. It differs from the audio
 * call action only in its icon, title and CallReq.TYPE_VIDEO.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;
import com.lanrafen.webrtc.webrtc.data.CallReq;

import app.net.BaseChatFragment;

public class FaceTimeAction extends BaseAction {
    public FaceTimeAction() {
        super(android.R.drawable.ic_menu_view, R.string.tio_action_facetime);
    }

    @Override
    public void onClick(BaseChatFragment fragment) {
        // The uid extra must parse as an int, or Integer.parseInt throws before the call activity
        // opens.
        startForResult(fragment, new Intent().setClassName(fragment.requireContext(), CALL_ACTIVITY)
                .putExtra("call_req", new CallReq(Integer.parseInt(
                fragment.requireActivity().getIntent().getStringExtra(P2PSessionActivity.EXTRA_UID)), CallReq.TYPE_VIDEO)));
    }
}
