/*
 * Callback pair that signals the start and end of a load.
 */
package app.net;

public interface LoadCallback {

    /**
     * 加载开始
     */
    void onStart();

    /**
     * 加载结束
     */
    void onFinish(boolean newUser);
}
