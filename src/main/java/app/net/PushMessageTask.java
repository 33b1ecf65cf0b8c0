/*
 * Holds a context and intent given at construction, and passes both to PushMessageHandler.p when
 * run by whichever thread executes this Runnable.
 */
package app.net;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.PushMessageHandler;

public final class PushMessageTask implements Runnable {

    public final Context context;
    public final Intent intent;

    public PushMessageTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        PushMessageHandler.p(context, intent);
    }
}
