/*
 * Rejects a repeat click on the same view within 500 ms, using static state shared by every
 * caller.
 */
package app.net;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止同一个控件被连续点击
 */
public class ClickUtils {
    private static final long INTERVAL = 500;
    private static int lastViewId;
    private static long lastClickTime;

    public static boolean isValidClick(View view) {
        long now = SystemClock.elapsedRealtime();
        int viewId = System.identityHashCode(view);
        boolean valid = viewId != lastViewId || now - lastClickTime >= INTERVAL;
        // Rejected clicks also reset the clock, so taps on one view at 0, 300 and 700 ms let only
        // the first through.
        lastViewId = viewId;
        lastClickTime = now;
        return valid;
    }
}
