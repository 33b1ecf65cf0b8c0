package app.net;

import android.app.Application;
import android.content.Intent;

public final class SdkManager {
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
}
