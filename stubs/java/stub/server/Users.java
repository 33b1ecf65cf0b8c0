// Stand-in for the app's API server (not to be had): its user store, kept in memory.
package stub.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Users {
    public static class User {
        public final int id;
        public final String loginname;
        public String pwd;
        public String nick;
        public String avatar;
        public String phone;
        public String email;
        public String sign;
        public String country = "";
        public String city = "";
        public int searchflag = 1;
        public int fdvalidtype = 1;

        User(int id, String loginname, String pwd, String nick, String phone) {
            this.id = id;
            this.loginname = loginname;
            this.pwd = pwd;
            this.nick = nick;
            this.phone = phone;
        }

        /** The fields of UserCurrResp. */
        public Map<String, Object> toCurr(int ipid, String ip) {
            Map<String, Object> curr = new java.util.LinkedHashMap<>();
            curr.put("id", id);
            curr.put("loginname", loginname);
            curr.put("nick", nick);
            curr.put("avatar", avatar);
            curr.put("phone", phone);
            curr.put("searchflag", searchflag);
            curr.put("fdvalidtype", fdvalidtype);
            curr.put("ipid", ipid);
            curr.put("ipInfo", java.util.Collections.singletonMap("ip", ip));
            return curr;
        }
    }

    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<Integer, User> byId = new ConcurrentHashMap<>();
    private final Map<String, User> byLoginname = new ConcurrentHashMap<>();

    public synchronized User add(String loginname, String pwd, String nick, String phone) {
        if (byLoginname.containsKey(loginname)) {
            throw new IllegalArgumentException("loginname taken: " + loginname);
        }
        User user = new User(nextId.getAndIncrement(), loginname, pwd, nick, phone);
        byId.put(user.id, user);
        byLoginname.put(loginname, user);
        return user;
    }

    public User get(int id) {
        return byId.get(id);
    }

    public User find(String loginname) {
        return byLoginname.get(loginname);
    }

    public User findByPhone(String phone) {
        for (User user : byId.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized void remove(User user) {
        byId.remove(user.id);
        byLoginname.remove(user.loginname);
    }
}
