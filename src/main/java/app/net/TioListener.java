/*
 * Callbacks for one packet connection, typed by packet kind: the sending and receiving of packets,
 * binary data, heartbeats, and connection state and errors.
 */
package app.net;

import java.nio.ByteBuffer;

public interface TioListener<P extends Packet> {
    void onReceived(P packet);

    void onSent(P packet);

    void onSendFailed(P packet);

    void onSending(P packet);

    void onBinary(ByteBuffer byteBuffer);

    void onHeartbeat();

    void onConnected();

    void onDisconnect();

    void onError(Exception error);

    void onConnecting();
}
