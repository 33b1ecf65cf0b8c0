/*
 * Shared setup for the chat tests. Each test gets a fresh stub API and IM server and two
 * registered accounts. The app is logged in over HTTP as alice, and both the app's ImClient and
 * bob's are connected with accepted handshakes. Tests take received packets from appEvents and
 * bobEvents, and await polls UI state while draining the Robolectric main looper. The helpers for
 * switching accounts, funding the wallet, paying and tapping red packets all assume this setup has
 * run.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.lanrafen.chat.feature.session.common.adapter.model.TioMsgType;
import com.lanrafen.newpay.dialog.OpenRedPaperDialog;
import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.imclient.model.body.wx.WxHandshakeResp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Type;
import java.util.function.BooleanSupplier;

import stub.im.ImServer;
import stub.im.TokenRegistry;
import stub.server.ApiServer;
import stub.server.ChatRoutes;
import stub.server.Users;
import stub.server.Wallets;

/**
 * Two users: alice uses the program (logged in over HTTP, the app's ImClient), bob a second ImClient.
 */
public abstract class ChatSessionTestBase {
    /**
     * Obtained from getInstance rather than constructed, which is why the listener added to its
     * dispatcher is removed again in stopServers.
     */
    protected final ImClient app = ImClient.getInstance();
    protected final ImClient bobClient = new ImClient();
    /**
     * Each collects the packets its client receives; tests take them in arrival order with next.
     */
    protected final ImClientTest.Events bobEvents = new ImClientTest.Events();
    protected final ImClientTest.Events appEvents = new ImClientTest.Events();
    protected ApiServer api;
    protected TokenRegistry tokens;
    protected ImServer im;
    protected ChatRoutes chats;
    protected Users.User alice;
    protected Users.User bob;

    @Before
    public void startServers() throws Exception {
        // Each test starts its own stub server; the token registry, IM server and chat routes are
        // read from it.
        api = new ApiServer().start();
        tokens = api.tokens;
        im = api.im;
        chats = api.chats;
        int port = im.getPort();
        alice = api.users.add("alice", "secret", "Alice", "13800000001");
        bob = api.users.add("bob", "secret", "Bob", "13800000002");
        // Maps each token to its user id so the IM handshake accepts the token.
        tokens.register("token-alice", alice.id);
        tokens.register("token-bob", bob.id);
        // The server URL is set before the HTTP login below.
        ServerConfig.setServerUrl(api.getUrl());
        assertTrue(login().isSuccessful());
        // Listeners are attached before connecting, so the handshake responses are not missed.
        app.getDispatcher().register(appEvents);
        bobClient.addListener(bobEvents);
        app.connect("127.0.0.1", port, "token-alice");
        bobClient.connect("127.0.0.1", port, "token-bob");
        // Both handshakes must return OK before any test runs.
        assertEquals(WxHandshakeResp.OK, appEvents.next(WxHandshakeResp.class, null).result);
        assertEquals(WxHandshakeResp.OK, bobEvents.next(WxHandshakeResp.class, null).result);
    }

    @After
    public void stopServers() {
        // Both clients are closed before the server stops.
        app.disconnect();
        bobClient.disconnect();
        app.getDispatcher().unregister(appEvents);
        api.stop();
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for at most 10000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" once the deadline has passed and the condition is still
            // false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs main-looper tasks posted from other threads, such as network callbacks, so the
            // condition can change; the 10 ms sleep lets those threads move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The program logs in again as the user, over HTTP and on the IM server. */
    protected void switchTo(Users.User user) throws InterruptedException {
        // Logs in over HTTP as the user, registers the matching token and reconnects the shared
        // app client with it; the next handshake seen by appEvents must be OK.
        WalletTestServer.login(user.loginname);
        tokens.register("token-" + user.loginname, user.id);
        app.connect("127.0.0.1", im.getPort(), "token-" + user.loginname);
        assertEquals(WxHandshakeResp.OK, appEvents.next(WxHandshakeResp.class, null).result);
    }

    /** Alice's wallet, open, with the balance (fen) and pay password 123456. */
    protected void openWallet(long balance) {
        // Changes alice's stub wallet directly on the server: marks it open, sets the phone and
        // pay password, then books the balance as a single top-up entry.
        Wallets.Wallet wallet = api.wallets.get(alice.id);
        wallet.open = true;
        wallet.phone = alice.phone;
        wallet.payPwd = "123456";
        api.wallets.book(alice.id, "充值", balance);
    }

    /** Pays with pay password 123456 on the check screen the activity started. */
    protected static void payWithPassword(Activity activity) {
        // Builds the check screen from the intent the activity started last;
        // getNextStartedActivity consumes that intent, so this must directly follow the action
        // that opened the screen.
        CheckPayPswOtherActivity check = Robolectric.buildActivity(CheckPayPswOtherActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        check.etPayPsw.setText("123456");
        check.findViewById(com.lanrafen.newpay.R.id.tv_confirm).performClick();
    }

    /** Taps the red packet row; returns the dialog it opens. */
    protected static OpenRedPaperDialog tapRedPacket(BaseChatFragment fragment, int position) throws InterruptedException {
        // Waits until the row is laid out, checks that its message is a red packet, clicks it and
        // returns the latest dialog, which must be an OpenRedPaperDialog.
        await(() -> fragment.msgListView.findViewHolderForAdapterPosition(position) != null);
        assertEquals(TioMsgType.redPaper, fragment.getMessages().get(position).getMsgType());
        fragment.msgListView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return (OpenRedPaperDialog) ShadowDialog.getLatestDialog();
    }

    private static HttpResponse<BaseResp<UserCurrResp>> login() {
        // An anonymous request to /login appends alice's login name and password to the base
        // parameters and runs at once, returning the HTTP response.
        return new BaseReq<UserCurrResp>() {
            @Override
            public String getPath() {
                return "/login";
            }

            @Override
            public TioMap<String, String> getParams() {
                return super.getParams().append("loginname", "alice").append("pwd", "secret");
            }

            @Override
            public Type getResponseType() {
                // The anonymous TypeToken subclass keeps the generic type BaseResp<UserCurrResp>
                // that erasure would otherwise drop, so Gson can parse the response body.
                return new TypeToken<BaseResp<UserCurrResp>>() {
                }.getType();
            }
        }.executeNetwork();
    }
}
