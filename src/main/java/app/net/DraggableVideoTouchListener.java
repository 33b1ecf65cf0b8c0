/*
 * Moves a video player around inside a FrameLayout by rewriting the left and top margins of its
 * layout params as the finger drags. On down it stores the raw touch point and the finger's offset
 * from the player's top-left corner. On each move it places the player at the finger minus that
 * offset, clamped into 0 up to the max margins. On up it reports whether the finger travelled 5
 * pixels or more on either axis. Move and up read the fields that down fills in, so a gesture must
 * begin with down.
 */
package app.net;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 可拖拽小窗的视频TouchListener
 */
public class DraggableVideoTouchListener implements View.OnTouchListener {
    /** 小窗拖拽时，小窗的最大边距 */
    public int maxLeftMargin;
    public int maxTopMargin;
    /** 手指按下时相对小窗的偏移量 */
    public int touchOffsetX;
    public int touchOffsetY;
    /** 视频player */
    public GSYBaseVideoPlayer videoPlayer;
    /** 手指按下的位置，抬起时移动距离达到5则不做单击处理 */
    public int downRawX;
    public int downRawY;

    public DraggableVideoTouchListener(
            GSYBaseVideoPlayer videoPlayer,
            int maxLeftMargin,
            int maxTopMargin) {
        this.maxLeftMargin = maxLeftMargin;
        this.maxTopMargin = maxTopMargin;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because they stay stable while the view itself moves
        // under the finger.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指｜按下｜的位置
                downRawX = rawX;
                downRawY = rawY;
                // 计算手指距离视图的偏移量
                FrameLayout.LayoutParams touchDown = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
                touchOffsetX = rawX - touchDown.leftMargin;
                touchOffsetY = rawY - touchDown.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                // 拖拽
                FrameLayout.LayoutParams touchMove = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
                // 原理：通过 FrameLayout 左上角的 margin 控制小窗位置（当手指移动时）
                int leftMargin = touchMove.leftMargin = rawX - touchOffsetX;
                int topMargin = touchMove.topMargin = rawY - touchOffsetY;
                if (leftMargin >= maxLeftMargin) {
                    touchMove.leftMargin = maxLeftMargin;
                }
                if (topMargin >= maxTopMargin) {
                    touchMove.topMargin = maxTopMargin;
                }
                if (touchMove.leftMargin <= 0) {
                    touchMove.leftMargin = 0;
                }
                if (touchMove.topMargin <= 0) {
                    touchMove.topMargin = 0;
                }
                videoPlayer.setLayoutParams(touchMove);
                break;
            case MotionEvent.ACTION_UP:
                // Returning true consumes an up event that ends a drag, so it is not handled as a
                // click; a tap that moves less than 5 pixels returns false.
                return Math.abs(downRawY - rawY) >= 5       // 手指抬起和按下的Y距离
                        || Math.abs(downRawX - rawX) >= 5;  // 手指抬起和按下的X距离
        }
        // Down and move return false, so the view's own touch handling still sees them.
        return false;
    }
}
