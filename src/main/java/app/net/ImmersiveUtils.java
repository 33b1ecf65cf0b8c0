/*
 * Makes an activity draw its content under a transparent status bar.
 */
package app.net;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public final class ImmersiveUtils {
    /**
     * Static helpers only, so the class cannot be instantiated.
     */
    private ImmersiveUtils() {
    }

    /**
     * 内容延伸到透明的状态栏下
     */
    public static void setImmersive(Activity activity) {
        // LAYOUT_FULLSCREEN lays content out under the status bar, and LAYOUT_STABLE keeps the
        // insets steady when system bars show or hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // A transparent status bar lets the content laid out underneath show through.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
