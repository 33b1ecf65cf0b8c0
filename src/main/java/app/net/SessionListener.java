/*
 * Callbacks for one socket session's lifecycle: start, packet send and receive, raw bytes, close,
 * connect, disconnect, reconnect and errors, plus the codec the session uses.
 */
package app.net;

import java.nio.ByteBuffer;

public interface SessionListener<P extends Packet> extends SessionBase<P> {
    PacketCodec getCodec();

    /**
     * 当对应的socket被打开时将调用此函数。
     */
    void onStart();

    /**
     * 将要发送报文。
     */
    void onSend(P packet);

    /**
     * 当从连接接收到字节序列后将调用此函数。
     */
    void onBytesReceived(ByteBuffer bb);

    /**
     * 当一个报文被发送后调用此函数。
     */
    void onPacketSent(P packet);

    /**
     * 当收到一个报文时将调用此函数。
     */
    void onPacketReceived(P packet);

    /**
     * 当对应的socket连接关闭时将调用此函数。
     */
    void onClosed();

    /**
     * SocketWriter calls this instead of onPacketSent when encoding yields no buffer or one
     * without a backing array.
     */
    void onMessageSent(P message);

    /**
     * 已连接
     */
    void onConnected();

    /**
     * 断开连接
     */
    void onDisconnected();

    /**
     * 开始重连
     */
    void onReconnect();

    /**
     * 连接出错
     */
    void onError(Exception exception);
}
