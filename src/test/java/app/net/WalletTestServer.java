/*
 * Sets up a wallet test. The constructor starts an ApiServer, registers one user, points
 * ServerConfig at it and logs in, so a session exists before any test request. openWallet marks
 * that user's wallet on the server as open, with name, phone and pay password, and books a credit
 * when the balance is positive. await pumps the main looper between 10 ms sleeps for up to ten
 * seconds and, on timeout, fails with the latest toast text.
 */
package app.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;
import java.util.function.BooleanSupplier;

import stub.server.ApiServer;
import stub.server.Users;
import stub.server.Wallets;

/**
 * The API server stand-in for the wallet tests, with user alice logged in.
 */
public final class WalletTestServer {
    public final ApiServer server;
    public final Users.User user;

    public WalletTestServer() throws Exception {
        server = new ApiServer().start();
        user = server.users.add("alice", "secret", "Alice", "13800000000");
        // The URL is set before login, which sends its request to the configured server.
        ServerConfig.setServerUrl(server.getUrl());
        login("alice");
    }

    /** Logs the app in as the user (password "secret"). */
    public static void login(String loginname) {
        // Parsed as BaseResp<Object>: only the envelope's ok flag is checked, not its data.
        assertTrue(new BaseReq<Object>() {
            @Override
            public String getPath() {
                return "/login";
            }

            @Override
            public TioMap<String, String> getParams() {
                return super.getParams().append("loginname", loginname).append("pwd", "secret");
            }

            @Override
            public Type getResponseType() {
                return new TypeToken<BaseResp<Object>>() {
                }.getType();
            }
        }.executeNetwork().body().isOk());
    }

    /** Alice's wallet, opened, with the given balance in fen and pay password. */
    public Wallets.Wallet openWallet(long balance, String payPwd) {
        // Fields are set directly on the server's wallet record for this user id; the phone is
        // taken from the registered user.
        Wallets.Wallet wallet = server.wallets.get(user.id);
        wallet.open = true;
        wallet.name = "王小明";
        wallet.phone = user.phone;
        wallet.payPwd = payPwd;
        // A zero or negative balance books nothing; e.g. 10000 fen books one credit of 10000.
        if (balance > 0) {
            server.wallets.book(user.id, "充值", balance);
        }
        return wallet;
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        // The latest toast text in the failure message shows what the screen reported while the
        // condition stayed false.
        assertTrue("condition not met in time; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
