/*
 * Covers the task helpers. With Runnable::run as the executor each body runs on the calling
 * thread, so results, continuations and listeners are settled as soon as the calls return. The
 * first test traces a value through continueWith, and a thrown IOException through listeners, a
 * continuation and TaskUtils.getResult. The second shows Tasks.await working on another thread but
 * throwing IllegalStateException on the test's main thread.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Test
    public void continuationRunsOnResultAndFailureReachesOnlyFailureListeners() {
        Task2<Integer> count = Tasks.taskRunner.runAsync(Runnable::run, () -> 20);
        // The continuation reads the finished task's result: 20 + 1 gives "n=21".
        Task2<String> label = count.continueWith(task -> "n=" + (task.getResult() + 1));
        assertEquals("n=21", label.getResult());

        IOException offline = new IOException("offline");
        Task2<Integer> failing = Tasks.taskRunner.runAsync(Runnable::run, () -> {
            throw offline;
        });
        AtomicReference<Exception> failure = new AtomicReference<>();
        AtomicBoolean succeeded = new AtomicBoolean();
        failing.addOnFailureListener(failure::set).addOnSuccessListener(result -> succeeded.set(true));
        assertSame(offline, failure.get());
        assertFalse(succeeded.get());
        // A continuation that reads the result of a failed task does not succeed itself.
        assertFalse(failing.continueWith(task -> task.getResult() + 1).isSuccessful());
        // getResult rethrows the failure wrapped in ExecutionException, with the same IOException
        // instance as its cause.
        ExecutionException thrown = assertThrows(ExecutionException.class, () -> TaskUtils.getResult(failing));
        assertSame(offline, thrown.getCause());
    }

    @Test
    public void backgroundTaskIsAwaitedOffTheMainThreadOnly() throws Exception {
        ExecutorService caller = Executors.newSingleThreadExecutor();
        try {
            // Awaited on a single worker thread with a five-second limit; 6 * 7 must come back as
            // 42.
            int result = caller.submit(() -> Tasks.await(Tasks.callInBackground(() -> 6 * 7))).get(5, TimeUnit.SECONDS);
            assertEquals(42, result);
        } finally {
            caller.shutdown();
        }
        assertThrows(IllegalStateException.class, () -> Tasks.await(Tasks.callInBackground(() -> 1)));
    }
}
