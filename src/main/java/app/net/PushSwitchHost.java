package app.net;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.d;
import com.xiaomi.push.hr;
import com.xiaomi.push.service.ak;

import java.util.EnumMap;
import java.util.Map;

/**
 * The assembled push channels of the app, while the aggregate push switch of the push config is on. A channel
 * is there only when the push config names an app id for it.
 */
public class PushSwitchHost {
    public static PushSwitchHost instance;

    public final Context context;
    public boolean switchOn;
    public final Map<d, AssemblePushManager> managers = new EnumMap<>(d.class);

    public PushSwitchHost(Context context) {
        this.context = context;
        this.switchOn = ak.a(context).a(hr.AggregatePushSwitch.a(), true);
        if (!TextUtils.isEmpty(AssemblePushManager.getAppId(context))) {
            managers.put(d.ASSEMBLE_PUSH_HUAWEI, new AssemblePushManager(context, d.ASSEMBLE_PUSH_HUAWEI));
        }
    }

    public static synchronized PushSwitchHost getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new PushSwitchHost(app != null ? app : context);
        }
        return instance;
    }

    public AssemblePushManager getManager(d type) {
        return switchOn ? managers.get(type) : null;
    }

    public static Context getContext(PushSwitchHost host) {
        return host.context;
    }

    public static boolean isSwitchOn(PushSwitchHost host) {
        return host.switchOn;
    }

    public static void setSwitchOn(PushSwitchHost host, boolean switchOn) {
        host.switchOn = switchOn;
    }
}
