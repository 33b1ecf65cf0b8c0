package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityPermissionTarget extends IntentLauncherBase {
    public Activity activity;

    public ActivityPermissionTarget(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void startActivityWithIntent(Intent intent) {
        activity.startActivity(intent);
    }
}
