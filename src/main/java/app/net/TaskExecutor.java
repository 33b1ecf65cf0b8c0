package app.net;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs the SDK's tasks in order on its own thread.
 */
public class TaskExecutor extends Handler {
    public TaskExecutor() {
        super(startLooper());
    }

    private static Looper startLooper() {
        HandlerThread thread = new HandlerThread("tio-task-executor");
        thread.start();
        return thread.getLooper();
    }
}
