/*
 * Static helpers around push connection state. They keep an in-memory connected flag and
 * re-register the push manager found for one push type. They also store and check the last connect
 * time in the "mipush_extra" preferences.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

public class PushConnectHelper {
    public static boolean connected;

    public static boolean isConnected() {
        return connected;
    }

    public static void restartPush(Context context) {
        // When PushSwitchHost has no manager for this type, nothing happens.
        AssemblePushManager baseMiPushClient = PushSwitchHost.getInstance(context).getManager(com.xiaomi.mipush.sdk.d.ASSEMBLE_PUSH_HUAWEI);
        if (baseMiPushClient != null) {
            baseMiPushClient.register();
        }
    }

    public synchronized static void recordConnectTime(Context context) {
        // commit() writes the timestamp to storage before returning.
        context.getSharedPreferences("mipush_extra", 0)
                .edit()
                .putLong("last_connect_time", System.currentTimeMillis())
                .commit();
    }

    public synchronized static boolean shouldReconnect(Context context) {
        SharedPreferences settings = context.getSharedPreferences("mipush_extra", 0);
        // With no stored time the default -1 makes the gap huge, so the answer is true. abs() also
        // yields true when the clock has moved back by more than 5000 ms.
        long lastConnectTime = settings.getLong("last_connect_time", -1);
        return Math.abs(System.currentTimeMillis() - lastConnectTime) > 5 * 1000;
    }
}
