/*
 * Adapts connection callbacks to a SessionListener. Each callback is wrapped in a Runnable and
 * posted through this adapter's own TaskPoster, so the listener is invoked from that poster rather
 * than from the caller. Several callbacks are renamed on the way, such as onAck to onPacketSent
 * and onEmpty to onClosed. The same listener is also passed to BaseListener.
 */
package app.net;

import androidx.annotation.NonNull;

import com.nortanex.imclient.client.IMState;

import java.nio.ByteBuffer;

public class ChatListenerAdapter<P extends ImPacket> extends BaseListener<P> {
    public final SessionListener<P> listener;
    /**
     * Created in the constructor, one per adapter; every callback below is posted through it.
     */
    public final TaskPoster handler;

    public ChatListenerAdapter(SessionListener<P> listener) {
        super(listener);
        this.listener = listener;
        handler = new TaskPoster();
    }

    @Override
    public void onMessage(P data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPacketReceived(data);
            }
        });
    }

    @Override
    public void onNotify(P data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // onNotify reaches the listener as onMessageSent, not as a received packet.
                listener.onMessageSent(data);
            }
        });
    }

    @Override
    public void onAck(P data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPacketSent(data);
            }
        });
    }

    @Override
    public void onRetry(P data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSend(data);
            }
        });
    }

    @Override
    public void onStateChanged(@NonNull IMState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only the four listed states reach the listener; any other state is dropped.
                switch (state) {
                    case CONNECTING:
                        listener.onConnecting();
                        break;
                    case CONNECTED:
                        listener.onConnected();
                        break;
                    case DISCONNECTED:
                        listener.onDisconnected();
                        break;
                    case ERROR:
                        // getLastError is read when the posted task runs, not when the ERROR state
                        // arrived.
                        listener.onError(getLastError());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onBytes(ByteBuffer bytes) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBytesReceived(bytes);
            }
        });
    }

    @Override
    public void onEmpty() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onClosed();
            }
        });
    }
}
