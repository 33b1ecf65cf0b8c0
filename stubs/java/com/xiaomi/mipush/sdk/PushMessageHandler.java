// Stand-in for the Xiaomi MiPush SDK (not served): com.xiaomi.mipush.sdk.PushMessageHandler; p(Context, Intent)
// reads a received push message (extras "title", "description", "content", "notify_id") and queues it for
// MessageHandleService.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

public class PushMessageHandler {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_NOTIFY_ID = "notify_id";

    public static void p(Context context, Intent intent) {
        if (intent == null || (intent.getStringExtra(EXTRA_TITLE) == null
                && intent.getStringExtra(EXTRA_DESCRIPTION) == null)) {
            return;
        }
        MessageHandleService.queue.offer(new Intent(intent));
    }
}
