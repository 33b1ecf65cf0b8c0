package app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Push messages the push service hands to the app: each goes through PushMessageTask, then
 * MessageServiceStarter shows what came in.
 */
public class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        new PushMessageTask(context, intent).run();
        new MessageServiceStarter(context).run();
    }
}
