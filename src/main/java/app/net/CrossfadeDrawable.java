/*
 * Draws a base drawable with an optional overlay on top, driven by one progress value from 0 to 1.
 * With an overlay the two are crossfaded by alpha; without one the base is tinted instead, when
 * tinting is enabled. The replace methods swap the children and reapply the stored progress, so
 * the visible position does not jump. Invalidate and schedule requests from the children are
 * passed on to this drawable's own callback.
 */
package app.net;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.math.MathUtils;

/**
 * <ul>
 * <li>Drawable: A CrossfadeDrawable.</li>
 * </ul>
 */

public class CrossfadeDrawable extends Drawable implements Drawable.Callback {
    /**
     * Always holds a mutated copy that has this drawable as its callback, so alpha and tint
     * changes stay local to it.
     */
    @NonNull
    public Drawable baseDrawable;
    @Nullable
    public Drawable overlayDrawable;
    /**
     * Kept in [0, 1] by setProgress, and read again by setTints and both replace methods.
     */
    public float progress = 0f;

    /**
     * Consulted only while there is no overlay; in crossfade mode the tint colour passed to
     * setProgress is ignored.
     */
    public boolean tintEnabled = true;

    public CrossfadeDrawable(@NonNull Drawable base, @Nullable Drawable overlay, boolean tintEnabled) {
        baseDrawable = base.mutate();
        baseDrawable.setCallback(this);
        if (overlay != null)
            overlayDrawable = overlay.mutate();
        if (overlayDrawable != null)
            overlayDrawable.setCallback(this);

        baseDrawable.setAlpha(255);
        int width = baseDrawable.getIntrinsicWidth();
        int height = baseDrawable.getIntrinsicHeight();
        // Both children start at the base's intrinsic size, and onBoundsChange later resizes them
        // to the host's bounds.
        baseDrawable.setBounds(0, 0, width, height);
        if (overlayDrawable != null) {
            // The overlay starts fully transparent, matching a progress of 0.
            overlayDrawable.setAlpha(0);
            overlayDrawable.setBounds(0, 0, width, height);
        }
        this.tintEnabled = tintEnabled;
    }

    public boolean hasOverlay() {
        return overlayDrawable != null;
    }

    public void setProgress(float percent, int tintColor) {
        // For example, 1.4 becomes 1 and -0.2 becomes 0, so the alpha values below stay within
        // 0..255.
        progress = MathUtils.clamp(percent, 0f, 1f);
        if (overlayDrawable == null) {
            if (tintEnabled) {
                DrawableCompat.setTint(baseDrawable, tintColor);
            }
        } else {
            // At a progress of 0.25 the base gets (int)(0.75*255)=191 and the overlay 64;
            // computing the overlay as the complement keeps their sum at 255.
            int oldAlpha = (int) ((1 - progress) * 255f);
            baseDrawable.setAlpha(oldAlpha);
            overlayDrawable.setAlpha(255 - oldAlpha);
        }
        invalidateSelf();
    }

    public void replaceBaseDrawable(@NonNull Drawable baseDrawable, int oldBaseColor, int newBaseColor) {
        // Detaching the old child stops its invalidations from reaching this drawable's host.
        this.baseDrawable.setCallback(null);
        this.baseDrawable = baseDrawable.mutate();
        this.baseDrawable.setCallback(this);
        // The new base takes the current bounds, not its own intrinsic size.
        this.baseDrawable.setBounds(getBounds());
        // Replacing the base drops the overlay, which switches this drawable into tint mode.
        if (overlayDrawable != null) {
            overlayDrawable.setCallback(null);
            overlayDrawable = null;
        }
        if (tintEnabled) {
            // At a progress of 0.5 the tint is halfway between the old and new base colours, so
            // the colour continues from the current position.
            DrawableCompat.setTint(this.baseDrawable, ColorUtils.blendARGB(oldBaseColor, newBaseColor, progress));
        }
        invalidateSelf();
    }

    public void replaceDrawables(@NonNull Drawable baseDrawable, @NonNull Drawable overlayDrawable) {
        // Computed from the current progress before the swap, so the new pair appears at the same
        // crossfade point.
        int oldAlpha = (int) ((1 - progress) * 255f);
        this.baseDrawable.setCallback(null);
        this.baseDrawable = baseDrawable.mutate();
        this.baseDrawable.setCallback(this);
        this.baseDrawable.setAlpha(oldAlpha);
        if (this.overlayDrawable != null) {
            this.overlayDrawable.setCallback(null);
        }
        this.overlayDrawable = overlayDrawable.mutate();
        this.overlayDrawable.setCallback(this);
        this.overlayDrawable.setAlpha(255 - oldAlpha);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The overlay is drawn last, so it sits above the base.
        baseDrawable.draw(canvas);
        if (overlayDrawable != null) {
            overlayDrawable.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the child alphas change with progress.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Intentionally empty: the children's alpha is set only from progress, so outside alpha
     * requests have no effect.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    public void setTints(int baseColor, int overlayColor) {
        // With no overlay, the single base gets a blend of the two colours, e.g. baseColor at 0
        // and overlayColor at 1; with an overlay, each child keeps its own colour while alpha does
        // the fade.
        if (overlayDrawable == null) {
            DrawableCompat.setTint(baseDrawable, ColorUtils.blendARGB(baseColor, overlayColor, progress));
        } else {
            DrawableCompat.setTint(baseDrawable, baseColor);
            DrawableCompat.setTint(overlayDrawable, overlayColor);
        }
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        // The size comes from the base alone, whatever the overlay's size.
        return baseDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return baseDrawable.getIntrinsicWidth();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        baseDrawable.setBounds(bounds);
        if (overlayDrawable != null) {
            overlayDrawable.setBounds(bounds);
        }
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // Without a host callback, child requests are dropped.
        final Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(who);
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(who, what);
        }
    }
}
