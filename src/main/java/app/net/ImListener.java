/*
 * Packet listener that updates local state from incoming IM packets and then hands every packet to
 * TioMessageDispatcher. An accepted handshake records the user's uid and starts a session sync.
 * Friend and group chat notices are written to the local chat list on the SDK's thread. Chat item
 * info is cached per chat link for later use as session names. Group operation notices go to
 * GroupOperNotifier.
 */
package app.net;

import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;
import com.nortanex.imclient.model.body.wx.WxFriendChatNtf;
import com.nortanex.imclient.model.body.wx.WxGroupChatNtf;
import com.nortanex.imclient.model.body.wx.WxGroupOperNtf;
import com.nortanex.imclient.model.body.wx.WxHandshakeResp;
import com.nortanex.imclient.model.body.wx.internal.ChatItems;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's listener on the IM connection: keeps the local chat list up to date with what arrives
 * (and syncs the sessions after each accepted handshake), then dispatches every packet to the event bus.
 */
public class ImListener extends TioMessageDispatcher {
    public static final int CHAT_MODE_P2P = 1;
    public static final int CHAT_MODE_GROUP = 2;

    /**
     * The uid from the last accepted handshake, or null before any handshake; it decides which
     * messages count as unread.
     */
    private volatile Integer currentUid;
    /**
     * Chat-link id → server chat item info. It fills bizid and name for sessions that have no
     * bizid yet.
     */
    private final Map<String, ChatItems> chatItems = new ConcurrentHashMap<>();

    @Override
    public void onReceived(TioPacket packet) {
        if (packet != null) {
            Object body = packet.getBody();
            if (body instanceof WxHandshakeResp && ((WxHandshakeResp) body).result == WxHandshakeResp.OK) {
                currentUid = ((WxHandshakeResp) body).uid;
                // Runs after every accepted handshake, reconnects included, so each new connection
                // resyncs the sessions.
                SynchronizationManager.getInstance().syncAsync();
            } else if (body instanceof WxFriendChatNtf) {
                WxFriendChatNtf ntf = (WxFriendChatNtf) body;
                ImSdk.post(() -> saveLastMessage(ntf.chatlinkid, CHAT_MODE_P2P, null, ntf.mid, ntf.uid, ntf.nick, ntf.c, ntf.t));
            } else if (body instanceof WxGroupChatNtf) {
                WxGroupChatNtf ntf = (WxGroupChatNtf) body;
                // A group message's numeric mid is turned into a string, and its sender comes from
                // f and its group from g.
                ImSdk.post(() -> saveLastMessage(ntf.chatlinkid, CHAT_MODE_GROUP, ntf.g, String.valueOf(ntf.mid), ntf.f, ntf.nick, ntf.c, ntf.t));
            } else if (body instanceof WxChatItemInfoResp) {
                WxChatItemInfoResp info = (WxChatItemInfoResp) body;
                // An item with null data is skipped and any cached entry is kept.
                if (info.data != null) {
                    chatItems.put(info.chatlinkid, info.data);
                }
            } else if (body instanceof WxGroupOperNtf) {
                GroupOperNotifier.getInstance().onNotify((WxGroupOperNtf) body);
            }
        }
        // Every packet, whether or not a branch above handled it, goes on to the superclass.
        super.onReceived(packet);
    }

    /**
     * 会话的最后一条消息写入本地会话列表；别人发来的消息计入未读数；群号、单聊对方的 uid 记为会话的 bizid，单聊会话没有名称时用对方昵称；
     * 没有 bizid 的会话取服务器推来的会话信息（709）中的 bizid 和名称。
     */
    public final void saveLastMessage(String chatLinkId, int chatMode, String groupId, String mid, Integer fromUid,
                                      String nick, String content, Long time) {
        // A message without a chat-link id is dropped; otherwise an unknown link gets a new
        // ChatList in the given mode.
        if (chatLinkId == null) {
            return;
        }
        ChatList chatList = ChatLinkRepository.findById(chatLinkId);
        if (chatList == null) {
            chatList = new ChatList();
            chatList.setId(chatLinkId);
            chatList.setChatmode(chatMode);
        }
        chatList.setLastmsgid(mid);
        // A missing sender is stored as uid 0.
        chatList.setLastmsguid(fromUid == null ? 0 : fromUid);
        chatList.setFromnick(nick);
        chatList.setMsgresume(content);
        // Milliseconds are formatted in the device's default time zone; a null time clears the
        // send time.
        chatList.setSendtime(time == null ? null
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time)));
        Integer uid = currentUid;
        // A group session gets its bizid from the group id first, so the cached info below does
        // not override it.
        if (groupId != null) {
            chatList.setBizid(groupId);
        }
        ChatItems item = chatItems.get(chatLinkId);
        if (item != null && chatList.getBizid() == null) {
            chatList.setBizid(item.bizid);
            chatList.setName(item.name);
        }
        // Example: currentUid 7 and fromUid 5 increase the unread count by 1, and a P2P session's
        // bizid becomes "5". When fromUid is 7 nothing changes. Before any handshake currentUid is
        // null, so every message with a sender counts as unread.
        if (fromUid != null && !fromUid.equals(uid)) {
            chatList.setNotreadcount(chatList.getNotreadcount() + 1);
            if (chatMode == CHAT_MODE_P2P) {
                chatList.setBizid(String.valueOf(fromUid));
                // The nick is used only when neither the stored session nor the cached info gave a
                // name.
                if (chatList.getName() == null) {
                    chatList.setName(nick);
                }
            }
        }
        ChatLinkRepository.save(chatList);
        // Saved first and then published, so anyone handling the update event finds the stored
        // row.
        NotifyPublisher.publish(ChatLinkMapper.toUpdateEvent(chatList));
    }
}
