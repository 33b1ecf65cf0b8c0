// Stand-in for the Xiaomi MiPush SDK (not served): com.xiaomi.push.service.aw, which reads whether the device
// is set up ("device_provisioned"); a() gives 1 when it is and 0 while it isn't.
package com.xiaomi.push.service;

import android.content.Context;
import android.provider.Settings;

public class aw {
    private final Context context;

    private aw(Context context) {
        this.context = context;
    }

    public static aw a(Context context) {
        return new aw(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public int a() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 0) != 0 ? 1 : 0;
    }
}
