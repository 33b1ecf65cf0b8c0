// Stand-in for the chat paths of the app's API server (not to be had): one chat link per pair of users, opened on
// the IM server stand-in so messages on it are relayed; uploaded pictures, videos, voice and files are kept under /res/
// and sent on the link as the uploader's message; /chat/msgForward sends kept messages again to friends or groups;
// the session sync (`/chat/synChat`, `/chat/synAck`) answers from what the IM server kept for the user while they
// weren't connected; /chat/shareCard answers a user's card as a share text made from what it is given. A user who
// opens or forwards to a friend's link is told its chat item (709: the friend's uid as bizid, the friend's nick);
// /chat/chatInfo names a friend's link by the friend's nick and a group's by the group's name.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.nortanex.imclient.model.body.wx.WxChatItemInfoResp;
import com.nortanex.imclient.model.body.wx.internal.ChatItems;
import com.nortanex.imclient.model.body.wx.msg.MsgContents;

import app.net.PacketFactory;
import stub.im.ImServer;

public class ChatRoutes {
    private final Map<String, Integer> links = new ConcurrentHashMap<>();
    private final Map<Integer, int[]> members = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    public static final int SYNC_PAGE = 100;

    /** Adds /chat/actChat and /chat/chatInfo to the server; links are opened on the IM server. */
    public static ChatRoutes install(ApiServer server, ImServer im) {
        ChatRoutes routes = new ChatRoutes();
        server.route("/chat/actChat", call -> {
            Users.User me = call.user();
            Users.User other = server.users.get(Integer.parseInt(call.param("touid")));
            if (other == null) {
                throw new ApiServer.Refusal("用户不存在");
            }
            int id = routes.linkOf(me.id, other.id, im);
            Map<String, Object> chat = new LinkedHashMap<>();
            chat.put("id", String.valueOf(id));
            chat.put("name", other.nick);
            chat.put("avatar", other.avatar);
            return Map.of("chat", chat);
        });
        server.route("/chat/shareCard", call -> {
            Users.User user = server.users.get(Integer.parseInt(call.param("uid")));
            if (user == null) {
                throw new ApiServer.Refusal("用户不存在");
            }
            return call.param("nick") + "的名片，扫码或搜索 " + call.param("qrcode") + " 加好友";
        });
        server.route("/chat/chatInfo", call -> {
            Users.User me = call.user();
            int id = Integer.parseInt(call.param("chatlinkid"));
            Groups.Group group = im.isGroup(id) ? server.groups.get(id) : null;
            if (group != null && group.roles.containsKey(me.id)) {
                return Map.of("chatlinkid", String.valueOf(id), "data", Map.of("chatlinkid", String.valueOf(id), "name", group.name));
            }
            int[] pair = routes.members.get(id);
            if (pair == null || (pair[0] != me.id && pair[1] != me.id)) {
                throw new ApiServer.Refusal("会话不存在");
            }
            Users.User other = server.users.get(pair[0] == me.id ? pair[1] : pair[0]);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chatlinkid", String.valueOf(id));
            data.put("name", other.nick);
            data.put("avatar", other.avatar);
            return Map.of("chatlinkid", String.valueOf(id), "data", data);
        });
        server.route("/chat/upload", call -> {
            Users.User me = call.user();
            byte[] bytes = call.files.get("uploadFile");
            String name = call.param("filename");
            int ct = Integer.parseInt(call.param("ct"));
            if (bytes == null || bytes.length == 0) {
                throw new ApiServer.Refusal("文件为空");
            }
            String url = "/res/" + routes.ids.incrementAndGet() + "/" + name;
            server.resources.put(url, bytes);
            Object content;
            if (ct == 6) {
                MsgContents.Image image = new MsgContents.Image();
                image.url = image.coverurl = url;
                content = image;
            } else if (ct == 5) {
                MsgContents.Video video = new MsgContents.Video();
                video.url = url;
                video.filename = name;
                video.seconds = Long.parseLong(call.param("seconds"));
                content = video;
            } else if (ct == 4) {
                MsgContents.Audio audio = new MsgContents.Audio();
                audio.url = url;
                audio.filename = name;
                audio.seconds = Integer.parseInt(call.param("seconds"));
                content = audio;
            } else {
                MsgContents.File file = new MsgContents.File();
                file.url = url;
                file.filename = name;
                file.size = bytes.length;
                content = file;
            }
            if (!im.post(me.id, Integer.parseInt(call.param("chatlinkid")), ct, null, content)) {
                throw new ApiServer.Refusal("会话不存在");
            }
            return url;
        });
        server.route("/chat/msgForward", call -> {
            Users.User me = call.user();
            int from = Integer.parseInt(call.param("chatlinkid"));
            List<Integer> targets = new ArrayList<>();
            for (String uid : split(call.params.get("uids"))) {
                targets.add(routes.linkOf(me.id, Integer.parseInt(uid), im));
            }
            for (String groupid : split(call.params.get("groupids"))) {
                targets.add(Integer.parseInt(groupid));
            }
            if (targets.isEmpty()) {
                throw new ApiServer.Refusal("请选择转发对象");
            }
            for (String mid : split(call.param("mids"))) {
                for (int to : targets) {
                    if (!im.forward(me.id, from, mid, to)) {
                        throw new ApiServer.Refusal("消息不存在");
                    }
                }
            }
            return null;
        });
        im.cardNames = (type, id) -> {
            if (type == 2) {
                Groups.Group group = server.groups.get(id);
                return group == null ? null : group.name;
            }
            Users.User user = server.users.get(id);
            return user == null ? null : user.nick;
        };
        server.route("/chat/synChat", call -> {
            Users.User me = call.user();
            String ridMin = call.params.get("ridmin");
            long after = ridMin == null || ridMin.isEmpty() ? 0 : Long.parseLong(ridMin);
            List<ImServer.Kept> messages = new ArrayList<>();
            for (ImServer.Kept message : im.pendingFor(me.id)) {
                if (message.mid > after) {
                    messages.add(message);
                }
            }
            boolean more = messages.size() > SYNC_PAGE;
            long ridMax = 0;
            Map<Integer, Map<String, Object>> chats = new LinkedHashMap<>();
            for (ImServer.Kept message : messages.subList(0, Math.min(SYNC_PAGE, messages.size()))) {
                Map<String, Object> chat = chats.computeIfAbsent(message.chatLinkId, id -> {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("chatlinkid", String.valueOf(id));
                    item.put("chatmode", im.isGroup(id) ? 2 : 1);
                    int[] pair = routes.members.get(id);
                    Integer other = pair == null ? null : pair[0] == me.id ? pair[1] : pair[0];
                    item.put("bizid", im.isGroup(id) ? String.valueOf(id) : other == null ? null : String.valueOf(other));
                    item.put("name", im.isGroup(id) ? im.nameOf(id) : other == null ? null : server.users.get(other).nick);
                    item.put("notreadcount", 0);
                    return item;
                });
                Users.User from = server.users.get(message.from);
                chat.put("lastmsgid", String.valueOf(message.mid));
                chat.put("lastmsguid", message.from);
                chat.put("fromnick", from == null ? null : from.nick);
                chat.put("msgresume", message.c);
                chat.put("sendtime", message.t);
                if (message.from != me.id) {
                    chat.put("notreadcount", (int) chat.get("notreadcount") + 1);
                }
                ridMax = Math.max(ridMax, message.mid);
            }
            List<String> left = new ArrayList<>();
            for (int id : im.leftBy(me.id)) {
                left.add(String.valueOf(id));
            }
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("more", more ? 1 : 2);
            resp.put("syncItem", Map.of("ridMax", ridMax));
            resp.put("chatList", new ArrayList<>(chats.values()));
            resp.put("extraList", left);
            return resp;
        });
        server.route("/chat/synAck", call -> {
            im.acknowledge(call.user().id, Long.parseLong(call.param("ridmax")));
            return null;
        });
        return routes;
    }

    private static String[] split(String list) {
        return list == null || list.isEmpty() ? new String[0] : list.split(",");
    }

    public synchronized int linkOf(int uid, int otherUid, ImServer im) {
        String key = Math.min(uid, otherUid) + "-" + Math.max(uid, otherUid);
        Integer id = links.get(key);
        if (id == null) {
            id = ids.incrementAndGet();
            links.put(key, id);
            members.put(id, new int[]{uid, otherUid});
            im.addFriendLink(id, uid, otherUid);
        }
        WxChatItemInfoResp info = new WxChatItemInfoResp();
        info.chatlinkid = String.valueOf(id);
        info.data = new ChatItems();
        info.data.chatlinkid = info.chatlinkid;
        info.data.bizid = String.valueOf(otherUid);
        info.data.name = im.cardNames.apply((byte) 1, otherUid);
        im.push(uid, PacketFactory.CHAT_ITEM_INFO, info);
        return id;
    }
}
