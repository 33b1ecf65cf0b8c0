/*
 * Background thread that reads from a socket, decodes packets and reports each step to an optional
 * listener. The listener hears onStart, then onBuffer for each read, then either onPacket or
 * onEmpty. The loop ends only on an exception, after which the socket is closed and all fields are
 * cleared.
 */
package app.net;

import androidx.annotation.Nullable;

import java.net.Socket;
import java.nio.ByteBuffer;

public class SocketReader<P extends Packet> extends ReaderThread {
    public Socket socket = null;
    public Decoder<P> decoder = null;
    public StreamToBufferConverter reader = null;
    @Nullable
    public SocketListener<P> listener = null;

    public SocketReader(
            @Nullable Socket socket,
            @Nullable Decoder<P> decoder,
            @Nullable StreamToBufferConverter reader
    ) {
        this.socket = socket;
        this.decoder = decoder;
        this.reader = reader;
    }

    public final void reset() {
        this.socket = null;
        this.decoder = null;
        this.reader = null;
    }

    public void setListener(@Nullable SocketListener<P> listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The running flag is set before the loop so that the exception handler can tell whether
        // the thread was stopped from outside.
        setRunning(true);
        SocketListener<P> listener = this.listener;
        if (listener != null) {
            listener.onStart();
        }
        while (true) {
            try {
                // 读取socket数据；
                ByteBuffer byteBuffer = reader.readToBuffer(socket.getInputStream());
                // The listener is read again before each callback, so a setListener call made
                // during the loop takes effect at the next step.
                listener = this.listener;
                if (listener != null) {
                    listener.onBuffer(byteBuffer);
                }

                // 解码
                P p = decoder.decode(byteBuffer);
                // A null decode is not an error: onEmpty fires and reading carries on with the
                // next buffer.
                if (p == null) {
                    listener = this.listener;
                    if (listener != null) {
                        listener.onEmpty();
                    }
                    continue;
                }

                listener = this.listener;
                if (listener != null) {
                    listener.onPacket(p);
                }
            } catch (Exception e) {
                // The flag is captured before it is cleared. If it was still set, the failure is
                // reported as onDisconnect; if it was already cleared, it is reported as onError
                // with the exception.
                boolean running = isRunning();
                setRunning(false);
                SocketUtils.close(socket);
                // Clearing the socket, decoder and reader means this instance cannot run again
                // until new ones are supplied.
                reset();
                if (running) {
                    listener = this.listener;
                    if (listener != null) {
                        listener.onDisconnect();
                    }
                } else {
                    listener = this.listener;
                    if (listener != null) {
                        listener.onError(e);
                    }
                }
                break;
            }
        }
    }
}
