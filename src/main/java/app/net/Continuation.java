package app.net;

/**
 * 等待另外一个 TASK 完成以接收结果的接口
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    /**
     * 来自另一个 task 的延续，可以完成（返回）或失败（抛出异常）。
     */
    TContinuationResult then(Task2<TTaskResult> previousTask) throws Exception;
}
