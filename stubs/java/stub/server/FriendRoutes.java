// Stand-in for the app's API server (not to be had): the paths of friends, friend applications, user search and
// the user's privacy settings (mail list of friends and groups, user info, add/check/apply/delete friend, application
// list and its handling, search by account, search-by-account and friend-verification switches); each friend change is
// told to the other user through the IM server stand-in (700) when one is set (ApiServer.im).
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import stub.im.ImServer;

public class FriendRoutes {
    public static final int APPLY_PENDING = 1;
    public static final int APPLY_ACCEPTED = 2;
    public static final int APPLY_REFUSED = 3;
    public static final int OPER_APPLY = 1;
    public static final int OPER_FRIEND_ADDED = 2;
    public static final int OPER_FRIEND_DELETED = 3;

    /** A friend application. */
    public static class Apply {
        public final int id;
        public final int fromuid;
        public final int touid;
        public final String greet;
        public volatile int status = APPLY_PENDING;

        Apply(int id, int fromuid, int touid, String greet) {
            this.id = id;
            this.fromuid = fromuid;
            this.touid = touid;
            this.greet = greet;
        }
    }

    private final ApiServer server;
    private final List<Apply> applies = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextApplyId = new AtomicInteger(1);

    private FriendRoutes(ApiServer server) {
        this.server = server;
    }

    public static void install(ApiServer server) {
        FriendRoutes routes = new FriendRoutes(server);
        server.route("/chat/mailList", routes::mailList);
        server.route("/user/info", routes::userInfo);
        server.route("/friend/check", call -> routes.friends().get(call.user().id, routes.uid(call, "touid").id) != null ? 1 : 0);
        server.route("/friend/add", routes::add);
        server.route("/friend/apply", routes::apply);
        server.route("/friend/delFriend", routes::delete);
        server.route("/friend/applyList", routes::applyList);
        server.route("/friend/dealApply", routes::dealApply);
        server.route("/user/search", routes::search);
        server.route("/user/updateSearchFlag", call -> {
            call.user().searchflag = flag(call, "searchflag");
            return null;
        });
        server.route("/user/updateFdValidType", call -> {
            call.user().fdvalidtype = flag(call, "fdvalidtype");
            return null;
        });
    }

    private Friends friends() {
        return server.friends;
    }

    private static int flag(ApiServer.Call call, String name) throws ApiServer.Refusal {
        String value = call.param(name);
        if (!value.equals("1") && !value.equals("2")) {
            throw new ApiServer.Refusal("参数错误 " + name);
        }
        return value.equals("1") ? 1 : 2;
    }

    private Users.User uid(ApiServer.Call call, String name) throws ApiServer.Refusal {
        Users.User user;
        try {
            user = server.users.get(Integer.parseInt(call.param(name)));
        } catch (NumberFormatException e) {
            user = null;
        }
        if (user == null) {
            throw new ApiServer.Refusal("用户不存在");
        }
        return user;
    }

    private Object mailList(ApiServer.Call call) throws ApiServer.Refusal {
        Users.User me = call.user();
        String keyword = call.params.get("keyword");
        List<Map<String, Object>> fd = new ArrayList<>();
        for (Friends.Friend friend : friends().list(me.id)) {
            Users.User user = server.users.get(friend.uid);
            String name = friend.remarkname != null ? friend.remarkname : user.nick;
            if (keyword == null || keyword.isEmpty() || name.contains(keyword)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("uid", user.id);
                item.put("nick", name);
                item.put("avatar", user.avatar);
                fd.add(item);
            }
        }
        fd.sort((a, b) -> ((String) a.get("nick")).compareTo((String) b.get("nick")));
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Groups.Group group : server.groups.of(me.id)) {
            if (keyword == null || keyword.isEmpty() || group.name.contains(keyword)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("groupid", String.valueOf(group.id));
                item.put("name", group.name);
                groups.add(item);
            }
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("fd", fd);
        resp.put("group", groups);
        return resp;
    }

    private Object userInfo(ApiServer.Call call) throws ApiServer.Refusal {
        Users.User me = call.user();
        Users.User user = uid(call, "uid");
        Friends.Friend friend = friends().get(me.id, user.id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("loginname", user.loginname);
        info.put("nick", user.nick);
        info.put("avatar", user.avatar);
        info.put("remarkname", friend == null ? null : friend.remarkname);
        info.put("sign", user.sign);
        info.put("country", user.country);
        info.put("city", user.city);
        return info;
    }

    private Object add(ApiServer.Call call) throws ApiServer.Refusal {
        Users.User me = call.user();
        Users.User to = checkNewFriend(me, uid(call, "touid"));
        if (to.fdvalidtype == 1) {
            throw new ApiServer.Refusal("对方开启了好友验证，请发送好友申请");
        }
        friends().link(me.id, to.id);
        notice(to.id, OPER_FRIEND_ADDED, me.id);
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("uid", to.id);
        return resp;
    }

    private Object apply(ApiServer.Call call) throws ApiServer.Refusal {
        Users.User me = call.user();
        Users.User to = checkNewFriend(me, uid(call, "touid"));
        String greet = call.params.get("greet");
        Apply apply = null;
        for (Apply a : applies) {
            if (a.fromuid == me.id && a.touid == to.id && a.status == APPLY_PENDING) {
                apply = a;
            }
        }
        if (apply == null) {
            apply = new Apply(nextApplyId.getAndIncrement(), me.id, to.id, greet);
            applies.add(apply);
        }
        if (to.fdvalidtype != 1) {
            apply.status = APPLY_ACCEPTED;
            friends().link(me.id, to.id);
        }
        notice(to.id, apply.status == APPLY_PENDING ? OPER_APPLY : OPER_FRIEND_ADDED, me.id);
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("id", apply.id);
        resp.put("status", apply.status);
        return resp;
    }

    private void notice(int uid, int oper, int otherUid) {
        ImServer im = server.im;
        if (im != null) {
            im.userOper(uid, oper, otherUid);
        }
    }

    private Users.User checkNewFriend(Users.User me, Users.User to) throws ApiServer.Refusal {
        if (to.id == me.id) {
            throw new ApiServer.Refusal("不能添加自己为好友");
        }
        if (friends().get(me.id, to.id) != null) {
            throw new ApiServer.Refusal("你们已经是好友");
        }
        return to;
    }

    private Object delete(ApiServer.Call call) throws ApiServer.Refusal {
        Users.User me = call.user();
        Users.User friend = uid(call, "uid");
        if (friends().get(me.id, friend.id) == null) {
            throw new ApiServer.Refusal("对方不是你的好友");
        }
        friends().unlink(me.id, friend.id);
        notice(friend.id, OPER_FRIEND_DELETED, me.id);
        return String.valueOf(friend.id);
    }

    private Object applyList(ApiServer.Call call) throws ApiServer.Refusal {
        Users.User me = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Apply apply : applies) {
            if (apply.touid == me.id) {
                Users.User from = server.users.get(apply.fromuid);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", apply.id);
                item.put("uid", from.id);
                item.put("nick", from.nick);
                item.put("avatar", from.avatar);
                item.put("greet", apply.greet);
                item.put("status", apply.status);
                list.add(item);
            }
        }
        Collections.reverse(list);
        return Collections.singletonMap("list", list);
    }

    private Object dealApply(ApiServer.Call call) throws ApiServer.Refusal {
        Users.User me = call.user();
        String id = call.param("applyid");
        Apply apply = null;
        for (Apply a : applies) {
            if (String.valueOf(a.id).equals(id) && a.touid == me.id) {
                apply = a;
            }
        }
        if (apply == null) {
            throw new ApiServer.Refusal("申请不存在");
        }
        if (apply.status != APPLY_PENDING) {
            throw new ApiServer.Refusal("申请已处理");
        }
        int status = flag(call, "status") == 1 ? APPLY_ACCEPTED : APPLY_REFUSED;
        apply.status = status;
        if (status == APPLY_ACCEPTED) {
            friends().link(apply.fromuid, apply.touid);
            notice(apply.fromuid, OPER_FRIEND_ADDED, me.id);
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("id", apply.id);
        resp.put("uid", apply.fromuid);
        resp.put("status", status);
        return resp;
    }

    private Object search(ApiServer.Call call) throws ApiServer.Refusal {
        Users.User me = call.user();
        Users.User user = server.users.find(call.param("loginname"));
        if (user == null || (user.searchflag != 1 && user.id != me.id)) {
            throw new ApiServer.Refusal("用户不存在或已关闭账号搜索");
        }
        Map<String, Object> found = new LinkedHashMap<>();
        found.put("id", user.id);
        found.put("loginname", user.loginname);
        found.put("nick", user.nick);
        found.put("avatar", user.avatar);
        return Collections.singletonList(found);
    }
}
