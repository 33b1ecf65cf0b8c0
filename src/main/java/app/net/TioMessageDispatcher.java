/*
 * Receives socket events from the IM client and republishes them on the client's dispatcher.
 * Incoming packets are routed by command code. Each listed code casts the body to its expected
 * type before posting, codes in the call range are posted without a cast, and any other code is
 * dropped. Connection changes become TioStateEvent objects, while the send, binary and heartbeat
 * callbacks do nothing.
 */
package app.net;

import com.nortanex.imclient.event.TioState;
import com.nortanex.imclient.model.body.MsgTip;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;
import com.nortanex.imclient.model.body.wx.WxFocusNtf;
import com.nortanex.imclient.model.body.wx.WxFriendChatNtf;
import com.nortanex.imclient.model.body.wx.WxFriendErrorNtf;
import com.nortanex.imclient.model.body.wx.WxFriendMsgResp;
import com.nortanex.imclient.model.body.wx.WxGroupChatNtf;
import com.nortanex.imclient.model.body.wx.WxGroupMsgResp;
import com.nortanex.imclient.model.body.wx.WxGroupOperNtf;
import com.nortanex.imclient.model.body.wx.WxHandshakeResp;
import com.nortanex.imclient.model.body.wx.WxUserOperNtf;
import com.nortanex.imclient.model.body.wx.WxUserSysNtf;

import java.nio.ByteBuffer;

public class TioMessageDispatcher implements TioListener<TioPacket> {
    /**
     * Looked up on every call rather than cached, so events go to whatever dispatcher the
     * singleton holds at that moment.
     */
    public final ImDispatcher getEventBus() {
        return ImClient.getInstance().getDispatcher();
    }

    @Override
    public void onReceived(TioPacket packet) {
        if (packet == null) {
            return;
        }
        // A null body passes every cast and is posted as null; a body of the wrong type for its
        // code throws ClassCastException from this method.
        short cmd = packet.getCommand();
        Object body = packet.getBody();

        // 按命令码把包体分发出去
        if (cmd == 600) {
            getEventBus().post((WxHandshakeResp) body);
        } else if (cmd == 607) {
            getEventBus().post((WxGroupChatNtf) body);
        } else if (cmd == 603) {
            getEventBus().post((WxFriendChatNtf) body);
        } else if (cmd == 700) {
            getEventBus().post((WxUserOperNtf) body);
        } else if (cmd == 701) {
            getEventBus().post((WxFriendErrorNtf) body);
        } else if (cmd == 738) {
            getEventBus().post((WxUserSysNtf) body);
        } else if (cmd == 750) {
            getEventBus().post((WxGroupOperNtf) body);
        } else if (cmd == 605) {
            getEventBus().post((WxFriendMsgResp) body);
        } else if (cmd == 621) {
            getEventBus().post((WxGroupMsgResp) body);
        } else if (cmd == 709) {
            getEventBus().post((WxChatItemInfoResp) body);
        } else if (cmd == 16) {
            getEventBus().post((MsgTip) body);
        } else if (cmd == 777) {
            getEventBus().post((WxFocusNtf) body);
        } else if (cmd >= PacketFactory.CALL && cmd <= PacketFactory.CALL_END) {
            getEventBus().post(body);
        }
    }

    @Override
    public void onSent(TioPacket packet) {
    }

    @Override
    public void onSendFailed(TioPacket packet) {
    }

    @Override
    public void onSending(TioPacket packet) {
    }

    @Override
    public void onBinary(ByteBuffer byteBuffer) {
    }

    @Override
    public void onHeartbeat() {
    }

    @Override
    public void onConnected() {
        getEventBus().post(
                new TioStateEvent(TioState.CONNECT)
        );
    }

    @Override
    public void onDisconnect() {
        getEventBus().post(
                new TioStateEvent(TioState.DISCONNECT)
        );
    }

    /**
     * The exception itself is not forwarded; subscribers only learn that an error state was
     * reached.
     */
    @Override
    public void onError(Exception error) {
        getEventBus().post(
                new TioStateEvent(TioState.ERROR)
        );
    }

    @Override
    public void onConnecting() {
        getEventBus().post(
                new TioStateEvent(TioState.CONNECTING)
        );
    }
}
