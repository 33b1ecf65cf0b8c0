package app.net;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
