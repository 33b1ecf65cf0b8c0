/*
 * A tap-to-select view over a challenge image. Each touch-down is stored as a point in dp and
 * marked with a numbered dot. When the expected number of taps is used up, the points are sent to
 * the listener as JSON. Callers size the view with setUp, set the tap count with setSize and
 * register a listener. resetViews, either direct or posted one second later, clears the points and
 * dots but does not restore size, which only setSize sets.
 */
package com.lanrafen.verification.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lanrafen.verification.R;
import com.lanrafen.verification.model.Point;

import java.util.ArrayList;
import java.util.List;

import app.net.DensityUtil;

/**
 * 选字验证
 */
public class WordImageView extends FrameLayout {
    public ImageView coverView;
    public View flashView;
    public FrameLayout contentLayout;
    /**
     * Tap positions in dp relative to this view, kept in tap order; resetViews clears them.
     */
    public List<Point> points = new ArrayList<>();
    public Handler handler = new Handler();
    /**
     * Taps still expected. Each touch-down lowers it, and the result fires only when it reaches
     * exactly zero. Later taps take it negative: they are still added to points but draw no dot
     * and fire nothing.
     */
    public int size = 0;
    public WordListener listener;

    public WordImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public WordImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WordImageView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public static void reset(WordImageView view) {
        view.resetViews();
    }

    /**
     * Posts resetViews on the handler 1000 ms later; calling it twice queues two resets.
     */
    public void scheduleReset() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetViews();
            }
        }, 1000);
    }

    /**
     * 添加圆点
     */
    public final void addDot(MotionEvent event) {
        TextView dot = new TextView(getContext());
        dot.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.dp2px(getContext(), 20f),
                DensityUtil.dp2px(getContext(), 20f)));
        dot.setGravity(Gravity.CENTER);
        // onTouchEvent adds the point before calling this, so the label is the tap's 1-based
        // position: the first dot reads 1.
        dot.setText(points.size() + "");
        dot.setTextColor(Color.WHITE);
        dot.setBackground(getResources().getDrawable(R.drawable.vercode_shape_dot_bg));

        // The cast works because FrameLayout.LayoutParams extends MarginLayoutParams, so the
        // margins below position the dot.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dot.getLayoutParams();
        //以中心点为准
        params.leftMargin = (int) (event.getX() - DensityUtil.dp2px(getContext(), 10f));
        // The dot is 20dp square, so shifting by 10dp centres it on the touch; at density 2, a tap
        // at x=200px gives leftMargin 200-20=180px.
        params.topMargin = (int) (event.getY() - DensityUtil.dp2px(getContext(), 10f));
        contentLayout.addView(dot);
    }

    public final void initViews() {
        // Inflates the layout into this view itself, so the findViewById lookups below must follow
        // it.
        inflate(getContext(), R.layout.vercode_word_view, this);
        contentLayout = findViewById(R.id.word_fl_content);
        coverView = findViewById(R.id.word_iv_cover);
        flashView = findViewById(R.id.word_v_flash);
        // Removes whatever else the inflated layout put in contentLayout, keeping only the cover
        // and flash views.
        resetViews();
    }

    public void scheduleResetLater() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetViews();
            }
        }, 1000);
    }

    public final void resetViews() {
        points.clear();
        // This drops the cover and flash views along with the dots, so both are re-added: cover
        // first, flash above it, with new dots drawn above both.
        contentLayout.removeAllViews();
        contentLayout.addView(coverView);
        contentLayout.addView(flashView);
    }

    /**
     * 设置容器大小
     */
    public final void setContentSize(int width, int height) {
        // The cast requires contentLayout's parent in the inflated layout to be a LinearLayout,
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // The sizes are read as dp, so a bitmap 300 px wide gets a container 300 dp wide.
        lp.width = DensityUtil.dp2px(getContext(), (float) width);
        lp.height = DensityUtil.dp2px(getContext(), (float) height);
        contentLayout.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touch-down counts. Returning true for every event consumes all touches, so parent
        // views never receive them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            size--;

            Point point = new Point();
            point.setX(DensityUtil.px2dp(getContext(), event.getX()));
            point.setY(DensityUtil.px2dp(getContext(), event.getY()));
            points.add(point);

            // With setSize(3), three taps take size to 2, 1 and 0; the third draws its dot and
            // then fires the listener with all three points.
            if (size > 0) {
                addDot(event);
            } else if (size == 0) {
                addDot(event);
                if (listener != null) {
                    listener.onResult(new Gson().toJson(points));
                }
            }
        }
        return true;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUp(Bitmap bitmap) {
        //图片自适应
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The cast needs coverView's parent to be a FrameLayout.
        LayoutParams lp = (LayoutParams) coverView.getLayoutParams();
        lp.width = DensityUtil.dp2px(getContext(), (float) w);
        lp.height = DensityUtil.dp2px(getContext(), (float) h);
        coverView.setLayoutParams(lp);
        //设置图片
        coverView.setImageBitmap(bitmap);
        //设置容器的大小
        setContentSize(bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Replaces any earlier listener; null turns the result callback off.
     */
    public void setWordListenner(WordListener listener) {
        this.listener = listener;
    }

    public interface WordListener {
        void onResult(String result);
    }
}
