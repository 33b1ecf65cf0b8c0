/*
 * Helpers around Task2. They unwrap a finished task's result, refuse to run on the main looper,
 * and run a Callable on an executor through a TaskSource. TaskCompletionWaiter counts down a latch
 * once on success or failure, so a caller can wait for completion.
 */
package app.net;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class TaskUtils {
    /**
     * A task that did not succeed becomes an ExecutionException wrapping the task's own exception.
     */
    public static <TResult> TResult getResult(Task2<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        } else {
            throw new ExecutionException(task.getException());
        }
    }

    public static void assertNotOnMainThread(
            String errorMessage) {
        // Comparing loopers detects the main thread, so blocking work called from the UI thread
        // fails at once instead of freezing it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Returns at once with the pending task. Both an exception thrown by the callable and one
     * thrown by execute itself, such as a rejected submission, become task failures rather than
     * reaching the caller.
     */
    public final <TResult> Task2<TResult> runAsync(Executor executor, final Callable<TResult> callable) {
        final TaskSource<TResult> source = new TaskSource<>();
        try {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        source.setResult(callable.call());
                    } catch (Exception e) {
                        source.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public static final class TaskCompletionWaiter<TResult> implements OnFailureListener, OnSuccessListener<TResult> {
        public final CountDownLatch latch;

        public TaskCompletionWaiter() {
            // A count of one means the first success or failure callback releases every waiter.
            this.latch = new CountDownLatch(1);
        }

        @Override
        public final void onSuccess(TResult e) {
            this.latch.countDown();
        }

        @Override
        public final void onFailure(Exception e) {
            this.latch.countDown();
        }
    }
}
