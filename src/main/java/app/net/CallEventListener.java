/*
 * Callbacks that CallManager fans out on the main looper: signalling notices arrive as protocol
 * bodies, onConnected follows an agreed reply and onClosed follows the return to idle.
 */
package app.net;

import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;
import com.nortanex.imclient.model.body.webrtc.WxCall02_2CancelNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReqNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall14EndNtf;

/**
 * 通话的事件：信令通知，以及通话接通（onConnected）和结束（onClosed）
 */
public interface CallEventListener {
    void onConnected();

    void onMessage(String message);

    void onDisconnected();

    /**
     * Called both when the server echoes our own outgoing call with its new id and when an
     * incoming call starts ringing.
     */
    void onCall(WxCall02Ntf callNtf);

    void onReplyRequest(WxCall03ReplyReqNtf callReplyReqNtf);

    void onReply(WxCall04ReplyNtf callReplyNtf);

    void onCancel(WxCall02_2CancelNtf callCancelNtf);

    void onEnd(WxCall14EndNtf callEndNtf);

    void onException(Exception e);

    void onClosed();
}
