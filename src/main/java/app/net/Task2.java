/*
 * Holds a result that is set once: complete stores a value, an exception and a canceled flag under
 * the lock, then runs, outside the lock, the handlers queued up to that point. A handler added
 * after completion runs at once on the caller's thread. Success, failure and continuation
 * callbacks are posted to the main executor, so they run there whichever thread completes the
 * task.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The result of work that finishes later: a value, or the exception it failed with. Listeners
 * added before or after it completes are told once.
 */
public class Task2<TResult> {
    /**
     * Guards every mutable field; handlers always run outside it, so a handler may call back into
     * this task freely.
     */
    public final Object lock = new Object();
    /**
     * Handlers waiting for completion; complete empties the list, and after that none are added.
     */
    public final List<CompletionHandler<TResult>> handlers = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    @Nullable
    public TResult result;
    @Nullable
    public Exception exception;

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Nullable
    public TResult getResult() {
        synchronized (lock) {
            // Throws before completion, and rethrows a failure wrapped in IllegalStateException; a
            // canceled task with no exception returns whatever result was stored.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    @Nullable
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @NonNull
    public Task2<TResult> addOnSuccessListener(@NonNull OnSuccessListener<TResult> listener) {
        return addCompletionHandler(new SuccessDispatcher<>(ThreadPools.getMainExecutor(), listener));
    }

    @NonNull
    public Task2<TResult> addOnFailureListener(@NonNull final OnFailureListener listener) {
        final Executor executor = ThreadPools.getMainExecutor();
        return addCompletionHandler(new CompletionHandler<TResult>() {
            @Override
            public void onComplete(final Task2<TResult> task) {
                // The task is complete by now, so this test reduces to "not canceled and exception
                // set", and onFailure never receives null.
                if (!task.isSuccessful() && !task.isCanceled()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(task.getException());
                        }
                    });
                }
            }
        });
    }

    /**
     * A task completed by the continuation, run once this task has completed (whether it succeeded
     * or failed): with its return value, or with the exception it throws.
     */
    @NonNull
    public <TContinuationResult> Task2<TContinuationResult> continueWith(
            @NonNull final Continuation<TResult, TContinuationResult> continuation) {
        final TaskSource<TContinuationResult> source = new TaskSource<>();
        final Executor executor = ThreadPools.getMainExecutor();
        addCompletionHandler(new CompletionHandler<TResult>() {
            @Override
            public void onComplete(final Task2<TResult> task) {
                // Runs for every outcome, including failure and cancellation, so the continuation
                // must check the task itself; if it calls getResult on a failed task, the throw
                // fails the returned task.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            source.setResult(continuation.then(task));
                        } catch (Exception e) {
                            source.setException(e);
                        }
                    }
                });
            }
        });
        return source.getTask();
    }

    public Task2<TResult> addCompletionHandler(CompletionHandler<TResult> handler) {
        synchronized (lock) {
            // The check and the add share one lock, so a handler is either queued before complete
            // copies the list or sees completion and runs below; it is never lost or run twice.
            if (!complete) {
                handlers.add(handler);
                return this;
            }
        }
        // Runs on the calling thread, outside the lock.
        handler.onComplete(this);
        return this;
    }

    public boolean complete(@Nullable TResult result, @Nullable Exception exception, boolean canceled) {
        List<CompletionHandler<TResult>> toNotify;
        synchronized (lock) {
            // Only the first completion wins; later calls return false and change nothing, which
            // TaskSource turns into an exception.
            if (complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            // Copying and then clearing lets the handlers run after the lock is released, in the
            // order they were added, and releases the references.
            toNotify = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (CompletionHandler<TResult> handler : toNotify) {
            handler.onComplete(this);
        }
        return true;
    }
}
