package app.net;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    private TaskExecutors() {
    }

    /**
     * The shared pool that background tasks run on.
     */
    public static Executor background() {
        return ThreadPools.getExecutorService();
    }
}
