/*
 * Null-safe helpers that move a drawable's geometry, state, paint settings and callbacks onto
 * another drawable.
 */
package app.net;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * Gives {@code to} the bounds, configurations, level, visibility and state of {@code from}.
     */
    public static void copyProperties(@Nullable Drawable to, @Nullable Drawable from) {
        // Nothing is done when either side is null or both are the same object.
        if (from == null || to == null || to == from) {
            return;
        }
        to.setBounds(from.getBounds());
        to.setChangingConfigurations(from.getChangingConfigurations());
        to.setLevel(from.getLevel());
        // false: visibility changes without restarting animations.
        to.setVisible(from.isVisible(), false);
        to.setState(from.getState());
    }

    public static void setPaintState(@Nullable Drawable drawable, @Nullable DrawablePaintState paintState) {
        if (drawable == null || paintState == null) {
            return;
        }
        paintState.applyTo(drawable);
    }

    public static void setCallbacks(@Nullable Drawable drawable, @Nullable Drawable.Callback callback,
                                    @Nullable DrawableTransformer transformer) {
        if (drawable != null) {
            drawable.setCallback(callback);
            // Only DrawableBoundsOwner implementations receive the transformer; a null callback
            // detaches the drawable.
            if (drawable instanceof DrawableBoundsOwner) {
                ((DrawableBoundsOwner) drawable).setTransformer(transformer);
            }
        }
    }
}
