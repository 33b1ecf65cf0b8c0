/*
 * Process-wide holder of executors, created once as INSTANCE when the class loads. It holds a
 * cached pool for background work, which is the Android variant when running on Android, and a
 * single-thread scheduler. It also holds a main executor that runs tasks on the calling thread and
 * hands them to the pool once nesting gets too deep.
 */
package app.net;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ThreadPools {

    public static final ThreadPools INSTANCE = new ThreadPools();

    public static ExecutorService getExecutorService() {
        return INSTANCE.executorService;
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    public static boolean isAndroid() {
        // Detects Android by the runtime name; lower-casing with a fixed locale keeps the check
        // independent of the device language.
        String vmName = System.getProperty("java.runtime.name");
        if (vmName == null) {
            return false;
        }
        return vmName.toLowerCase(Locale.US).contains("android");
    }

    public final ExecutorService executorService;
    public final ScheduledExecutorService scheduledExecutor;
    public final Executor mainExecutor;

    public ThreadPools() {
        executorService = isAndroid() ?
                AndroidExecutors.newCachedThreadPool() :
                Executors.newCachedThreadPool();
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        mainExecutor = new MainThreadExecutor();
    }

    public static class MainThreadExecutor implements Executor {
        /**
         * Nesting depth kept per thread, so nested execute calls are counted separately on each
         * thread.
         */
        public ThreadLocal<Integer> depth = new ThreadLocal<>();

        // runs inline while the nesting depth is at most 15, otherwise hands off to the executor service
        @Override
        public void execute(Runnable command) {
            int depth = incrementDepth();
            try {
                // A task that keeps calling execute from inside itself runs inline up to 15 levels
                // deep; the 16th nested call goes to the pool, whose thread starts again at depth
                // 1.
                if (depth > 15) {
                    ThreadPools.getExecutorService().execute(command);
                } else {
                    command.run();
                }
            } finally {
                // Runs even when the command throws, keeping the count balanced.
                decrementDepth();
            }
        }

        public final int incrementDepth() {
            Integer localDepth = depth.get();
            if (localDepth == null) {
                localDepth = 0;
            }
            localDepth += 1;
            depth.set(localDepth);
            return localDepth;
        }

        public final int decrementDepth() {
            Integer localDepth = depth.get();
            if (localDepth == null) {
                localDepth = 0;
            }
            localDepth -= 1;
            // At zero the ThreadLocal entry is removed rather than set to 0, so the thread holds
            // no value once it is back at the top level.
            if (localDepth == 0) {
                depth.remove();
            } else {
                depth.set(localDepth);
            }
            return localDepth;
        }
    }
}
