// Stand-in for the Xiaomi MiPush SDK (not served): com.xiaomi.push.service.ak, the SDK's cloud-config store,
// under the obfuscated names the app calls. Values are kept in the "mipush_config" preferences by key
// number; ak.a is the base of the callbacks the SDK runs when the config changes.
package com.xiaomi.push.service;

import android.content.Context;
import android.content.SharedPreferences;

public class ak {
    private final SharedPreferences prefs;

    private ak(Context context) {
        prefs = context.getSharedPreferences("mipush_config", Context.MODE_PRIVATE);
    }

    public static ak a(Context context) {
        Context app = context.getApplicationContext();
        return new ak(app != null ? app : context);
    }

    public int a(int key, int defaultValue) {
        return prefs.getInt(String.valueOf(key), defaultValue);
    }

    public boolean a(int key, boolean defaultValue) {
        return prefs.getBoolean(String.valueOf(key), defaultValue);
    }

    public abstract static class a {
        private final int id;
        private final String name;

        public a(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public abstract void onCallback();
    }
}
