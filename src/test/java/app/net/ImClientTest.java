/*
 * Runs the IM client against in-process stub servers. ApiServer starts an IM server, and its token
 * registry maps tokens to user ids; each test connects the app's client and a second client, then
 * waits for what reaches them. Events queues both kinds of report: bus events from the app's
 * dispatcher and listener callbacks from the second client. next() drains a queue until it finds
 * the wanted type and drops everything else, so tests must ask for events in the order they arrive
 * on one queue. That is why chat-list events get a queue of their own.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nortanex.imclient.client.IMState;
import com.nortanex.imclient.event.TioState;
import com.nortanex.imclient.model.body.wx.WxFriendChatNtf;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;
import com.nortanex.imclient.model.body.wx.WxFriendErrorNtf;
import com.nortanex.imclient.model.body.wx.WxGroupChatNtf;
import com.nortanex.imclient.model.body.wx.WxGroupChatReq;
import com.nortanex.imclient.model.body.wx.WxGroupOperNtf;
import com.nortanex.imclient.model.body.wx.WxHandshakeResp;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stub.im.ImServer;
import stub.im.TokenRegistry;
import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ImClientTest {
    private final ApiServer api = new ApiServer();
    private final TokenRegistry tokens = api.tokens;
    private final ImServer server = api.im;
    /**
     * Taken from getInstance rather than made here, unlike friend, so the subscriptions added to
     * its dispatcher are undone in tearDown instead of piling up across tests.
     */
    private final ImClient app = ImClient.getInstance();
    private final ImClient friend = new ImClient();
    private final Events appEvents = new Events();
    private final Events friendEvents = new Events();
    /** The same app events, read apart so a chat-list event may come before or after the message. */
    private final Events chatListEvents = new Events();
    private int port;

    @Before
    public void setUp() throws Exception {
        port = api.start().im.getPort();
        ServerConfig.setServerUrl(api.getUrl());
        // Maps each token to a user id, so alice, bob and carol are users 1, 2 and 3 in the tests
        // below.
        tokens.register("token-alice", 1);
        tokens.register("token-bob", 2);
        tokens.register("token-carol", 3);
        // Chat link 10 joins users 1 and 2 only, which the error test relies on by sending as user
        // 3.
        server.addFriendLink(10, 1, 2);
        app.getDispatcher().register(appEvents);
        app.getDispatcher().register(chatListEvents);
        friend.addListener(friendEvents);
    }

    @After
    public void tearDown() {
        app.disconnect();
        friend.disconnect();
        app.getDispatcher().unregister(appEvents);
        app.getDispatcher().unregister(chatListEvents);
        api.stop();
    }

    @Test
    public void friendMessageReachesTheOtherClientAndTheChatList() throws Exception {
        app.connect("127.0.0.1", port, "token-alice");
        friend.connect("127.0.0.1", port, "token-bob");
        // Both handshakes are awaited before bob sends, so neither side is still connecting when
        // the message goes out.
        assertEquals(WxHandshakeResp.OK, appEvents.next(WxHandshakeResp.class, null).result);
        assertEquals(WxHandshakeResp.OK, friendEvents.next(WxHandshakeResp.class, null).result);

        // Sent as bob on link 10; true means the client accepted the packet, and
        // unknownTokenIsRefusedAndTheClientStops shows it turns false once the client has stopped.
        assertTrue(friend.send(PacketFactory.create(new WxFriendChatReq("你好", 10, "", -1, "", ""))));

        WxFriendChatNtf ntf = appEvents.next(WxFriendChatNtf.class, null);
        assertEquals("你好", ntf.c);
        // The sender id arrives as an Integer and the link id as a String, though the request
        // carried the link as an int.
        assertEquals(Integer.valueOf(2), ntf.uid);
        assertEquals("10", ntf.chatlinkid);
        // Read from the separate queue, since fetching the notice from appEvents may already have
        // discarded this event.
        assertEquals(ChatLinkEvent.UPDATE, chatListEvents.next(ChatLinkEvent.class, null).type);
        ChatList row = ChatLinkRepository.findById("10");
        assertNotNull(row);
        assertEquals("你好", row.getMsgresume());
        assertEquals(1, row.getNotreadcount());
    }

    @Test
    public void groupMessageAddsTheGroupToTheChatListAndGroupDeletionRemovesIt() throws Exception {
        // Group link 20 holds all three users, so user 2 may post to it and user 1 receives it.
        server.addGroupLink(20, 1, 2, 3);
        app.connect("127.0.0.1", port, "token-alice");
        friend.connect("127.0.0.1", port, "token-bob");
        assertEquals(WxHandshakeResp.OK, appEvents.next(WxHandshakeResp.class, null).result);
        assertEquals(WxHandshakeResp.OK, friendEvents.next(WxHandshakeResp.class, null).result);

        assertTrue(friend.send(PacketFactory.create(new WxGroupChatReq("大家好", 20, null, "", -1, "", ""))));

        assertEquals("大家好", appEvents.next(WxGroupChatNtf.class, null).c);
        chatListEvents.next(ChatLinkEvent.class, null);
        assertEquals("大家好", ChatLinkRepository.findById("20").getMsgresume());

        WxGroupOperNtf deleted = new WxGroupOperNtf();
        deleted.oper = 1;
        deleted.chatlinkid = "20";
        // Pushed straight to user 1 by the server, not by another client; oper 1 with the link id
        // is what this test expects to remove the row.
        server.push(1, PacketFactory.GROUP_OPER, deleted);

        assertEquals(ChatLinkEvent.DELETE, chatListEvents.next(ChatLinkEvent.class, null).type);
        assertNull(ChatLinkRepository.findById("20"));
    }

    @Test
    public void messageToAChatLinkTheSenderIsNotInIsAnsweredWithAnError() throws Exception {
        app.connect("127.0.0.1", port, "token-carol");
        assertEquals(WxHandshakeResp.OK, appEvents.next(WxHandshakeResp.class, null).result);

        assertTrue(app.send(PacketFactory.create(new WxFriendChatReq("hi", 10, "", -1, "", ""))));

        // Accepted by the client, refused by the server with an error notice naming the link.
        assertEquals("10", appEvents.next(WxFriendErrorNtf.class, null).chatlinkid);
    }

    @Test
    public void unknownTokenIsRefusedAndTheClientStops() throws Exception {
        app.connect("127.0.0.1", port, "stolen");

        // A result of 0 marks the refused handshake, and the client then disconnects.
        assertEquals(0, appEvents.next(WxHandshakeResp.class, null).result);
        appEvents.next(TioStateEvent.class, TioState.DISCONNECT);
        assertEquals(IMState.DISCONNECTED, app.getState());
        assertFalse(app.send(PacketFactory.create(new WxFriendChatReq("x", 10, "", -1, "", ""))));
    }

    @Test
    public void droppedConnectionIsReportedAsDisconnectAndReconnected() throws Exception {
        app.connect("127.0.0.1", port, "token-alice");
        assertEquals(WxHandshakeResp.OK, appEvents.next(WxHandshakeResp.class, null).result);

        server.stop();

        appEvents.next(TioStateEvent.class, TioState.DISCONNECT);
        // CONNECTING after DISCONNECT shows the client retries on its own; the test does not wait
        // for the retry to succeed.
        appEvents.next(TioStateEvent.class, TioState.CONNECTING);
    }

    @Test
    public void messagesMissedWhileDisconnectedAreSyncedAfterReconnecting() throws Exception {
        api.users.add("alice", "secret", "Alice", "13800000001");
        // A real login through the API yields the token; syncWithoutLogInFails shows sync failing
        // with a token known only to the IM registry.
        String token = TestLogin.login("alice", "secret").token;
        app.connect("127.0.0.1", port, token);
        friend.connect("127.0.0.1", port, "token-bob");
        // Awaiting the chat-list sync also drops the earlier handshake event from appEvents.
        assertTrue(appEvents.next(ChatListResult.class, null).success);
        friendEvents.next(WxHandshakeResp.class, null);
        app.disconnect();
        // Waits until the server sees user 1 gone, so bob's message is held as pending instead of
        // delivered.
        TestLogin.waitFor(() -> !server.isOnline(1));

        assertTrue(friend.send(PacketFactory.create(new WxFriendChatReq("离线时发的", 10, "", -1, "", ""))));
        TestLogin.waitFor(() -> server.pendingFor(1).size() == 1);
        app.connect("127.0.0.1", port, token);

        // The sync on reconnect brings the missed message as one chat, updates the row and empties
        // the server's pending list.
        ChatListResult synced = appEvents.next(ChatListResult.class, null);
        assertTrue(synced.success);
        assertEquals(1, synced.chats.size());
        ChatList row = ChatLinkRepository.findById("10");
        assertEquals("离线时发的", row.getMsgresume());
        assertEquals(1, row.getNotreadcount());
        assertTrue(server.pendingFor(1).isEmpty());
    }

    @Test
    public void syncWithoutLogInFails() throws Exception {
        app.connect("127.0.0.1", port, "token-alice");

        // token-alice passes the handshake but was never issued by a login, so the chat-list sync
        // reports failure.
        assertFalse(appEvents.next(ChatListResult.class, null).success);
    }

    /**
     * What one client reports: through the app's event bus, or as its listener.
     */
    public static class Events implements TioListener<TioPacket> {
        /**
         * Unbounded, so adding never blocks the thread that reports the event; only next() takes
         * from it.
         */
        private final BlockingQueue<Object> queue = new LinkedBlockingQueue<>();

        @Subscribe
        public void onEvent(Object event) {
            queue.add(event);
        }

        @Override
        public void onReceived(TioPacket packet) {
            // Only the body is queued, so next() matches body types such as WxHandshakeResp.
            queue.add(packet.getBody());
        }

        @Override
        public void onDisconnect() {
            // Connection changes become TioStateEvent values so next() can filter them by state.
            queue.add(new TioStateEvent(TioState.DISCONNECT));
        }

        @Override
        public void onConnecting() {
            queue.add(new TioStateEvent(TioState.CONNECTING));
        }

        @Override
        public void onConnected() {
            queue.add(new TioStateEvent(TioState.CONNECT));
        }

        @Override
        public void onError(Exception error) {
            queue.add(new TioStateEvent(TioState.ERROR));
        }

        /**
         * Send progress, binary frames and heartbeats are not needed by these tests and are
         * ignored.
         */
        @Override
        public void onSent(TioPacket packet) {
        }

        @Override
        public void onSendFailed(TioPacket packet) {
        }

        @Override
        public void onSending(TioPacket packet) {
        }

        @Override
        public void onBinary(ByteBuffer byteBuffer) {
        }

        @Override
        public void onHeartbeat() {
        }

        /**
         * The next event of the type (and state), idling the main looper meanwhile, as the device
         * queries of the handshake run through it.
         */
        public <T> T next(Class<T> type, TioState state) throws InterruptedException {
            // Ten-second deadline; with 20 ms polls that is at most about 500 tries, fewer when
            // idling the looper takes time.
            long deadline = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Object event = queue.poll(20, TimeUnit.MILLISECONDS);
                // A non-matching event is dropped for good. A non-null state casts to
                // TioStateEvent, so it may only be passed together with that type; a timed-out
                // poll gives null, which no type matches.
                if (type.isInstance(event) && (state == null || ((TioStateEvent) event).state == state)) {
                    return type.cast(event);
                }
            }
            throw new AssertionError("no " + type.getSimpleName() + (state == null ? "" : " " + state));
        }
    }
}
