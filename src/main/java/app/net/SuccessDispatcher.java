/*
 * Forwards a completed task's result to a success listener on a given executor, ignoring failed or
 * canceled tasks.
 */
package app.net;

import java.util.concurrent.Executor;

public final class SuccessDispatcher<TResult> implements CompletionHandler<TResult> {
    public final Object lock = new Object();
    public OnSuccessListener<TResult> listener;
    public Executor executor;

    public SuccessDispatcher(Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        this.listener = onSuccessListener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task2<TResult> task) {
        if (task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The listener is read under lock when the runnable runs, not when the task
                    // completes, so a listener set to null in between is skipped.
                    synchronized (SuccessDispatcher.this.lock) {
                        if (SuccessDispatcher.this.listener != null) {
                            SuccessDispatcher.this.listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
