/*
 * Writes the login IP address and its id under two fixed keys. A null ipInfo stores a null string,
 * but the id is always written, widened from int to long.
 */
package app.net;

import androidx.annotation.Nullable;

import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * 当前用户登录所用的 ip，存在 HttpPreferences 里
 */
public final class UserInfoStore {
    private static final String KEY_IP = "login_ip";
    private static final String KEY_IPID = "login_ipid";

    private UserInfoStore() {
    }

    public static void saveIpInfo(@Nullable UserCurrResp.IpInfo ipInfo, int ipid) {
        HttpPreferences.putString2(KEY_IP, ipInfo == null ? null : ipInfo.ip);
        HttpPreferences.putLong2(KEY_IPID, ipid);
    }
}
