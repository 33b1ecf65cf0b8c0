/*
 * Runs a listener repeatedly on a java.util.Timer, optionally moving each tick to the main thread.
 * It passes itself to the listener so a tick can stop it. Each start replaces any previous timer
 * and task, and the tick count restarts at 0.
 */
package app.net;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTimer {
    public Timer timer;
    public TimerTask task;

    public void start(TickListener listener, boolean isMainThread, long delay, long period) {
        // stop sets both fields to null, so the checks below always create a fresh Timer and
        // TimerTask; a cancelled TimerTask cannot be scheduled again.
        stop();
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                // Counts ticks for this task only. It is incremented after the listener runs, so
                // the first call sees 0.
                public int count = 0;

                @Override
                public void run() {
                    if (isMainThread && !ThreadUtils.isMainThread()) {
                        ThreadUtils.runOnUiThread(this::tick);
                    } else {
                        tick();
                    }
                }

                public final void tick() {
                    if (listener != null) {
                        listener.onTick(count, RepeatingTimer.this);
                    }
                    count++;
                }
            };
        }
        // With delay 0 and period 1000, the first tick fires at once and then roughly every
        // second.
        timer.schedule(task, delay, period);
    }

    public void stop() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface TickListener {
        void onTick(int count, RepeatingTimer timer);
    }
}
