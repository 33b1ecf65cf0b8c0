/*
 * Helpers for screen tests that need a session. login posts credentials to /login synchronously
 * and returns the user data only if the envelope is ok. connectIm connects an IM client to the
 * local port with a token and requires a successful handshake. waitFor pumps the main looper until
 * a condition holds or ten seconds pass.
 */
package app.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.imclient.model.body.wx.WxHandshakeResp;

import java.lang.reflect.Type;
import java.util.function.BooleanSupplier;

/**
 * Logs in through the HTTP layer (the API stand-in's /login) and waits on the main looper, for the screen tests.
 */
public class TestLogin {
    public static UserCurrResp login(String loginname, String pwd) {
        BaseResp<UserCurrResp> resp = new BaseReq<UserCurrResp>() {
            @Override
            public String getPath() {
                return "/login";
            }

            @Override
            public TioMap<String, String> getParams() {
                return super.getParams().append("loginname", loginname).append("pwd", pwd);
            }

            @Override
            public Type getResponseType() {
                // TypeToken keeps UserCurrResp inside BaseResp after erasure, so getData returns
                // the parsed user.
                return new TypeToken<BaseResp<UserCurrResp>>() {
                }.getType();
            }
        }.executeNetwork().body();
        assertTrue(resp.isOk());
        return resp.getData();
    }

    public static ImClient connectIm(ImClient client, int port, String token) throws InterruptedException {
        ImClientTest.Events events = new ImClientTest.Events();
        // The listener is added before connect so the handshake answer cannot arrive unseen, and
        // removed afterwards so it stops collecting events.
        client.addListener(events);
        // Connects over loopback; the port and token come from the caller's server and login.
        client.connect("127.0.0.1", port, token);
        assertTrue(events.next(WxHandshakeResp.class, null).result == WxHandshakeResp.OK);
        client.removeListener(events);
        return client;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round idles, then checks, then sleeps 10 ms, so a condition met by the first pump
        // returns without sleeping.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        // The condition is checked once more after the deadline, so a last-moment change still
        // passes; otherwise the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
