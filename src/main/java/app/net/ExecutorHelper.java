/*
 * Holds two shared executors, built once in the static initializer. One posts each task to the
 * main looper; the other runs each task at once on the calling thread.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ExecutorHelper {

  public static final Executor mainThreadExecutor;
  public static final Executor directExecutor;

  public static Executor getDirectExecutor() {
    return directExecutor;
  }

  public static Executor getMainThreadExecutor() {
    return mainThreadExecutor;
  }

  static {
    mainThreadExecutor = new Executor() {
      // A single Handler on the main looper serves all posts, so tasks run in the order they were
      // posted, after the current main-thread work finishes.
      public final Handler handler = new Handler(Looper.getMainLooper());

      @Override
      public void execute(@NonNull Runnable runnable) {
        /**
         * 这段代码的作用是将一个Runnable 对象提交到主线程的消息队列中执行。
         * 这是一种常见的在Android 中实现在主线程中执行异步任务的方式。
         * 这样，您可以确保在主线程中执行一些特定的代码，比如更新UI、显示图片等。
         */
        handler.post(runnable);
      }
    };

    /**
     * 直接运行
     */
    directExecutor = new Executor() {
      @Override
      public void execute(@NonNull Runnable runnable) {
        // Runs synchronously, so any exception propagates to the caller of execute.
        runnable.run();
      }
    };
  }
}
