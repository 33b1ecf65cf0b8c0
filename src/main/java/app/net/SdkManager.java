package app.net;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

public final class SdkManager {
    /**
     * The IM server listens on the API server's host at this port (ImClient's settings take their place).
     */
    public static final int IM_PORT = 9320;
    private static final SdkManager INSTANCE = new SdkManager();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        AppContext.init(application);
        ImSdk.init(application);
        CallManager.getInstance();
        PushContext.init(application);
        new PushInitTask().run();
        application.startService(new Intent(application, PushService.class));
    }

    /**
     * After log-in: connects the IM client with the current user's token.
     */
    public void connectIm() {
        String token = PreferenceUtil.getCurrentUserToken();
        if (token != null) {
            ImClient.getInstance().connect(Uri.parse(ServerConfig.getServerUrl()).getHost(), IM_PORT, token);
        }
    }
}
