package stub.im;

import com.google.gson.Gson;
import com.nortanex.imclient.model.body.HandshakeReq;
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
import com.nortanex.imclient.model.body.wx.msg.MsgContents;
import com.nortanex.imclient.model.body.wx.internal.ChatItems;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;

import app.net.PacketCodec;
import app.net.PacketFactory;
import app.net.TioPacket;

/**
 * Stand-in for the IM socket server. Speaks the app's packet format (PacketCodec), takes a
 * handshake whose token the {@link TokenRegistry} knows and refuses any other, relays friend (603)
 * and group (607) messages to the connected members of the chat link and keeps them for sync,
 * answers a message to a link the sender isn't in with 701, answers history requests (605/621) with
 * the kept messages before a message id, newest {@value #PAGE_SIZE} first, and pushes the other notifications
 * (700, 709, 738, 750, 777, 16) it is handed. Pictures, videos, voice and files come through the API server
 * ({@link #post}); a card request (cardid) becomes a card message named by {@link #cardNames}; kept messages are
 * forwarded to other links ({@link #forward}). What a member wasn't connected for (messages, links left) is kept for
 * that member's sync until acknowledged. A group's members hear of it (607 tip, 750 with its name) when they join.
 */
public class ImServer {
    public static final int PAGE_SIZE = 20;
    private static final Gson GSON = new Gson();
    private static final Map<Short, Class<?>> REQUEST_TYPES = new HashMap<>();

    static {
        REQUEST_TYPES.put(PacketFactory.HANDSHAKE, HandshakeReq.class);
        REQUEST_TYPES.put(PacketFactory.FRIEND_CHAT, WxFriendChatReq.class);
        REQUEST_TYPES.put(PacketFactory.GROUP_CHAT, WxGroupChatReq.class);
        REQUEST_TYPES.put(PacketFactory.FRIEND_MSG, WxFriendMsgReq.class);
        REQUEST_TYPES.put(PacketFactory.GROUP_MSG, WxGroupMsgReq.class);
        CallRelay.addRequestTypes(REQUEST_TYPES);
    }

    private final TokenRegistry tokens;
    private final PacketCodec codec = new PacketCodec(REQUEST_TYPES);
    private final Map<Integer, Set<Integer>> members = new ConcurrentHashMap<>();
    private final Set<Integer> groups = new CopyOnWriteArraySet<>();
    private final Map<Integer, List<Kept>> kept = new ConcurrentHashMap<>();
    private final Map<Integer, List<Kept>> pending = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> left = new ConcurrentHashMap<>();
    private final Map<Integer, String> names = new ConcurrentHashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final AtomicLong mids = new AtomicLong();
    private final CallRelay calls = new CallRelay(this);
    private ServerSocket serverSocket;
    /** The name of a card: (cardtype, id) to the user's or group's name; (1, uid) also names a message's sender. */
    public volatile BiFunction<Byte, Integer, String> cardNames = (type, id) -> null;

    public ImServer(TokenRegistry tokens) {
        this.tokens = tokens;
    }

    /**
     * Listens on 127.0.0.1 on a free port.
     */
    public int start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "im-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Connection connection : connections) {
            connection.close();
        }
    }

    public void addFriendLink(int chatLinkId, int uid, int friendUid) {
        members.put(chatLinkId, new CopyOnWriteArraySet<>(List.of(uid, friendUid)));
    }

    public void addGroupLink(int chatLinkId, int... uids) {
        Set<Integer> set = new CopyOnWriteArraySet<>();
        for (int uid : uids) {
            set.add(uid);
        }
        members.put(chatLinkId, set);
        groups.add(chatLinkId);
    }

    /**
     * Adds the users to the group's link (opening it), tells every member the group's name and member count (750) and
     * relays the tip (607 from the system, sent as the inviter) to all members.
     */
    public void joinGroup(int chatLinkId, String name, int inviter, String tip, List<Integer> uids) {
        names.put(chatLinkId, name);
        groups.add(chatLinkId);
        Set<Integer> set = members.computeIfAbsent(chatLinkId, id -> new CopyOnWriteArraySet<>());
        set.add(inviter);
        set.addAll(uids);
        long mid = mids.incrementAndGet();
        WxGroupChatNtf ntf = new WxGroupChatNtf();
        ntf.chatlinkid = String.valueOf(chatLinkId);
        ntf.g = ntf.chatlinkid;
        ntf.mid = mid;
        ntf.f = inviter;
        ntf.c = tip;
        ntf.t = System.currentTimeMillis();
        ntf.ct = 1;
        ntf.sendbysys = 1;
        relay(chatLinkId, mid, inviter, ntf.c, ntf.t, PacketFactory.GROUP_CHAT, ntf);
        WxGroupOperNtf oper = new WxGroupOperNtf();
        oper.chatlinkid = ntf.chatlinkid;
        oper.g = ntf.chatlinkid;
        oper.chatItems = new ChatItems();
        oper.chatItems.chatlinkid = ntf.chatlinkid;
        oper.chatItems.name = name;
        oper.chatItems.joinnum = set.size();
        for (int uid : set) {
            push(uid, PacketFactory.GROUP_OPER, oper);
        }
    }

    /**
     * Takes the user out of the link and tells them (750 with the oper, 1: group dissolved, 5: left it), or keeps
     * that for their sync.
     */
    public void removeMember(int chatLinkId, int uid, int operCode) {
        Set<Integer> set = members.get(chatLinkId);
        if (set == null || !set.remove(uid)) {
            return;
        }
        WxGroupOperNtf oper = new WxGroupOperNtf();
        oper.oper = operCode;
        oper.chatlinkid = String.valueOf(chatLinkId);
        oper.g = oper.chatlinkid;
        if (!push(uid, PacketFactory.GROUP_OPER, oper)) {
            left.computeIfAbsent(uid, id -> new CopyOnWriteArraySet<>()).add(chatLinkId);
        }
    }

    public boolean isOnline(int uid) {
        for (Connection connection : connections) {
            if (connection.uid != null && connection.uid == uid) {
                return true;
            }
        }
        return false;
    }

    public boolean isGroup(int chatLinkId) {
        return groups.contains(chatLinkId);
    }

    public String nameOf(int chatLinkId) {
        return names.get(chatLinkId);
    }

    /**
     * What the user wasn't connected for: the messages, oldest first.
     */
    public List<Kept> pendingFor(int uid) {
        return new ArrayList<>(pending.getOrDefault(uid, List.of()));
    }

    /**
     * The links the user was taken out of while not connected.
     */
    public List<Integer> leftBy(int uid) {
        return new ArrayList<>(left.getOrDefault(uid, Set.of()));
    }

    /**
     * The user has synced up to the message id: forgets their pending messages up to it and the links they left.
     */
    public void acknowledge(int uid, long ridMax) {
        List<Kept> list = pending.get(uid);
        if (list != null) {
            list.removeIf(message -> message.mid <= ridMax);
        }
        left.remove(uid);
    }

    /**
     * Sends a notification to every connection of the user.
     */
    public boolean push(int uid, short command, Object body) {
        TioPacket packet = new TioPacket(command, body);
        boolean sent = false;
        for (Connection connection : connections) {
            if (connection.uid != null && connection.uid == uid) {
                connection.send(packet);
                sent = true;
            }
        }
        return sent;
    }

    /**
     * Tells the user (700) that another user changed the user's friends or friend applications.
     */
    public void userOper(int uid, int oper, int otherUid) {
        WxUserOperNtf ntf = new WxUserOperNtf();
        ntf.oper = oper;
        ntf.uid = otherUid;
        push(uid, PacketFactory.USER_OPER, ntf);
    }

    /**
     * Sends a message of the user on the link with its content (MsgContents.Video, Image, Audio, File or Card), as
     * the user's own chat request would; false when the user isn't in the link.
     */
    public boolean post(int uid, int chatLinkId, int ct, String c, Object content) {
        boolean group = groups.contains(chatLinkId);
        if (!isMember(chatLinkId, uid, group)) {
            return false;
        }
        long mid = mids.incrementAndGet();
        if (group) {
            WxGroupChatNtf ntf = new WxGroupChatNtf();
            ntf.chatlinkid = ntf.g = String.valueOf(chatLinkId);
            ntf.mid = mid;
            ntf.f = uid;
            ntf.nick = cardNames.apply((byte) 1, uid);
            ntf.c = c;
            ntf.t = System.currentTimeMillis();
            ntf.ct = ct;
            attach(ntf, content);
            relay(chatLinkId, mid, uid, ntf.c, ntf.t, PacketFactory.GROUP_CHAT, ntf);
        } else {
            WxFriendChatNtf ntf = new WxFriendChatNtf();
            ntf.chatlinkid = String.valueOf(chatLinkId);
            ntf.mid = String.valueOf(mid);
            ntf.uid = uid;
            ntf.nick = cardNames.apply((byte) 1, uid);
            ntf.c = c;
            ntf.t = System.currentTimeMillis();
            ntf.ct = ct;
            attach(ntf, content);
            relay(chatLinkId, mid, uid, ntf.c, ntf.t, PacketFactory.FRIEND_CHAT, ntf);
        }
        return true;
    }

    /**
     * Sends the kept message mid of the link fromLink again, from the user on the link toLink; false when the
     * user isn't in fromLink or the message isn't there.
     */
    public boolean forward(int uid, int fromLink, String mid, int toLink) {
        if (!isMember(fromLink, uid, groups.contains(fromLink))) {
            return false;
        }
        for (Kept message : kept.getOrDefault(fromLink, List.of())) {
            if (String.valueOf(message.mid).equals(mid)) {
                if (message.body instanceof WxFriendChatNtf) {
                    WxFriendChatNtf ntf = (WxFriendChatNtf) message.body;
                    return post(uid, toLink, ntf.ct, ntf.c, firstOf(ntf.vc, ntf.ic, ntf.ac, ntf.fc, ntf.cardc));
                }
                WxGroupChatNtf ntf = (WxGroupChatNtf) message.body;
                return post(uid, toLink, ntf.ct, ntf.c, firstOf(ntf.vc, ntf.ic, ntf.ac, ntf.fc, ntf.cardc));
            }
        }
        return false;
    }

    private static Object firstOf(Object... contents) {
        for (Object content : contents) {
            if (content != null) {
                return content;
            }
        }
        return null;
    }

    /** Puts the content in the notification's field for its kind (vc, ic, ac, fc, red or cardc). */
    private static void attach(Object ntf, Object content) {
        if (content == null) {
            return;
        }
        String field = content instanceof MsgContents.Video ? "vc" : content instanceof MsgContents.Image ? "ic"
                : content instanceof MsgContents.Audio ? "ac" : content instanceof MsgContents.File ? "fc"
                : content instanceof MsgContents.RedPaper ? "red" : "cardc";
        try {
            ntf.getClass().getField(field).set(ntf, content);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private MsgContents.Card card(Integer cardid, Byte cardtype) {
        MsgContents.Card card = new MsgContents.Card();
        card.bizid = String.valueOf(cardid);
        card.cardtype = cardtype;
        card.bizname = cardNames.apply(cardtype, cardid);
        return card;
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Connection connection = new Connection(serverSocket.accept());
                connections.add(connection);
                Thread reader = new Thread(connection::read, "im-server-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(int chatLinkId, long mid, int from, String c, long t, short command, Object body) {
        Kept message = new Kept(chatLinkId, mid, from, c, t, body);
        kept.computeIfAbsent(chatLinkId, id -> new CopyOnWriteArrayList<>()).add(message);
        for (int uid : members.get(chatLinkId)) {
            if (!push(uid, command, body)) {
                pending.computeIfAbsent(uid, id -> new CopyOnWriteArrayList<>()).add(message);
            }
        }
    }

    /**
     * The kept messages of the link before the message id (all when null), newest first, one page.
     */
    private List<Object> page(int chatLinkId, String startmid) {
        long before = startmid == null ? Long.MAX_VALUE : Long.parseLong(startmid);
        List<Object> result = new ArrayList<>();
        List<Kept> list = kept.getOrDefault(chatLinkId, List.of());
        for (int i = list.size() - 1; i >= 0 && result.size() < PAGE_SIZE; i--) {
            if (list.get(i).mid < before) {
                result.add(list.get(i).body);
            }
        }
        return result;
    }

    private boolean isMember(Integer chatLinkId, int uid, boolean group) {
        if (chatLinkId == null || groups.contains(chatLinkId) != group) {
            return false;
        }
        Set<Integer> set = members.get(chatLinkId);
        return set != null && set.contains(uid);
    }

    /**
     * A kept message: its link, id, sender, text and time, and the notification it went out as.
     */
    public static final class Kept {
        public final int chatLinkId;
        public final long mid;
        public final int from;
        public final String c;
        public final long t;
        final Object body;

        Kept(int chatLinkId, long mid, int from, String c, long t, Object body) {
            this.chatLinkId = chatLinkId;
            this.mid = mid;
            this.from = from;
            this.c = c;
            this.t = t;
            this.body = body;
        }
    }

    private final class Connection {
        final Socket socket;
        volatile Integer uid;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void read() {
            try {
                InputStream in = socket.getInputStream();
                while (true) {
                    TioPacket packet = codec.decode(codec.readToBuffer(in));
                    if (packet != null) {
                        handle(packet);
                    }
                }
            } catch (Exception e) {
                close();
            }
        }

        void handle(TioPacket packet) {
            Object body = packet.getBody();
            if (uid == null) {
                Integer known = body instanceof HandshakeReq ? tokens.uidOf(((HandshakeReq) body).token) : null;
                WxHandshakeResp resp = new WxHandshakeResp();
                resp.result = known != null ? WxHandshakeResp.OK : 0;
                resp.msg = known != null ? "ok" : "token无效";
                resp.uid = known;
                uid = known;
                send(new TioPacket(PacketFactory.HANDSHAKE, resp));
                if (known == null) {
                    close();
                }
                return;
            }
            if (calls.handle(uid, body)) {
                return;
            }
            if (body instanceof WxFriendChatReq) {
                WxFriendChatReq req = (WxFriendChatReq) body;
                if (!isMember(req.chatlinkid, uid, false)) {
                    WxFriendErrorNtf error = new WxFriendErrorNtf();
                    error.chatlinkid = String.valueOf(req.chatlinkid);
                    error.code = 1;
                    error.msg = "不是好友";
                    send(new TioPacket(PacketFactory.FRIEND_ERROR, error));
                    return;
                }
                if (req.cardid != null) {
                    post(uid, req.chatlinkid, 9, null, card(req.cardid, req.cardtype));
                    return;
                }
                long mid = mids.incrementAndGet();
                WxFriendChatNtf ntf = new WxFriendChatNtf();
                ntf.chatlinkid = String.valueOf(req.chatlinkid);
                ntf.mid = String.valueOf(mid);
                ntf.uid = uid;
                ntf.nick = cardNames.apply((byte) 1, uid);
                ntf.c = req.c;
                ntf.t = System.currentTimeMillis();
                ntf.ct = 1;
                relay(req.chatlinkid, mid, uid, ntf.c, ntf.t, PacketFactory.FRIEND_CHAT, ntf);
            } else if (body instanceof WxFriendMsgReq) {
                WxFriendMsgReq req = (WxFriendMsgReq) body;
                if (!isMember(req.chatlinkid, uid, false)) {
                    return;
                }
                WxFriendMsgResp resp = new WxFriendMsgResp();
                resp.chatlinkid = String.valueOf(req.chatlinkid);
                resp.data = new ArrayList<>();
                for (Object kept : page(req.chatlinkid, req.startmid)) {
                    resp.data.add(GSON.fromJson(GSON.toJson(kept), WxFriendMsgResp.DataBean.class));
                }
                send(new TioPacket(PacketFactory.FRIEND_MSG, resp));
            } else if (body instanceof WxGroupMsgReq) {
                WxGroupMsgReq req = (WxGroupMsgReq) body;
                if (!isMember(req.chatlinkid, uid, true)) {
                    return;
                }
                WxGroupMsgResp resp = new WxGroupMsgResp();
                resp.chatlinkid = String.valueOf(req.chatlinkid);
                resp.data = new ArrayList<>();
                for (Object kept : page(req.chatlinkid, req.startmid)) {
                    resp.data.add(GSON.fromJson(GSON.toJson(kept), WxGroupMsgResp.DataBean.class));
                }
                send(new TioPacket(PacketFactory.GROUP_MSG, resp));
            } else if (body instanceof WxGroupChatReq) {
                WxGroupChatReq req = (WxGroupChatReq) body;
                if (!isMember(req.chatlinkid, uid, true)) {
                    return;
                }
                if (req.cardid != null) {
                    post(uid, req.chatlinkid, 9, null, card(req.cardid, req.cardtype));
                    return;
                }
                long mid = mids.incrementAndGet();
                WxGroupChatNtf ntf = new WxGroupChatNtf();
                ntf.chatlinkid = String.valueOf(req.chatlinkid);
                ntf.g = String.valueOf(req.chatlinkid);
                ntf.mid = mid;
                ntf.f = uid;
                ntf.nick = cardNames.apply((byte) 1, uid);
                ntf.c = req.c;
                ntf.at = req.at;
                ntf.t = System.currentTimeMillis();
                ntf.ct = 1;
                relay(req.chatlinkid, mid, uid, ntf.c, ntf.t, PacketFactory.GROUP_CHAT, ntf);
            }
        }

        void send(TioPacket packet) {
            try {
                OutputStream out = socket.getOutputStream();
                synchronized (this) {
                    out.write(codec.encode(packet).array());
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
