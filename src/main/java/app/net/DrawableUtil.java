/*
 * Loads a drawable by resource ID through ContextCompat, using the application context returned by
 * AppContext.getApp().
 */
package app.net;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public final class DrawableUtil {
    public static Drawable getDrawable(@DrawableRes int drawableId) {
        return ContextCompat.getDrawable(AppContext.getApp(), drawableId);
    }
}
