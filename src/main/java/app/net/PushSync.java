/*
 * updateToken saves the newest token of a channel. sync copies each changed token to its synced
 * key and logs every copy. syncSwitch restarts push while the aggregate switch is on; otherwise it
 * clears both keys for every channel. updateToken and sync are synchronized on the class, so a
 * save and a sync cannot interleave.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.mipush.sdk.d;

/**
 * Keeps the assembled channels' tokens in the "mipush_extra" preferences: "token_<channel>" is the newest
 * token, "synced_<channel>" the one last handed to the push service.
 */
public final class PushSync {
    public static final String PREFS = "mipush_extra";

    private PushSync() {
    }

    public static synchronized void updateToken(Context context, d type, String token) {
        // commit blocks until the write is done, so a sync right after it reads the new token.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("token_" + type, token)
                .commit();
    }

    public static synchronized void sync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Walks every channel constant, including channels that have no manager in PushSwitchHost.
        for (d type : d.values()) {
            String token = prefs.getString("token_" + type, null);
            // A token "B" with synced "A" is copied and logged; a token "A" with synced "A" is
            // skipped; a missing token is ignored.
            if (token != null && !token.equals(prefs.getString("synced_" + type, null))) {
                PushLogger.i("ASSEMBLE_PUSH : sync token of " + type);
                editor.putString("synced_" + type, token);
            }
        }
        // One commit for all the copies, made even when nothing changed.
        editor.commit();
    }

    public static void syncSwitch(Context context) {
        // Creates the shared host on first use, which reads the aggregate switch from the push
        // config.
        PushSwitchHost host = PushSwitchHost.getInstance(context);
        if (PushSwitchHost.isSwitchOn(host)) {
            PushConnectHelper.restartPush(context);
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
            for (d type : d.values()) {
                // Clearing both keys for every channel leaves a later sync with no token to copy.
                editor.remove("token_" + type).remove("synced_" + type);
            }
            editor.commit();
        }
    }
}
