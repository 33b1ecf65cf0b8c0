// Stand-in for the Xiaomi MiPush SDK (not served): com.xiaomi.push.dr; a(Context) sets the SDK up on a
// device: the notification channel its push notifications are posted on.
package com.xiaomi.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class dr {
    public static final String CHANNEL_ID = "mipush";

    public static void a(Context context) {
        if (context == null || Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
