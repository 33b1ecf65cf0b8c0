/*
 * Wraps one optional child Drawable and forwards drawing, bounds, state, level, alpha, filters and
 * visibility to it. When there is no child, it falls back to the base Drawable behaviour or fixed
 * values. Paint settings are also recorded in paintState so they can be applied to a child set
 * later through replaceDrawable. The wrapper acts as the child's Drawable.Callback and reports
 * child invalidation and scheduling as its own. It resolves root bounds and transforms by asking
 * the parent transformer in callback, and ends at its own bounds or an identity matrix when none
 * is set.
 */
package app.net;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

public class DrawableWrapper extends Drawable implements Drawable.Callback, DrawableTransformer, DrawableBoundsOwner, DrawableHost {
    @Nullable
    public Drawable drawable;
    /**
     * Keeps the latest alpha, color filter, filtering and dither values even while drawable is
     * null, so replaceDrawableInternal can hand them to the next child.
     */
    public final DrawablePaintState paintState = new DrawablePaintState();
    /**
     * Parent transformer set through setTransformer; when it is null, this wrapper acts as the
     * root for bounds and transforms.
     */
    public DrawableTransformer callback;
    private static final Matrix TEMP_MATRIX = new Matrix();


    public DrawableWrapper(@Nullable Drawable drawable) {
        this.drawable = drawable;
        // Registers this wrapper as the child's callbacks, the same step replaceDrawableInternal
        // performs for later children.
        DrawableUtils.setCallbacks(drawable, this, this);
    }

    @Override
    public Drawable setDrawable(@Nullable Drawable newDrawable) {
        return this.replaceDrawable(newDrawable);
    }

    @Override
    @Nullable
    public Drawable getDrawable() {
        return this.getCurrent();
    }

    @Override
    public void getRootBounds(RectF outBounds) {
        // Nested wrappers pass the request upward, so the outermost wrapper's bounds come back;
        // for example, with the outer wrapper at 0,0,100,100, both inner and outer report that
        // rect.
        if (this.callback != null) {
            this.callback.getRootBounds(outBounds);
        } else {
            outBounds.set(this.getBounds());
        }
    }

    @Override
    public void getTransform(Matrix transformMatrix) {
        this.transformMatrix(transformMatrix);
    }

    @Override
    public void setTransformer(DrawableTransformer transformer) {
        this.callback = transformer;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.drawable != null) {
            this.drawable.draw(canvas);
        }

    }

    @Override
    public void setAlpha(int alpha) {
        // Recorded before forwarding, so the value is kept even when there is no child.
        this.paintState.setAlpha(alpha);
        if (this.drawable != null) {
            this.drawable.setAlpha(alpha);
        }

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paintState.setColorFilter(colorFilter);
        if (this.drawable != null) {
            this.drawable.setColorFilter(colorFilter);
        }

    }

    @Override
    public void setFilterBitmap(boolean filterBitmap) {
        this.paintState.setFilterBitmap(filterBitmap);
        if (this.drawable != null) {
            this.drawable.setFilterBitmap(filterBitmap);
        }

    }

    @Override
    public void setDither(boolean dither) {
        this.paintState.setDither(dither);
        if (this.drawable != null) {
            this.drawable.setDither(dither);
        }

    }

    @TargetApi(21)
    @Override
    public void setHotspot(float x, float y) {
        if (this.drawable != null) {
            this.drawable.setHotspot(x, y);
        }

    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // super runs first so this wrapper's own visibility always changes; when a child exists,
        // the child's return value replaces super's.
        boolean superResult = super.setVisible(visible, restart);
        return this.drawable == null ? superResult : this.drawable.setVisible(visible, restart);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.drawable == null ? super.getIntrinsicWidth() : this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawable == null ? super.getIntrinsicHeight() : this.drawable.getIntrinsicHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return this.drawable == null ? super.getPadding(padding) : this.drawable.getPadding(padding);
    }

    @Override
    public boolean isStateful() {
        // With no child the wrapper reports that it has no state handling, and getOpacity below
        // returns 0.
        return this.drawable == null ? false : this.drawable.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Keeps the child's bounds equal to the wrapper's; with no child, the new bounds stay only
        // on the wrapper.
        if (this.drawable != null) {
            this.drawable.setBounds(bounds);
        }

    }

    @Override
    public boolean onStateChange(int[] state) {
        return this.drawable == null ? super.onStateChange(state) : this.drawable.setState(state);
    }

    @Override
    public boolean onLevelChange(int level) {
        return this.drawable == null ? super.onLevelChange(level) : this.drawable.setLevel(level);
    }

    @Override
    public int getOpacity() {
        return this.drawable == null ? 0 : this.drawable.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Ignores which drawable asked and reports the change as this wrapper's own, so the host
        // redraws the wrapper.
        this.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        this.unscheduleSelf(what);
    }

    @Nullable
    @Override
    public ConstantState getConstantState() {
        return this.drawable == null ? super.getConstantState() : this.drawable.getConstantState();
    }

    @Override
    public Drawable mutate() {
        // Mutates the child in place but returns the wrapper itself, so callers keep holding the
        // wrapper.
        if (this.drawable != null) {
            this.drawable.mutate();
        }

        return this;
    }

    public void transformMatrix(Matrix transformMatrix) {
        // The parent fills the matrix when one is set; with no parent, the matrix is reset to
        // identity.
        if (this.callback != null) {
            this.callback.getTransform(transformMatrix);
        } else {
            transformMatrix.reset();
        }

    }

    @Override
    @Nullable
    public Drawable getCurrent() {
        return this.drawable;
    }

    @Nullable
    public Drawable replaceDrawable(@Nullable Drawable newDrawable) {
        Drawable previous = this.replaceDrawableInternal(newDrawable);
        // Invalidates after the swap so the new child gets drawn; the previous child goes back to
        // the caller.
        this.invalidateSelf();
        return previous;
    }

    @Nullable
    public Drawable replaceDrawableInternal(@Nullable Drawable newDrawable) {
        Drawable previous = this.drawable;
        // Order: callbacks are cleared on both the old and the new child, then the stored paint
        // state and properties are applied to the new one, and only then is this wrapper set as
        // its callbacks and the field replaced.
        DrawableUtils.setCallbacks(previous, null, null);
        DrawableUtils.setCallbacks(newDrawable, null, null);
        DrawableUtils.setPaintState(newDrawable, this.paintState);
        DrawableUtils.copyProperties(newDrawable, this);
        DrawableUtils.setCallbacks(newDrawable, this, this);
        this.drawable = newDrawable;
        return previous;
    }
}
