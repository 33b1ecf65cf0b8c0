/*
 * Runs a writer loop that takes packets from a blocking queue, encodes each one and writes its
 * bytes to the socket, reporting to an optional listener. enqueue adds packets from any thread but
 * does nothing after release, for null packets or once the writer is stopped. Any exception in the
 * loop ends it: the socket is closed and the fields are released. The listener then gets onClosed
 * if the writer was stopped, or onError otherwise.
 */
package app.net;

import androidx.annotation.Nullable;

import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * socket的写线程。此线程从队列读取待发送的报文，并将其通过socket发出。此类中使用的报文
 * 编码器应该是线程安全的。
 */
public class SocketWriter<P extends Packet> extends WriterBase {
    public Socket socket = null;
    public PacketEncoder<P> encoder = null;
    public LinkedBlockingQueue<P> queue = null;
    @Nullable
    public SocketListener<P> listener = null;

    /**
     * @param socket  用于发送报文的socket
     * @param encoder 用于编码待发送报文的对象
     */
    public SocketWriter(@Nullable Socket socket, @Nullable PacketEncoder<P> encoder) {
        this.socket = socket;
        this.encoder = encoder;
        queue = new LinkedBlockingQueue<>();
    }

    /**
     * Errors from put, such as an interrupt, are swallowed, so a dropped packet is not reported.
     */
    public void enqueue(P packet) {
        try {
            if (queue == null) {
                return;
            }
            if (packet == null) {
                return;
            }
            if (isStopped()) {
                return;
            }
            queue.put(packet);
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Clears pending packets, so anything still queued is never sent.
     */
    public final void release() {
        socket = null;
        encoder = null;
        if (queue != null) {
            queue.clear();
            queue = null;
        }
    }

    public void setListener(@Nullable SocketListener<P> listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        setRunning(true);
        if (listener != null) {
            listener.onStart();// 发送连接线程启动回调
        }

        while (true) {
            try {
                P packet = queue.take();// 队列空的时候，阻塞
                if (listener != null) {
                    listener.onSend(packet);
                }
                // Only a buffer with a backing array is written, and the whole array goes out
                // regardless of the buffer's position or limit.
                ByteBuffer byteBuffer = encoder.encode(packet);
                // 发送消息到服务器
                if (byteBuffer != null && byteBuffer.hasArray()) {
                    socket.getOutputStream().write(byteBuffer.array());
                    socket.getOutputStream().flush();
                    if (listener != null) {
                        listener.onPacketSent(packet);
                    }
                } else {
                    if (listener != null) {
                        listener.onMessageSent(packet);
                    }
                }
            } catch (Exception ex) {
                setRunning(false);
                SocketUtils.closeQuietly(socket);
                release();
                // isStopped separates a requested shutdown from a failure.
                if (isStopped()) {
                    // 关闭时触发
                    if (listener != null) {
                        listener.onClosed();
                    }
                } else {
                    // 异常时触发
                    if (listener != null) {
                        listener.onError(ex);
                    }
                }
                return;
            }
        }
    }
}
