/*
 * register() runs on one background thread shared by all instances and reads the stored app id.
 * Only when that id is present does it fetch a token and pass it, with the context and type, to
 * AssembleTokenReceiver.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.xiaomi.mipush.sdk.d;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One assembled push channel. register() fetches the channel's token with the app id of the push config and
 * hands it to AssembleTokenReceiver.
 */
public class AssemblePushManager {
    public static final String APP_ID_PATH = "/client/app_id";
    /**
     * Static and single-threaded, so registrations from any instance run one at a time, off the
     * caller's thread.
     */
    public static Executor executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final d type;

    public AssemblePushManager(Context context, d type) {
        this.context = context;
        this.type = type;
    }

    public static String getAppId(Context context) {
        return SharedStore.getInstance(context).readString(APP_ID_PATH);
    }

    public void register() {
        executor.execute(() -> {
            String appId = getAppId(context);
            // A null or empty id is logged and the task returns without asking for a token.
            if (TextUtils.isEmpty(appId)) {
                PushLogger.i("ASSEMBLE_PUSH : no app id for " + type);
                return;
            }
            String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
            new AssembleTokenReceiver("brand:" + type + "~token:" + token, context, type).run();
        });
    }
}
