/*
 * Holds DrawableWrapper, a Drawable that draws nothing itself but delegates drawing, state,
 * bounds, paint settings and tint to one wrapped drawable. It registers itself as that drawable's
 * callback, so invalidation and scheduling requests from the child are re-raised as its own and
 * reach whatever hosts the wrapper. Swapping the child moves the callback over, so only the
 * current child stays connected.
 */
package app.net;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableHelper {

    private DrawableHelper() {
    }

    /**
     * A drawable that draws another one and hands every setting on to it.
     */
    public static class DrawableWrapper extends Drawable implements Drawable.Callback {
        /**
         * Must be non-null before drawing or querying, since every override dereferences it
         * without a check.
         */
        public Drawable wrappedDrawable;

        public DrawableWrapper(Drawable drawable) {
            setWrappedDrawable(drawable);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            wrappedDrawable.draw(canvas);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            // Keeps the child drawn in the same rectangle as the wrapper whenever the wrapper's
            // bounds change.
            wrappedDrawable.setBounds(bounds);
        }

        @Override
        public int getChangingConfigurations() {
            return wrappedDrawable.getChangingConfigurations();
        }

        @Override
        public boolean isStateful() {
            return wrappedDrawable.isStateful();
        }

        @Override
        public boolean setState(@NonNull int[] stateSet) {
            return wrappedDrawable.setState(stateSet);
        }

        @NonNull
        @Override
        public int[] getState() {
            return wrappedDrawable.getState();
        }

        @NonNull
        @Override
        public Drawable getCurrent() {
            // Returns the child's current drawable, so state-list selection is seen through the
            // wrapper.
            return wrappedDrawable.getCurrent();
        }

        @Override
        public boolean setVisible(boolean visible, boolean restart) {
            // Non-short-circuit | so both visibilities are updated; the result is true if either
            // changed.
            return super.setVisible(visible, restart) | wrappedDrawable.setVisible(visible, restart);
        }

        @Override
        public void setAlpha(int alpha) {
            wrappedDrawable.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            wrappedDrawable.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return wrappedDrawable.getOpacity();
        }

        @Override
        public int getIntrinsicWidth() {
            return wrappedDrawable.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return wrappedDrawable.getIntrinsicHeight();
        }

        @Override
        public boolean getPadding(@NonNull Rect padding) {
            return wrappedDrawable.getPadding(padding);
        }

        @Override
        public void setTint(int tint) {
            // Tint goes to the child, not to this wrapper.
            DrawableCompat.setTint(wrappedDrawable, tint);
        }

        @Override
        public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
            DrawableCompat.setTintMode(wrappedDrawable, tintMode);
        }

        @Override
        public void invalidateDrawable(@NonNull Drawable who) {
            // Child invalidations become this wrapper's own, so the wrapper's callback redraws.
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
            // Animation frames the child schedules are passed up through this wrapper's callback.
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
            unscheduleSelf(what);
        }

        public Drawable getWrappedDrawable() {
            return wrappedDrawable;
        }

        public void setWrappedDrawable(Drawable drawable) {
            // The old child is detached first so it can no longer invalidate through this wrapper.
            if (wrappedDrawable != null) {
                wrappedDrawable.setCallback(null);
            }
            wrappedDrawable = drawable;
            // A null child is accepted and simply leaves nothing attached.
            if (drawable != null) {
                drawable.setCallback(this);
            }
        }
    }
}
