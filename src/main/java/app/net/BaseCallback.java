/*
 * Only onSuccess must be implemented; start, failure and finish default to no-ops.
 */
package app.net;

/**
 * 请求回调：开始、成功时的数据、失败时的原因、结束
 */
public abstract class BaseCallback<Data> {
    public void onStart() {
    }

    public abstract void onSuccess(Data data);

    public void onFailure(String msg) {
    }

    public void onFinish() {
    }
}
