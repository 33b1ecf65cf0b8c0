// Stand-in for the app's API server (not to be had): who is whose friend (with the remark name each side gives),
// kept in memory.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Friends {
    public static class Friend {
        public final int uid;
        public String remarkname;

        Friend(int uid) {
            this.uid = uid;
        }
    }

    private final Map<Integer, Map<Integer, Friend>> byUser = new ConcurrentHashMap<>();

    public synchronized void link(int a, int b) {
        of(a).putIfAbsent(b, new Friend(b));
        of(b).putIfAbsent(a, new Friend(a));
    }

    public synchronized void unlink(int a, int b) {
        of(a).remove(b);
        of(b).remove(a);
    }

    public Friend get(int uid, int friendUid) {
        return of(uid).get(friendUid);
    }

    public List<Friend> list(int uid) {
        return new ArrayList<>(of(uid).values());
    }

    private Map<Integer, Friend> of(int uid) {
        return byUser.computeIfAbsent(uid, key -> new ConcurrentHashMap<>());
    }
}
