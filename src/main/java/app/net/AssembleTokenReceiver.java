/*
 * Splits the content string on "~", takes the value of the first segment starting with "token:",
 * and on run passes a non-empty value to PushSync.updateToken with the callback, then to
 * PushSync.sync. An empty content does nothing, and a missing or empty token is only logged.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.d;

/*
 * <ul>
 * <li>Description: Assemble推送消息接收</li>
 * </ul>
 */

public final class AssembleTokenReceiver implements Runnable {
    public final String content;
    public final Context context;
    public final d callback;

    public AssembleTokenReceiver(String content, Context context, d callback) {
        this.content = content;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(content)) {
            String[] infos = content.split("~");
            String token = "";
            for (String item : infos) {
                if (!TextUtils.isEmpty(item) && item.startsWith("token:")) {
                    // Cuts at the first colon only, so a segment "token:ab:cd" yields "ab:cd", and
                    // a bare "token:" yields "", which the next check treats as incorrect.
                    token = item.substring(item.indexOf(":") + 1);
                    break;
                }
            }
            if (!TextUtils.isEmpty(token)) {
                PushLogger.i("ASSEMBLE_PUSH : receive correct token");
                // The token is stored before sync runs, so the sync sees the new value.
                PushSync.updateToken(context, callback, token);
                PushSync.sync(context);
            } else {
                PushLogger.i("ASSEMBLE_PUSH : receive incorrect token");
            }
        }
    }
}
