package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The producer's side of a {@link Task2}: completes it with a result or an exception.
 */
public class TaskSource<TResult> {
    public final Task2<TResult> task = new Task2<>();

    @NonNull
    public Task2<TResult> getTask() {
        return task;
    }

    public void setResult(@Nullable TResult result) {
        if (!task.complete(result, null, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(@NonNull Exception e) {
        if (!task.complete(null, e, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
