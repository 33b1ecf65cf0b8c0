/*
 * Records the alpha, color filter, dither and bitmap filtering set on a holder, and replays onto a
 * drawable, through applyTo, only the ones actually set.
 */
package app.net;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Paint settings given to a wrapper, kept to hand on to the drawable it wraps next.
 */
public class DrawablePaintState {
    public static final int UNSET = -1;

    public int alpha = UNSET;
    public boolean isSetColorFilter;
    @Nullable
    public ColorFilter colorFilter;
    /**
     * Tri-state: UNSET, 0 for false, 1 for true, since a boolean can't say never set.
     */
    public int dither = UNSET;
    public int filterBitmap = UNSET;

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        // Setting null marks the filter unset, so applyTo leaves the drawable's existing filter
        // alone.
        isSetColorFilter = colorFilter != null;
    }

    public void setDither(boolean dither) {
        this.dither = dither ? 1 : 0;
    }

    public void setFilterBitmap(boolean filterBitmap) {
        this.filterBitmap = filterBitmap ? 1 : 0;
    }

    public void applyTo(Drawable drawable) {
        // A null drawable is ignored.
        if (drawable == null) {
            return;
        }
        // Alpha 0 is a real value and is applied; only -1 is skipped.
        if (alpha != UNSET) {
            drawable.setAlpha(alpha);
        }
        if (isSetColorFilter) {
            drawable.setColorFilter(colorFilter);
        }
        if (dither != UNSET) {
            drawable.setDither(dither != 0);
        }
        if (filterBitmap != UNSET) {
            drawable.setFilterBitmap(filterBitmap != 0);
        }
    }
}
