/*
 * Resolves a color resource id to its color value using the application context from AppContext.
 */
package app.net;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public final class ColorHelper {

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(AppContext.getContext(), id);
    }
}
