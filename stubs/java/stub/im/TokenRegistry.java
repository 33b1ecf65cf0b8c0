package stub.im;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the server side's login sessions: which user each issued token belongs to. The IM
 * server stand-in checks handshake tokens here; whoever logs a user in registers the token.
 */
public class TokenRegistry {
    private final Map<String, Integer> uids = new ConcurrentHashMap<>();

    public void register(String token, int uid) {
        uids.put(token, uid);
    }

    public void revoke(String token) {
        uids.remove(token);
    }

    public Integer uidOf(String token) {
        return token == null ? null : uids.get(token);
    }
}
