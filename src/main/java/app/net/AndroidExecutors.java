/*
 * Builds thread pools sized from the processor count, which is read once when the class loads.
 */
package app.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AndroidExecutors {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors the core size is 5 and the maximum is 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final long KEEP_ALIVE_TIME = 1L;

    private AndroidExecutors() {
    }

    /**
     * A pool sized for the device's processors whose idle threads, core ones too, end after a
     * second.
     */
    public static ExecutorService newCachedThreadPool() {
        // Tasks beyond the running threads wait in an unbounded LinkedBlockingQueue.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Lets even core threads exit after KEEP_ALIVE_TIME seconds idle, so an unused pool holds
        // no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
