/*
 * Base for the receivers of a connection's events, with one abstract handler for each kind of
 * event. It holds the session given at construction and the last error stored through
 * setLastError.
 */
package app.net;

import androidx.annotation.NonNull;

import com.nortanex.imclient.client.IMState;

import java.nio.ByteBuffer;

/**
 * 连接上发生的事件：收到的报文、发送过程、状态变化。
 */
public abstract class BaseListener<P extends ImPacket> {
    private final SessionListener<P> session;
    /**
     * Volatile, so an error stored on one thread is seen by getLastError on another; it stays null
     * until something is set.
     */
    private volatile Exception lastError;

    public BaseListener(SessionListener<P> session) {
        this.session = session;
    }

    public SessionListener<P> getSession() {
        return session;
    }

    public Exception getLastError() {
        return lastError;
    }

    public void setLastError(Exception lastError) {
        this.lastError = lastError;
    }

    public abstract void onMessage(P data);

    public abstract void onNotify(P data);

    public abstract void onAck(P data);

    public abstract void onRetry(P data);

    public abstract void onStateChanged(@NonNull IMState state);

    public abstract void onBytes(ByteBuffer bytes);

    public abstract void onEmpty();
}
