/*
 * Callbacks across one socket's life, typed by packet kind: start, raw buffers, decoded packets,
 * outgoing packets, errors, disconnect and close.
 */
package app.net;

import java.nio.ByteBuffer;

public interface SocketListener<P extends Packet> {
    void onStart();

    void onBuffer(ByteBuffer buffer);

    void onEmpty();

    void onPacket(P packet);

    void onDisconnect();

    void onError(Exception e);

    void onSend(P packet);

    void onPacketSent(P packet);

    void onMessageSent(P packet);

    void onClosed();
}
