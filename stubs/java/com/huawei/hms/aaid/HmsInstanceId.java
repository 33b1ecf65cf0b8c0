// Stand-in for Huawei HMS Push (not served): com.huawei.hms.aaid.HmsInstanceId; getToken issues this
// install's push token for an app id and scope, keeps it in the "hms_instance" preferences and gives the same
// token on later calls. An empty app id gets no token.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class HmsInstanceId {
    private final SharedPreferences prefs;

    private HmsInstanceId(Context context) {
        prefs = context.getSharedPreferences("hms_instance", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        Context app = context.getApplicationContext();
        return new HmsInstanceId(app != null ? app : context);
    }

    public synchronized String getToken(String appId, String scope) {
        if (TextUtils.isEmpty(appId)) {
            return "";
        }
        String key = appId + "/" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).commit();
        }
        return token;
    }
}
