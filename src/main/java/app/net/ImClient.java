/*
 * Keeps at most one socket link to the IM server. connect() stores the address and token, and the
 * single connector thread opens the socket and starts a Link made of reader and writer threads.
 * Events from the current link pass through `events`, a ChatListenerAdapter around Session.
 * Session notifies the registered listeners, sends the handshake once connected, and after a
 * disconnect or error schedules open() again 2 s later. The fields stopped, link, host, port,
 * token and reconnectTask are guarded by this object's lock, and state is volatile so send() can
 * read it without the lock.
 */
package app.net;

import androidx.annotation.NonNull;

import com.nortanex.imclient.client.IMState;
import com.nortanex.imclient.model.body.wx.WxHandshakeResp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * IM长连接客户端：连接服务器、握手、收发报文，连接断开或出错后重连。
 * 系统属性 {@value #HOST_PROPERTY} 和 {@value #PORT_PROPERTY} 设置时，代替给出的服务器地址。
 */
public class ImClient {
    public static final String HOST_PROPERTY = "tio.im.host";
    public static final String PORT_PROPERTY = "tio.im.port";
    public static final long RECONNECT_DELAY_MS = 2000;
    public static final int CONNECT_TIMEOUT_MS = 10000;

    /**
     * Shared app-wide instance; a client made with the public constructor has its own connector
     * thread and state.
     */
    private static final ImClient INSTANCE = new ImClient();

    public static ImClient getInstance() {
        return INSTANCE;
    }

    private final ImDispatcher dispatcher = new ImDispatcher();
    /**
     * Copy-on-write, so listeners can be added or removed while Session is looping over them on
     * another thread.
     */
    private final List<TioListener<TioPacket>> listeners = new CopyOnWriteArrayList<>();
    private final Session session = new Session();
    private final BaseListener<TioPacket> events = new ChatListenerAdapter<>(session);
    /**
     * One daemon thread runs both opens and scheduled reconnects, so they never overlap, and the
     * thread does not keep the process alive.
     */
    private final ScheduledExecutorService connector = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tio-connector");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Fixed for the life of this client, so every handshake, reconnects included, carries the same
     * client id.
     */
    private final String cid = UUID.randomUUID().toString();

    private volatile IMState state = IMState.IDLE;
    private String host;
    private int port;
    private String token;
    /**
     * Starts true, so open() and scheduleReconnect() do nothing until connect() is called.
     */
    private boolean stopped = true;
    private Link link;
    private ScheduledFuture<?> reconnectTask;

    /**
     * A client of its own; the app uses {@link #getInstance()}.
     */
    public ImClient() {
    }

    public ImDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * Returns the same object as getDispatcher().
     */
    public ImDispatcher getEventBus() {
        return dispatcher;
    }

    public IMState getState() {
        return state;
    }

    public void addListener(TioListener<TioPacket> listener) {
        // Null and already-registered listeners are ignored, so a listener is called at most once
        // per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TioListener<TioPacket> listener) {
        listeners.remove(listener);
    }

    /**
     * 连接服务器并用 token 握手；此后连接断开或出错都会重连，直到 {@link #disconnect()} 或握手被拒绝。
     */
    public synchronized void connect(@NonNull String host, int port, @NonNull String token) {
        // When the system properties are set they override the arguments; Integer.getInteger falls
        // back to the given port if the property is absent or not a number.
        this.host = System.getProperty(HOST_PROPERTY, host);
        this.port = Integer.getInteger(PORT_PROPERTY, port);
        this.token = token;
        stopped = false;
        // Cancels any pending reconnect, so it cannot reopen the old address after this call.
        cancelReconnect();
        // The old link must be cleared, because open() returns early while a link is set and the
        // new connection would never start.
        if (link != null) {
            link.close();
            link = null;
        }
        // The socket connect blocks for up to 10 s, so it runs on the connector thread instead of
        // the caller's.
        connector.execute(this::open);
    }

    public void disconnect() {
        boolean wasOpen;
        synchronized (this) {
            stopped = true;
            cancelReconnect();
            wasOpen = link != null;
            if (wasOpen) {
                link.close();
                link = null;
            }
        }
        // DISCONNECTED is reported outside the lock and only when a link was actually closed, so a
        // second disconnect() reports nothing.
        if (wasOpen) {
            changeState(IMState.DISCONNECTED);
        }
    }

    /**
     * @return 报文是否已交给发送队列（未连接时为 false）
     */
    public boolean send(TioPacket packet) {
        Link current;
        synchronized (this) {
            // The link is read under the lock and the packet is queued outside it.
            current = link;
        }
        // A true result means only that the packet was queued; it says nothing about it being
        // written.
        if (packet == null || current == null || state != IMState.CONNECTED) {
            return false;
        }
        current.writer.enqueue(packet);
        return true;
    }

    private void changeState(IMState newState) {
        // The state is stored before it is reported, so code that reads getState() while handling
        // the report sees the new value.
        state = newState;
        events.onStateChanged(newState);
    }

    private void open() {
        String host;
        int port;
        synchronized (this) {
            // Gives up if disconnect() came first or a link already exists, for example when a
            // connect and a scheduled reconnect were both queued.
            if (stopped || link != null) {
                return;
            }
            host = this.host;
            port = this.port;
        }
        changeState(IMState.CONNECTING);
        Socket socket = new Socket();
        try {
            // If the connect fails, the socket is closed, the error is recorded and ERROR is
            // reported, and link stays null.
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        } catch (IOException e) {
            SocketUtils.closeQuietly(socket);
            events.setLastError(e);
            changeState(IMState.ERROR);
            return;
        }
        Link opened;
        synchronized (this) {
            // Checks stopped again because disconnect() may have run during the blocking connect;
            // in that case the new socket is discarded.
            if (stopped) {
                SocketUtils.closeQuietly(socket);
                changeState(IMState.DISCONNECTED);
                return;
            }
            opened = new Link(socket, session.getCodec());
            link = opened;
            changeState(IMState.CONNECTED);
        }
        // The reader and writer threads start only after the lock is released.
        opened.start();
    }

    private synchronized void scheduleReconnect() {
        // Allows at most one pending reconnect, and none once disconnect() has set stopped.
        if (stopped || reconnectTask != null) {
            return;
        }
        reconnectTask = connector.schedule(() -> {
            synchronized (ImClient.this) {
                // Cleared before reopening, so a failure during this attempt can schedule the next
                // one.
                reconnectTask = null;
            }
            session.onReconnect();
        }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private void cancelReconnect() {
        if (reconnectTask != null) {
            // cancel(false) does not interrupt a reconnect that is already running.
            reconnectTask.cancel(false);
            reconnectTask = null;
        }
    }

    /**
     * 一次连接的读写线程；连接被替换或关闭后，它的事件不再上报。
     */
    private final class Link implements SocketListener<TioPacket> {
        final Socket socket;
        final SocketReader<TioPacket> reader;
        final SocketWriter<TioPacket> writer;

        Link(Socket socket, PacketCodec codec) {
            this.socket = socket;
            reader = new SocketReader<>(socket, codec, codec);
            reader.setListener(this);
            writer = new SocketWriter<>(socket, codec);
            writer.setListener(this);
        }

        void start() {
            reader.start();
            writer.start();
        }

        void close() {
            reader.setRunning(false);
            writer.stopWriting();
            SocketUtils.closeQuietly(socket);
        }

        boolean isCurrent() {
            synchronized (ImClient.this) {
                // Events from a link that has been replaced or closed are dropped by this check.
                return link == this;
            }
        }

        /**
         * Only the link that is still current clears itself and closes; a late disconnect or error
         * from an old link returns false and triggers no state change or reconnect.
         */
        boolean drop() {
            synchronized (ImClient.this) {
                if (link != this) {
                    return false;
                }
                link = null;
            }
            close();
            return true;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onBuffer(ByteBuffer buffer) {
            if (isCurrent()) {
                events.onBytes(buffer);
            }
        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onPacket(TioPacket packet) {
            if (isCurrent()) {
                events.onMessage(packet);
            }
        }

        @Override
        public void onDisconnect() {
            // Because drop() succeeds once per link, a link that reports both a disconnect and an
            // error changes state only once.
            if (drop()) {
                changeState(IMState.DISCONNECTED);
            }
        }

        @Override
        public void onError(Exception e) {
            if (drop()) {
                events.setLastError(e);
                changeState(IMState.ERROR);
            }
        }

        @Override
        public void onSend(TioPacket packet) {
            // The send-side callbacks below are forwarded without the isCurrent() check.
            events.onRetry(packet);
        }

        @Override
        public void onPacketSent(TioPacket packet) {
            events.onAck(packet);
        }

        @Override
        public void onMessageSent(TioPacket packet) {
            events.onNotify(packet);
        }

        @Override
        public void onClosed() {
            events.onEmpty();
        }
    }

    /**
     * 连接事件的处理，在 {@link ChatListenerAdapter} 的任务线程上按发生顺序执行。
     */
    private final class Session implements SessionListener<TioPacket> {
        /**
         * One codec for this client, shared by every Link that open() creates.
         */
        private final PacketCodec codec = PacketFactory.newClientCodec();

        @Override
        public PacketCodec getCodec() {
            return codec;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onConnecting() {
            for (TioListener<TioPacket> listener : listeners) {
                listener.onConnecting();
            }
        }

        @Override
        public void onConnected() {
            String token;
            synchronized (ImClient.this) {
                if (link == null) {
                    // closed (disconnect) before this news ran: like a closed link's other events, not reported
                    return;
                }
                token = ImClient.this.token;
            }
            // The handshake goes out before listeners hear of the connection; it carries the fixed
            // cid, the current token and a new random id for this handshake.
            send(PacketFactory.create(HandshakeBuilder.buildHandshakeReq(cid, token, UUID.randomUUID().toString(), null)));
            for (TioListener<TioPacket> listener : listeners) {
                listener.onConnected();
            }
        }

        @Override
        public void onSend(TioPacket packet) {
            for (TioListener<TioPacket> listener : listeners) {
                listener.onSending(packet);
            }
        }

        @Override
        public void onBytesReceived(ByteBuffer bb) {
            for (TioListener<TioPacket> listener : listeners) {
                listener.onBinary(bb);
            }
        }

        @Override
        public void onPacketSent(TioPacket packet) {
            for (TioListener<TioPacket> listener : listeners) {
                listener.onSent(packet);
            }
        }

        @Override
        public void onPacketReceived(TioPacket packet) {
            // A rejected handshake calls disconnect(), which sets stopped so no reconnect follows;
            // listeners still receive the packet.
            if (packet.getCommand() == PacketFactory.HANDSHAKE && packet.getBody() instanceof WxHandshakeResp
                    && ((WxHandshakeResp) packet.getBody()).result != WxHandshakeResp.OK) {
                disconnect();
            }
            for (TioListener<TioPacket> listener : listeners) {
                listener.onReceived(packet);
            }
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onMessageSent(TioPacket message) {
            for (TioListener<TioPacket> listener : listeners) {
                listener.onSendFailed(message);
            }
        }

        @Override
        public void onDisconnected() {
            for (TioListener<TioPacket> listener : listeners) {
                listener.onDisconnect();
            }
            // Listeners are told first, and then a reopen is scheduled unless the client was
            // stopped.
            scheduleReconnect();
        }

        @Override
        public void onReconnect() {
            // Runs on the connector thread; open() checks stopped and link again itself.
            open();
        }

        @Override
        public void onError(Exception exception) {
            for (TioListener<TioPacket> listener : listeners) {
                listener.onError(exception);
            }
            scheduleReconnect();
        }
    }
}
