/*
 * Static window helpers for an Activity, plus adaptView, which scales a view's fixed layout size
 * by the screen's width in dp against the design width.
 */
package app.net;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class ScreenUtils {
    /** 布局按此屏幕宽度（dp）给出尺寸 */
    public static final int DESIGN_WIDTH_DP = 375;

    private ScreenUtils() {
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        if (visible) {
            // Clearing FLAG_FULLSCREEN lets the status bar show; adding it hides the bar.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 按屏幕宽度与设计宽度之比缩放视图的固定宽高
     */
    public static void adaptView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // On a 411 dp wide screen the scale is 411/375, about 1.096, so a 100 px width becomes
        // 110.
        float scale = view.getResources().getConfiguration().screenWidthDp / (float) DESIGN_WIDTH_DP;
        // Missing layout params, or a zero screenWidthDp, leave the view untouched.
        if (params == null || scale <= 0) {
            return;
        }
        // Only positive sizes scale, so MATCH_PARENT, WRAP_CONTENT and 0 stay as they are; each
        // call scales again, so calling twice compounds.
        if (params.width > 0) {
            params.width = Math.round(params.width * scale);
        }
        if (params.height > 0) {
            params.height = Math.round(params.height * scale);
        }
        // Setting the params back makes the view lay out again at the scaled size.
        view.setLayoutParams(params);
    }
}
