// Stand-in for the app's API server (not to be had): its groups, kept in memory (members with their roles as
// GroupRoleEnum codes, mutes, friends that may be invited), and the group paths of the request classes. Each group is a
// chat link of the IM server stand-in (its id the group's): members joining, leaving or dissolving it are told there.
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stub.im.ImServer;

public class Groups {
    public static final int OWNER = 1;
    public static final int MEMBER = 2;
    public static final int MGR = 3;
    public static final int MUTE_TIMED = 1;
    public static final int MUTE_LONG = 3;
    public static final int PAGE_SIZE = 20;
    public static final int OPER_DISSOLVED = 1;
    public static final int OPER_LEFT = 5;

    public static class Mute {
        public final int type;
        public final long duration;

        Mute(int type, long duration) {
            this.type = type;
            this.duration = duration;
        }
    }

    public static class Group {
        public final int id;
        public String name;
        public final Map<Integer, Integer> roles = new LinkedHashMap<>();
        public final Map<Integer, Mute> mutes = new LinkedHashMap<>();
        public boolean muteAll;

        Group(int id, String name) {
            this.id = id;
            this.name = name;
        }

        int owner() {
            for (Map.Entry<Integer, Integer> e : roles.entrySet()) {
                if (e.getValue() == OWNER) {
                    return e.getKey();
                }
            }
            return 0;
        }
    }

    private final Users users;
    private final AtomicInteger nextId = new AtomicInteger(1001);
    private final Map<Integer, Group> groups = new ConcurrentHashMap<>();
    private final Friends friends;
    private final ImServer im;

    public Groups(Users users, Friends friends, ImServer im) {
        this.users = users;
        this.friends = friends;
        this.im = im;
    }

    private void announceJoin(Group group, int inviter, List<Integer> uids) {
        List<String> nicks = new ArrayList<>();
        for (int uid : uids) {
            nicks.add(users.get(uid).nick);
        }
        im.joinGroup(group.id, group.name, inviter, users.get(inviter).nick + "邀请" + String.join("、", nicks) + "加入了群聊", uids);
    }

    public void befriend(int a, int b) {
        friends.link(a, b);
    }

    private Set<Integer> friendsOf(int uid) {
        Set<Integer> uids = new HashSet<>();
        for (Friends.Friend friend : friends.list(uid)) {
            uids.add(friend.uid);
        }
        return uids;
    }

    public Group get(int id) {
        return groups.get(id);
    }

    public List<Group> of(int uid) {
        List<Group> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.roles.containsKey(uid)) {
                list.add(group);
            }
        }
        list.sort((a, b) -> a.id - b.id);
        return list;
    }

    public synchronized Group create(int owner, String name, List<Integer> uids) throws ApiServer.Refusal {
        if (uids.isEmpty()) {
            throw new ApiServer.Refusal("请选择群成员");
        }
        for (int uid : uids) {
            checkFriend(owner, uid);
        }
        Group group = new Group(nextId.getAndIncrement(), name);
        group.roles.put(owner, OWNER);
        for (int uid : uids) {
            group.roles.putIfAbsent(uid, MEMBER);
        }
        if (group.name == null || group.name.isEmpty()) {
            List<String> nicks = new ArrayList<>();
            for (int uid : group.roles.keySet()) {
                nicks.add(users.get(uid).nick);
            }
            group.name = String.join("、", nicks);
        }
        groups.put(group.id, group);
        announceJoin(group, owner, uids);
        return group;
    }

    void install(ApiServer server) {
        server.route("/group/create", call -> {
            Group group = create(call.user().id, call.params.get("name"), uids(call.params.getOrDefault("uidList", "")));
            return info(group, call.user().id);
        });
        server.route("/group/info", call -> info(member(call), call.user().id));
        server.route("/group/userList", call -> {
            Group group = member(call);
            String key = call.params.get("searchkey");
            List<Map<String, Object>> all = new ArrayList<>();
            for (int role : new int[]{OWNER, MGR, MEMBER}) {
                for (Map.Entry<Integer, Integer> e : group.roles.entrySet()) {
                    Users.User user = users.get(e.getKey());
                    if (e.getValue() == role && (key == null || key.isEmpty() || user.nick.contains(key))) {
                        all.add(member(user, role));
                    }
                }
            }
            int page = Integer.parseInt(call.params.getOrDefault("pageNumber", "1"));
            int from = Math.min((page - 1) * PAGE_SIZE, all.size());
            int to = Math.min(from + PAGE_SIZE, all.size());
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("list", all.subList(from, to));
            resp.put("totalRow", all.size());
            resp.put("pageNumber", page);
            resp.put("firstPage", page == 1);
            resp.put("lastPage", to >= all.size());
            return resp;
        });
        server.route("/group/applyGroupFdList", call -> {
            Group group = member(call);
            String key = call.params.get("searchkey");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int uid : friendsOf(call.user().id)) {
                Users.User user = users.get(uid);
                if (!group.roles.containsKey(uid) && (key == null || key.isEmpty() || user.nick.contains(key))) {
                    list.add(member(user, 0));
                }
            }
            return list;
        });
        server.route("/group/joinGroup", call -> {
            Group group = member(call);
            List<Integer> uids = uids(call.param("uids"));
            synchronized (this) {
                for (int uid : uids) {
                    checkFriend(call.user().id, uid);
                }
                uids.removeIf(group.roles::containsKey);
                for (int uid : uids) {
                    group.roles.put(uid, MEMBER);
                }
            }
            if (!uids.isEmpty()) {
                announceJoin(group, call.user().id, uids);
            }
            return group.roles.size();
        });
        server.route("/group/kickGroup", call -> {
            Group group = member(call);
            int self = call.user().id;
            List<Integer> uids = uids(call.param("uids"));
            synchronized (this) {
                for (int uid : uids) {
                    checkManages(group, self, uid);
                }
                for (int uid : uids) {
                    group.roles.remove(uid);
                    group.mutes.remove(uid);
                    im.removeMember(group.id, uid, OPER_LEFT);
                }
            }
            return group.roles.size();
        });
        server.route("/group/forbidden", call -> {
            Group group = member(call);
            int uid = Integer.parseInt(call.param("uid"));
            int mode = Integer.parseInt(call.param("mode"));
            synchronized (this) {
                checkManages(group, call.user().id, uid);
                if (mode == MUTE_TIMED) {
                    group.mutes.put(uid, new Mute(MUTE_TIMED, Long.parseLong(call.param("duration"))));
                } else if (mode == MUTE_LONG) {
                    group.mutes.put(uid, new Mute(MUTE_LONG, 0));
                } else {
                    group.mutes.remove(uid);
                }
            }
            return null;
        });
        server.route("/group/forbiddenUserList", call -> {
            Group group = member(call);
            checkManager(group, call.user().id);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, Mute> e : group.mutes.entrySet()) {
                Map<String, Object> bean = member(users.get(e.getKey()), group.roles.get(e.getKey()));
                bean.put("displayName", users.get(e.getKey()).nick);
                bean.put("muteType", e.getValue().type);
                bean.put("duration", e.getValue().duration);
                list.add(bean);
            }
            return Collections.singletonMap("list", list);
        });
        server.route("/group/muteAll", call -> {
            Group group = member(call);
            checkManager(group, call.user().id);
            group.muteAll = !group.muteAll;
            return group.muteAll ? "1" : "2";
        });
        server.route("/group/manager", call -> {
            Group group = member(call);
            int uid = Integer.parseInt(call.param("uid"));
            int role = Integer.parseInt(call.param("grouprole"));
            synchronized (this) {
                if (group.roles.get(call.user().id) != OWNER) {
                    throw new ApiServer.Refusal("只有群主可以设置管理员");
                }
                if (!group.roles.containsKey(uid) || uid == call.user().id || (role != MGR && role != MEMBER)) {
                    throw new ApiServer.Refusal("不能设置该成员");
                }
                group.roles.put(uid, role);
            }
            return null;
        });
        server.route("/group/delGroup", call -> {
            Group group = member(call);
            if (group.roles.get(call.user().id) != OWNER) {
                throw new ApiServer.Refusal("只有群主可以解散群");
            }
            groups.remove(group.id);
            for (int uid : group.roles.keySet()) {
                im.removeMember(group.id, uid, OPER_DISSOLVED);
            }
            return Collections.singletonMap("groupid", group.id);
        });
        server.route("/group/leaveGroup", call -> {
            Group group = member(call);
            synchronized (this) {
                if (group.roles.get(call.user().id) == OWNER) {
                    throw new ApiServer.Refusal("群主不能退群，请解散群");
                }
                group.roles.remove(call.user().id);
                group.mutes.remove(call.user().id);
            }
            im.removeMember(group.id, call.user().id, OPER_LEFT);
            return null;
        });
    }

    private Group member(ApiServer.Call call) throws ApiServer.Refusal {
        Group group = groups.get(Integer.parseInt(call.param("groupid")));
        if (group == null) {
            throw new ApiServer.Refusal("群不存在");
        }
        if (!group.roles.containsKey(call.user().id)) {
            throw new ApiServer.Refusal("你不是群成员");
        }
        return group;
    }

    private void checkFriend(int self, int uid) throws ApiServer.Refusal {
        if (users.get(uid) == null || !friendsOf(self).contains(uid)) {
            throw new ApiServer.Refusal("只能邀请好友");
        }
    }

    private static void checkManager(Group group, int self) throws ApiServer.Refusal {
        int role = group.roles.get(self);
        if (role != OWNER && role != MGR) {
            throw new ApiServer.Refusal("没有权限");
        }
    }

    private static void checkManages(Group group, int self, int uid) throws ApiServer.Refusal {
        checkManager(group, self);
        Integer role = group.roles.get(uid);
        if (role == null || uid == self) {
            throw new ApiServer.Refusal("不能操作该成员");
        }
        if (role == OWNER || (role == MGR && group.roles.get(self) != OWNER)) {
            throw new ApiServer.Refusal("没有权限");
        }
    }

    private Map<String, Object> info(Group group, int self) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", group.id);
        g.put("name", group.name);
        g.put("uid", group.owner());
        g.put("joinnum", group.roles.size());
        Map<String, Object> groupuser = new LinkedHashMap<>();
        groupuser.put("uid", self);
        groupuser.put("grouprole", group.roles.get(self));
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("group", g);
        resp.put("groupuser", groupuser);
        return resp;
    }

    private static Map<String, Object> member(Users.User user, int role) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", user.id);
        m.put("nick", user.nick);
        m.put("avatar", user.avatar);
        m.put("grouprole", role);
        return m;
    }

    private static List<Integer> uids(String list) {
        List<Integer> uids = new ArrayList<>();
        for (String uid : list.split(",")) {
            if (!uid.trim().isEmpty()) {
                uids.add(Integer.parseInt(uid.trim()));
            }
        }
        return uids;
    }
}
