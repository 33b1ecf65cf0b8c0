/*
 * Callback for a fling gesture, given the down and current events and the per-axis velocities.
 */
package app.net;

import android.view.MotionEvent;

public interface OnFlingListener {
  boolean onFling(MotionEvent downEvent, MotionEvent currentEvent, float xVelocity, float yVelocity);
}
