/*
 * Implements every CallEventListener callback with an empty body, so a listener can extend it and
 * override only the call events it needs.
 */
package app.net;

import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;
import com.nortanex.imclient.model.body.webrtc.WxCall02_2CancelNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReqNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall14EndNtf;

public class CallEventAdapter implements CallEventListener {
    @Override
    public void onConnected() {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onCall(WxCall02Ntf callNtf) {

    }

    @Override
    public void onReplyRequest(WxCall03ReplyReqNtf callReplyReqNtf) {

    }

    @Override
    public void onReply(WxCall04ReplyNtf callReplyNtf) {

    }

    @Override
    public void onCancel(WxCall02_2CancelNtf callCancelNtf) {

    }

    @Override
    public void onEnd(WxCall14EndNtf callEndNtf) {

    }

    /**
     * Exceptions are silently ignored unless a subclass overrides this method.
     */
    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onClosed() {

    }
}
