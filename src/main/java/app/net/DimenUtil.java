/*
 * Converts dp to px with the system display density, rounding to nearest.
 */
package app.net;

import android.content.res.Resources;

public final class DimenUtil {

    private DimenUtil() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
