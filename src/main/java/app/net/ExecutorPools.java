/*
 * Supplies a factory for background thread pools sized from the CPU count, plus one shared
 * executor that runs tasks on the main thread.
 */
package app.net;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executors for background work and for the main thread.
 */
public final class ExecutorPools {

    /**
     * Built during class initialisation; its constructor only creates the main-thread executor, so
     * it does not rely on the CPU constants declared after it.
     */
    public static final ExecutorPools INSTANCE = new ExecutorPools();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    /**
     * For example, with 4 processors there are 5 core threads and a maximum of 9.
     */
    public static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;

    @SuppressLint("NewApi")
    public static void setCoreTimeout(ThreadPoolExecutor pool, boolean value) {
        // allowCoreThreadTimeOut exists from API 9; on older versions the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            pool.allowCoreThreadTimeOut(value);
        }
    }

    public static ExecutorService newBackgroundPool() {
        ThreadPoolExecutor backgroundPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Core threads may time out as well, so after 1 second idle the pool can shrink to no
        // threads.
        setCoreTimeout(backgroundPool, true);
        return backgroundPool;
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    public final Executor mainExecutor;

    public ExecutorPools() {
        mainExecutor = new MainThreadExecutor();
    }

    public static class MainThreadExecutor implements Executor {

        @Override
        public void execute(Runnable r) {
            // Each call makes a new Handler on the main looper. The task is always queued and runs
            // later, never inline, even when called from the main thread.
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
