/*
 * Holds the chat protocol's command codes and two static tables filled once at class load: the
 * command to send for each request body class, and the body class to decode for each received
 * command. create wraps an outgoing body in a TioPacket with its code, and newClientCodec gives a
 * PacketCodec backed by the receive table. Several codes serve both ways with different body
 * types, so when a code is added or changed, both tables must be kept in step.
 */
package app.net;

import com.nortanex.imclient.model.body.HandshakeReq;
import com.nortanex.imclient.model.body.MsgTip;
import com.nortanex.imclient.model.body.webrtc.WxCall01Req;
import com.nortanex.imclient.model.body.webrtc.WxCall02Ntf;
import com.nortanex.imclient.model.body.webrtc.WxCall02_1CancelReq;
import com.nortanex.imclient.model.body.webrtc.WxCall02_2CancelNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReq;
import com.nortanex.imclient.model.body.webrtc.WxCall03ReplyReqNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall04ReplyNtf;
import com.nortanex.imclient.model.body.webrtc.WxCall13EndReq;
import com.nortanex.imclient.model.body.webrtc.WxCall14EndNtf;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;
import com.nortanex.imclient.model.body.wx.WxFocusNtf;
import com.nortanex.imclient.model.body.wx.WxFriendChatNtf;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;
import com.nortanex.imclient.model.body.wx.WxFriendErrorNtf;
import com.nortanex.imclient.model.body.wx.WxFriendMsgReq;
import com.nortanex.imclient.model.body.wx.WxFriendMsgResp;
import com.nortanex.imclient.model.body.wx.WxGroupChatNtf;
import com.nortanex.imclient.model.body.wx.WxGroupChatReq;
import com.nortanex.imclient.model.body.wx.WxGroupMsgReq;
import com.nortanex.imclient.model.body.wx.WxGroupMsgResp;
import com.nortanex.imclient.model.body.wx.WxGroupOperNtf;
import com.nortanex.imclient.model.body.wx.WxHandshakeResp;
import com.nortanex.imclient.model.body.wx.WxUserOperNtf;
import com.nortanex.imclient.model.body.wx.WxUserSysNtf;

import java.util.HashMap;
import java.util.Map;

/**
 * 命令码与包体类型。请求与其响应或通知使用同一个命令码。
 */
public class PacketFactory {
    /**
     * Codes are shorts because the frame header stores the command in two bytes, so each must fit
     * -32768..32767.
     */
    public static final short HANDSHAKE = 600;
    public static final short FRIEND_CHAT = 603;
    public static final short FRIEND_MSG = 605;
    public static final short GROUP_CHAT = 607;
    public static final short GROUP_MSG = 621;
    /**
     * USER_OPER through MSG_TIP appear only in the receive table; no request class maps to them.
     */
    public static final short USER_OPER = 700;
    public static final short FRIEND_ERROR = 701;
    public static final short CHAT_ITEM_INFO = 709;
    public static final short USER_SYS = 738;
    public static final short GROUP_OPER = 750;
    public static final short FOCUS = 777;
    public static final short MSG_TIP = 16;
    public static final short CALL = 801;
    public static final short CALL_CANCEL = 802;
    public static final short CALL_REPLY = 803;
    /**
     * Receive-only as well; no request class maps to it.
     */
    public static final short CALL_REPLY_NTF = 804;
    public static final short CALL_END = 813;

    /**
     * Nine request body classes, each mapped to the code it is sent with.
     */
    private static final Map<Class<?>, Short> REQUEST_COMMANDS = new HashMap<>();
    /**
     * Keys are boxed Short, so a lookup must pass a short; an int boxes to Integer and never
     * matches.
     */
    private static final Map<Short, Class<?>> RECEIVED_TYPES = new HashMap<>();

    static {
        REQUEST_COMMANDS.put(HandshakeReq.class, HANDSHAKE);
        REQUEST_COMMANDS.put(WxFriendChatReq.class, FRIEND_CHAT);
        REQUEST_COMMANDS.put(WxGroupChatReq.class, GROUP_CHAT);
        REQUEST_COMMANDS.put(WxFriendMsgReq.class, FRIEND_MSG);
        REQUEST_COMMANDS.put(WxGroupMsgReq.class, GROUP_MSG);
        REQUEST_COMMANDS.put(WxCall01Req.class, CALL);
        REQUEST_COMMANDS.put(WxCall02_1CancelReq.class, CALL_CANCEL);
        REQUEST_COMMANDS.put(WxCall03ReplyReq.class, CALL_REPLY);
        REQUEST_COMMANDS.put(WxCall13EndReq.class, CALL_END);

        // Where a code is in both tables, the received type differs from the sent one: 603 sends
        // WxFriendChatReq but decodes WxFriendChatNtf.
        RECEIVED_TYPES.put(HANDSHAKE, WxHandshakeResp.class);
        RECEIVED_TYPES.put(FRIEND_CHAT, WxFriendChatNtf.class);
        RECEIVED_TYPES.put(FRIEND_MSG, WxFriendMsgResp.class);
        RECEIVED_TYPES.put(GROUP_CHAT, WxGroupChatNtf.class);
        RECEIVED_TYPES.put(GROUP_MSG, WxGroupMsgResp.class);
        RECEIVED_TYPES.put(USER_OPER, WxUserOperNtf.class);
        RECEIVED_TYPES.put(FRIEND_ERROR, WxFriendErrorNtf.class);
        RECEIVED_TYPES.put(CHAT_ITEM_INFO, WxChatItemInfoResp.class);
        RECEIVED_TYPES.put(USER_SYS, WxUserSysNtf.class);
        RECEIVED_TYPES.put(GROUP_OPER, WxGroupOperNtf.class);
        RECEIVED_TYPES.put(FOCUS, WxFocusNtf.class);
        RECEIVED_TYPES.put(MSG_TIP, MsgTip.class);
        RECEIVED_TYPES.put(CALL, WxCall02Ntf.class);
        RECEIVED_TYPES.put(CALL_CANCEL, WxCall02_2CancelNtf.class);
        RECEIVED_TYPES.put(CALL_REPLY, WxCall03ReplyReqNtf.class);
        RECEIVED_TYPES.put(CALL_REPLY_NTF, WxCall04ReplyNtf.class);
        RECEIVED_TYPES.put(CALL_END, WxCall14EndNtf.class);
    }

    /**
     * body must not be null, since getClass would throw NullPointerException.
     */
    public static TioPacket create(Object body) {
        // getClass is exact, so a subclass of a listed request class finds no command and this
        // throws.
        Short command = REQUEST_COMMANDS.get(body.getClass());
        if (command == null) {
            throw new IllegalArgumentException("no command for " + body.getClass().getName());
        }
        return new TioPacket(command, body);
    }

    /**
     * 客户端收到的报文的编解码器。
     */
    public static PacketCodec newClientCodec() {
        // The codec keeps this very map, not a copy; nothing outside the static block changes it.
        return new PacketCodec(RECEIVED_TYPES);
    }
}
