// Stand-in for the Xiaomi MiPush SDK (not served): com.xiaomi.mipush.sdk.MessageHandleService; b(Context) hands
// the queued push messages to the app: each becomes a notification whose tap opens the app's launcher screen
// with the message's content in the extra "content".
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.push.dr;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageHandleService {
    static final ConcurrentLinkedQueue<Intent> queue = new ConcurrentLinkedQueue<>();
    private static final AtomicInteger nextId = new AtomicInteger(1);

    public static void b(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent message;
        while ((message = queue.poll()) != null) {
            dr.a(context);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch == null) {
                launch = new Intent().setPackage(context.getPackageName());
            }
            launch.putExtra(PushMessageHandler.EXTRA_CONTENT, message.getStringExtra(PushMessageHandler.EXTRA_CONTENT));
            int notifyId = message.getIntExtra(PushMessageHandler.EXTRA_NOTIFY_ID, nextId.getAndIncrement());
            PendingIntent tap = PendingIntent.getActivity(context, notifyId, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification.Builder(context, dr.CHANNEL_ID)
                    .setSmallIcon(context.getApplicationInfo().icon != 0
                            ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                    .setContentTitle(message.getStringExtra(PushMessageHandler.EXTRA_TITLE))
                    .setContentText(message.getStringExtra(PushMessageHandler.EXTRA_DESCRIPTION))
                    .setContentIntent(tap)
                    .setAutoCancel(true)
                    .build();
            nm.notify(notifyId, notification);
        }
    }
}
