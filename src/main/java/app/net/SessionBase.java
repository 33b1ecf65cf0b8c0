/*
 * Per-session callback, generic in packet type, with one connecting hook.
 */
package app.net;

public interface SessionBase<P extends Packet> {
    /**
     * 开始连接
     */
    void onConnecting();
}
