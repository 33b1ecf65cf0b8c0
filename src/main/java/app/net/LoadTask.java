/*
 * Runs compute once and sends its result to onSuccess and then release, or sends its exception to
 * onError. An AtomicInteger state decides which path may start. Both run and cancel try to move
 * state away from STATE_NORMAL with compareAndSet, so whichever succeeds first wins: a cancelled
 * task never computes, and a started task can no longer be cancelled.
 */
package app.net;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@code LoadTask}对异步耗时任务的封装
 * <p>
 * 通过{@link LoadTask#compute()}计算数据,{@link LoadTask#onSuccess(Object)}回调计算结果,{@link
 * LoadTask#onError(Exception)}和{@link LoadTask#onCancelled()}分别为出错或取消执行时的回调,计算成功后
 * 会在{@link LoadTask#onSuccess(Object)}之后调用一次{@link LoadTask#release(Object)}用于释放资源
 */
public abstract class LoadTask<T> implements Runnable {
    private final static int STATE_NORMAL = 0;
    private final static int STATE_RUNNING = 1;
    private final static int STATE_CANCEL = 2;
    private final static int STATE_SUCCESS = 3;
    private final static int STATE_ERROR = 4;
    
    public final AtomicInteger state = new AtomicInteger(0);
    
    /**
     * 对结果数据进行计算
     *
     * @return 任务计算结果
     * @throws Exception 计算可能出错
     */
    public abstract T compute() throws Exception;
    
    /**
     * 出错回调
     *
     * @param exception 异常
     */
    public abstract void onError(Exception exception);
    
    /**
     * 任务取消回调
     */
    public abstract void onCancelled();
    
    /**
     * 任务计算完成回调
     *
     * @param bitmap 计算结果
     */
    public abstract void onSuccess(T bitmap);
    
    public abstract void release(T result);
    
    public final void run() {
        // A second run, or a run after cancel, finds state other than STATE_NORMAL and returns
        // without calling any callback.
        if (!state.compareAndSet(STATE_NORMAL, STATE_RUNNING)) {
            return;
        }
        T result;
        try {
            result = compute();
        } catch (Exception e) {
            state.set(STATE_ERROR);
            onError(e);
            return;
        }
        state.set(STATE_SUCCESS);
        try {
            onSuccess(result);
        } finally {
            // release runs even if onSuccess throws, but not when compute failed, since no result
            // exists then.
            release(result);
        }
    }
    
    /**
     * 取消任务,仅在任务尚未开始执行时生效,取消成功时回调{@link LoadTask#onCancelled()}
     */
    public void cancel() {
        if (state.compareAndSet(STATE_NORMAL, STATE_CANCEL)) {
            onCancelled();
        }
    }
    
}
