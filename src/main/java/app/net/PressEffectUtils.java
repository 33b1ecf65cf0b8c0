/*
 * Gives views two kinds of press feedback. Background feedback wraps the view's current background
 * in a StateListDrawable with pressed, disabled and normal states, and caches it in a view tag
 * keyed by the negative state type. Touch scaling stores a scale increment in tag -1 and installs
 * one shared touch listener. That listener animates the scale on down and back on up or cancel,
 * and applies alphas from tags -2 and -3 when present. SingleClickListener limits repeat clicks
 * either with a static flag shared by all instances or through FileHelper2.checkClickInterval.
 */
package app.net;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * View 按压效果工具：
 * <p>
 * 1.{@link #applyPressEffect(View)}、{@link #applyPressScale(View, float)} 设置按压时变化的背景。
 * <p>
 * 2.{@link #setTouchScale(View, float)}、{@link #setTouchScales(View[], float[])}、{@link #setTouchScaleAll(View...)} 设置按压缩放。
 */
public class PressEffectUtils {
    /**
     * 单个 View 按压时背景颜色变暗，系数 0.9。
     *
     * @param view 待操作的 View 对象
     */
    public static void applyPressEffect(View view) {
        // Uses factor 0.9 for RGB in createScaleFilter; for example, a channel of 200 becomes 180.
        applyPressScale(view, 0.9f);
    }

    /**
     * 单个 View 按压时背景经颜色矩阵变化。
     *
     * @param view View 对象
     * @param from 颜色矩阵中 RGB 分量的系数，{@link #createStateDrawable(Drawable, int, float)}
     */
    public static void applyPressScale(View view, float from) {
        // State type 5 selects the colour-matrix pressed state in createStateDrawable.
        applyStateBackground(view, 5, from);
    }

    /**
     * stateType 4 or 5 picks alpha or colour-matrix pressing; any other value leaves the pressed
     * state as an unchanged copy. fromAlpha is the alpha fraction or the RGB factor. A null target
     * is ignored.
     */
    public static void applyStateBackground(View target, int stateType, float fromAlpha) {
        if (target == null)
            return;

        // 原始背景
        Drawable normalBg = target.getBackground();
        // 状态背景 tag key，用负数
        int radius = -stateType;
        // For example, applyPressScale uses key -5; touch scaling uses keys -1 to -3, so the two
        // features keep separate tags.
        Object temp = target.getTag(radius);

        // 已经设置过，直接使用
        if (temp instanceof Drawable) {
            // Reuses the drawable cached by an earlier call with the same stateType, so an already
            // wrapped background is not wrapped again; the current background and fromAlpha are
            // not consulted then.
            ViewCompat.setBackground(target, (Drawable) temp);
        } else {
            Drawable drawable = createStateDrawable(normalBg, stateType, fromAlpha);
            ViewCompat.setBackground(target, drawable);
            target.setTag(radius, drawable);
        }
    }

    /**
     * 设置单个 View 按压缩放，scale 为 X、Y 轴缩放的增量。
     */
    public static void setTouchScale(View view, float scale) {
        if (view == null)
            return;

        // Tag -1 holds the increment that animateScale reads back; the float is boxed to Float.
        view.setTag(-1, scale);
        // The listener returns false, so the view's own touch handling must accept ACTION_DOWN to
        // keep getting the gesture up to ACTION_UP; being clickable ensures that.
        view.setClickable(true);
        // Every view shares one listener instance; it keeps no per-view state and reads everything
        // from tags.
        view.setOnTouchListener(PressEffectUtils.TouchScaleListener.getInstance());
    }

    public static class TouchScaleListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {
            int act = motionEvent.getAction();
            if (act == MotionEvent.ACTION_DOWN) {
                animateScale(view, true);
                setAlphaFeedback(view, true);
            } else if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) {
                animateScale(view, false);
                setAlphaFeedback(view, false);
            }

            // Returning false lets the view's normal touch and click handling run after the
            // feedback.
            return false;
        }

        public final void animateScale(View view, boolean re) {
            Object o = view.getTag(-1);
            if (!(o instanceof Float)) {
                return;
            }
            // Pressing scales to 1 plus the increment, so -0.06 gives 0.94; release returns to
            // 1.0, each over 200 ms.
            float s = 1.0f;
            if (re)
                s += ((Float) o);
            view.animate().scaleX(s).scaleY(s).setDuration(200).start();
        }

        public final void setAlphaFeedback(View view, boolean re) {
            // Tag -2 is the pressed alpha and -3 the released alpha; without a Float in the tag,
            // alpha is left as it is.
            Object o = view.getTag(re ? -2 : -3);
            if (!(o instanceof Float)) {
                return;
            }
            view.setAlpha((Float) o);
        }

        public static TouchScaleListener getInstance() {
            return PressEffectUtils.TouchScaleListener.TouchScaleHolder.getInstance();
        }

        public static class TouchScaleHolder {
            /**
             * Created when TouchScaleHolder is first loaded, which happens on the first
             * getInstance call.
             */
            public static final TouchScaleListener INSTANCE = new TouchScaleListener();

            public static TouchScaleListener getInstance() {
                return INSTANCE;
            }
        }
    }

    /**
     * 防止重复点击的点击监听。
     */
    public abstract static class SingleClickListener implements View.OnClickListener {

        /**
         * Static, so it is shared by every throttled SingleClickListener: a click on one view
         * blocks throttled clicks on all others until the interval ends.
         */
        public static boolean enabled = true;

        public static boolean setEnabled(boolean value) {
            enabled = value;
            return value;
        }

        /**
         * One shared runnable that re-enables clicks; it is posted on the clicked view after the
         * interval.
         */
        public static final Runnable enableRunnable = new Runnable() {
            @Override
            public void run() {
                setEnabled(true);
            }
        };

        public boolean enableThrottle;

        public long intervalMillis;

        public abstract void onSingleClick(View view);

        public SingleClickListener() {
            // Defaults: throttling on, with a 1000 ms interval.
            this(true, 1000L);
        }

        public SingleClickListener(boolean throttle, long interval) {
            enableThrottle = throttle;
            intervalMillis = interval;
        }

        public static boolean isClickTooFast(@NonNull View view, long meanwhile) {
            // onClick calls onSingleClick only when this returns true.
            return FileHelper2.checkClickInterval(view, meanwhile);
        }

        @Override
        public final void onClick(View v) {
            // 节流：间隔时间内只响应第一次点击
            if (enableThrottle) {
                // The first click in the window wins: the flag drops, a re-enable is posted for
                // intervalMillis later, then the click runs. With the default 1000 ms, a second
                // tap 300 ms later is ignored.
                if (enabled) {
                    setEnabled(false);
                    v.postDelayed(enableRunnable, intervalMillis);
                    onSingleClick(v);
                }
            } else// 带时间间隔的重复点击无效
            {
                // Without throttling, the per-view time check is left to FileHelper2.
                if (isClickTooFast(v, intervalMillis))
                    onSingleClick(v);
            }
        }
    }

    /**
     * 设置多个 View 按压缩放。
     *
     * @param views  View 对象数组
     * @param scales 按压缩放增量，数量不足时用 -0.06f，参 {@link #setTouchScale(View, float)}
     */
    public static void setTouchScales(View[] views, float[] scales) {
        if (views == null || views.length == 0)
            return;

        for (int i = 0; i < views.length; i++) {
            // Missing or short scales fall back to -0.06; for example, three views with scales
            // {-0.1} get -0.1, -0.06, -0.06. Null entries in views are skipped by setTouchScale.
            if (scales != null && i < scales.length)
                setTouchScale(views[i], scales[i]);
            else
                setTouchScale(views[i], -0.06f);
        }
    }

    /**
     * 同时多个 View 按压相同大小的缩放，缩放增量 -0.06f。
     */
    public static void setTouchScaleAll(View... views) {
        // With null scales every view gets the -0.06 fallback.
        setTouchScales(views, null);
    }

    /**
     * RGB 分量乘以 store，alpha 分量乘以 2。
     */
    public static ColorMatrixColorFilter createScaleFilter(float store) {
        // Offsets are zero and ColorMatrix clamps results to 0..255, so doubling alpha only
        // changes translucent pixels; for example, 100 becomes 200.
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                store, 0, 0, 0, 0,
                0, store, 0, 0, 0,
                0, 0, store, 0, 0,
                0, 0, 0, 2f, 0}));
    }

    /**
     * 创建带按压态和禁用态的背景。
     * <p>
     * state 为 4：按压态调整透明度，{@link #withAlpha(Drawable, float)}
     * <p>
     * state 为 5：按压态使用颜色矩阵，{@link #withColorFilter(Drawable, float)}
     * <p>
     * 禁用态透明度为 0.5。
     *
     * @param d     原始的背景 Drawable
     * @param state 按压类型
     * @param store 按压类型对应的取值
     * @return 按压改变后的 Drawable
     */
    public static Drawable createStateDrawable(Drawable d, int state, float store) {
        final int i = 4;
        final int j = 5;
        d = d != null ? d : new ColorDrawable(Color.TRANSPARENT);
        // Without a ConstantState the drawable cannot be copied for the extra states, so it is
        // returned as is, with no press effect; a null background was already replaced by a
        // transparent ColorDrawable.
        if (d.getConstantState() == null) {
            return d;
        }

        // 按压态
        Drawable cd = d.getConstantState().newDrawable().mutate();
        if (state == i) {
            cd = withAlpha(cd, store);
        } else if (state == j) {

            cd = withColorFilter(cd, store);
        }

        // The disabled state gets its own independent copy at 50% alpha.
        Drawable dd = d.getConstantState().newDrawable().mutate();
        dd = withAlpha(dd, 0.5f);

        // StateListDrawable uses the first state that matches, so pressed wins over disabled, and
        // the wildcard normal state must be added last.
        StateListDrawable bgDrawable = new StateListDrawable();
        bgDrawable.addState(new int[]{android.R.attr.state_pressed}, cd);
        // 禁用
        bgDrawable.addState(new int[]{-android.R.attr.state_enabled}, dd);
        // 正常态
        bgDrawable.addState(StateSet.WILD_CARD, d);
        return bgDrawable;
    }

    public static Drawable withAlpha(Drawable drawable, float store) {
        drawable = new PressedDrawable(drawable);
        // The cast truncates: 0.9 gives 229.5, stored as 229.
        drawable.setAlpha((int) (store * 255));
        return drawable;
    }

    public static Drawable withColorFilter(Drawable drawable, float store) {
        drawable = new PressedDrawable(drawable);
        ColorFilter colorFilter = createScaleFilter(store);

        drawable.setColorFilter(colorFilter);
        return drawable;
    }

    /**
     * Wraps a drawable and draws it into a cached ARGB_8888 bitmap the size of its bounds. A
     * ColorDrawable is drawn as a rectangle with its own Paint, so alpha and colour filter act
     * through that paint.
     */
    public static class PressedDrawable extends DrawableHelper.DrawableWrapper {
        public BitmapDrawable bitmapDrawable = null;
        public Paint paint = null;

        public PressedDrawable(Drawable dr) {
            super(dr);
            if (dr instanceof ColorDrawable) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                paint.setColor(((ColorDrawable) dr).getColor());
            }
        }

        @Override
        public void draw(Canvas canvas) {
            // The bitmap is rebuilt on the first draw and whenever the bounds change; otherwise
            // the cached image is drawn as is.
            if (bitmapDrawable == null || !bitmapDrawable.getBounds().equals(getBounds())) {
                Bitmap bitmap = Bitmap.createBitmap(getBounds().width(), getBounds().height(),
                        Bitmap.Config.ARGB_8888);
                Canvas realCanvas = new Canvas(bitmap);
                if (paint != null) {
                    realCanvas.drawRect(getBounds(), paint);
                } else
                    super.draw(realCanvas);

                // 绘制结果缓存为位图
                bitmapDrawable = new BitmapDrawable(Resources.getSystem(), bitmap);
                // Bounds are set to match, so the next draw's equals check can reuse the bitmap.
                bitmapDrawable.setBounds(getBounds());
            }

            bitmapDrawable.draw(canvas);
        }

        @Override
        public void setAlpha(int store) {
            super.setAlpha(store);
            // paint exists only for a ColorDrawable, so the cast holds; the colour is reapplied.
            if (paint != null) {
                paint.setColor(((ColorDrawable) getWrappedDrawable()).getColor());
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            super.setColorFilter(colorFilter);
            if (paint != null) {
                // ColorDrawable content is drawn through paint rather than the wrapped drawable,
                // so the paint needs the filter itself.
                paint.setColorFilter(colorFilter);
            }
        }
    }
}
