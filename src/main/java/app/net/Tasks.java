/*
 * Runs work on a background executor and lets a non-UI thread block until a task finishes.
 * callInBackground hands a Callable to the shared TaskUtils runner on TaskExecutors.background().
 * await returns at once if the task is already complete. Otherwise it attaches one waiter as both
 * success and failure listener and blocks on its latch before reading the result.
 */
package app.net;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class Tasks {
    public static TaskUtils taskRunner = new TaskUtils();

    /**
     * 等待后台线程的执行结果
     */
    public static <TResult> TResult await(Task2<TResult> task)
            throws ExecutionException, InterruptedException {
        // Runs before any waiting, so a call from the UI thread fails instead of blocking it.
        TaskUtils.assertNotOnMainThread("await must not be called on the UI thread");

        if (task.isComplete()) {
            return TaskUtils.getResult(task);
        }

        TaskUtils.TaskCompletionWaiter<TResult> taskCompletionHandler = new TaskUtils.TaskCompletionWaiter<>();
        // Registering the same waiter for success and for failure means either outcome ends the
        // wait below.
        task.addOnSuccessListener(taskCompletionHandler);
        task.addOnFailureListener(taskCompletionHandler);
        taskCompletionHandler.latch.await();
        // Getting the result goes through TaskUtils.getResult on both paths, so success and
        // failure are reported the same way.
        return TaskUtils.getResult(task);
    }

    /**
     * 后台线程执行
     */
    public static <TResult> Task2<TResult> callInBackground(Callable<TResult> call) {
        return taskRunner.runAsync(TaskExecutors.background(), call);
    }
}
