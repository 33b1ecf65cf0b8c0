/*
 * Runnable that, when executed, calls MessageHandleService.b with the context it stores.
 */
package app.net;

import android.content.Context;

import com.xiaomi.mipush.sdk.MessageHandleService;

public final class MessageServiceStarter implements Runnable {
    public final Context context;

    public MessageServiceStarter(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        MessageHandleService.b(context);
    }
}
