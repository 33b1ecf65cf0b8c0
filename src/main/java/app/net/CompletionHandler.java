package app.net;

/**
 * Told once when a task completes, however it completes.
 */
public interface CompletionHandler<TResult> {
    void onComplete(Task2<TResult> task);
}
