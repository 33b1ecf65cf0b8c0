// Stand-in for the app's API server (not to be had): the SMS and e-mail verification codes it issues, one per
// business type and address, each good for one check.
package stub.server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SmsCodes {
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> issued = new ConcurrentHashMap<>();

    public String issue(String bizType, String address) {
        String code = String.format("%06d", random.nextInt(1000000));
        issued.put(bizType + ":" + address, code);
        return code;
    }

    /** The code last issued to the address for the business type, or null. */
    public String last(String bizType, String address) {
        return issued.get(bizType + ":" + address);
    }

    /** Checks the code and uses it up when it matches. */
    public void check(String bizType, String address, String code) throws ApiServer.Refusal {
        if (code == null || !issued.remove(bizType + ":" + address, code)) {
            throw new ApiServer.Refusal("验证码错误");
        }
    }
}
