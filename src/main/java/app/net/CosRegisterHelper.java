/*
 * While enabled is true, each network change calls register on the ASSEMBLE_PUSH_COS manager, at
 * most once per 300000 ms of SystemClock.elapsedRealtime. A lastRegisterTime of 0 or less means no
 * registration has happened yet.
 */
package app.net;

import android.content.Context;
import android.os.SystemClock;

/**
 * register cos when network changed
 */
public class CosRegisterHelper {
    public static volatile boolean enabled;
    public static long lastRegisterTime;

    public static void onNetworkChanged(Context context) {
        final long currentTime = SystemClock.elapsedRealtime();
        // 开启的条件下执行cos注册，网络切换五分钟作为防抖处理
        if (isEnabled()
                && (lastRegisterTime <= 0 || lastRegisterTime + 300000 <= currentTime)) {
            // The time is stored before registerCos runs, so a null manager still starts a new
            // five-minute window.
            lastRegisterTime = currentTime;
            registerCos(context);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void registerCos(Context context) {
        AssemblePushManager manager =
                PushSwitchHost.getInstance(context)
                        .getManager(com.xiaomi.mipush.sdk.d.ASSEMBLE_PUSH_COS);
        if (manager != null) {
            PushLogger.i("ASSEMBLE_PUSH :  register cos when network change!");
            manager.register();
        }
    }
}
