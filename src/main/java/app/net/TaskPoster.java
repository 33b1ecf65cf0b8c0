/*
 * Runs posted runnables one at a time on a single daemon thread, which does not keep the process
 * alive; if a task throws, the executor replaces the thread and later tasks still run.
 */
package app.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 按提交顺序在同一个后台线程上执行任务。
 */
public class TaskPoster {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tio-task-poster");
        thread.setDaemon(true);
        return thread;
    });

    public void post(Runnable task) {
        executor.execute(task);
    }
}
