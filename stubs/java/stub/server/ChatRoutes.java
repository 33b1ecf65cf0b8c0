// Stand-in for the chat paths of the app's API server (not to be had): one chat link per pair of users, opened on
// the IM server stand-in so messages on it are relayed.
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stub.im.ImServer;

public class ChatRoutes {
    private final Map<String, Integer> links = new ConcurrentHashMap<>();
    private final Map<Integer, int[]> members = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);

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
        server.route("/chat/chatInfo", call -> {
            Users.User me = call.user();
            int id = Integer.parseInt(call.param("chatlinkid"));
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
        return routes;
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
        return id;
    }
}
