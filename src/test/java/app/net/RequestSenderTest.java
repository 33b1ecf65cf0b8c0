/*
 * Tests the HTTP request layer against a local ApiServer with one registered user, started before
 * each test, with its URL set through ServerConfig. Login runs through executeNetwork, and later
 * requests depend on the session it leaves. await runs a request through executeAsync and pumps
 * the main looper until onFinish arrives, collecting data or the failure message into a Result.
 * The tests cover success, the server's refusal message reaching onFailure, RequestSender.post
 * typing the envelope from its callback, and cache fallback after the server stops.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer().start();
        server.users.add("alice", "secret", "Alice", "13800000000");
        ServerConfig.setServerUrl(server.getUrl());
    }

    @After
    public void stopServer() {
        // Null after the cache test has stopped the server itself.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void loggedInUserGetsCurrentUserThroughSessionCookie() throws Exception {
        assertTrue(login("alice", "secret").isSuccessful());

        Result<UserCurrResp> result = await(new UserCurrReq());

        assertNull(result.failure);
        assertEquals("Alice", result.data.nick);
        assertEquals("13800000000", result.data.phone);
    }

    @Test
    public void refusedRequestPassesServerMessageToCallback() throws Exception {
        // With a wrong password the server's message comes back in the envelope and no session is
        // made, so the next request fails with the server's not-logged-in message.
        assertEquals("账号或密码错误", login("alice", "wrong").body().getMsg());

        Result<UserCurrResp> result = await(new UserCurrReq());

        assertNull(result.data);
        assertEquals("未登录", result.failure);
    }

    @Test
    public void postDeliversEnvelopeTypedByResponseCallback() throws Exception {
        login("alice", "secret");
        // One-element array, so the anonymous callback can hand the response back to this method.
        HttpResponse<?>[] delivered = new HttpResponse<?>[1];

        RequestSender.post(this, new UserCurrReq(), new BaseResponseCallback<BaseResp<UserCurrResp>>() {
            @Override
            public void onSuccess(HttpResponse<BaseResp<UserCurrResp>> response) {
                delivered[0] = response;
                assertEquals("Alice", response.body().getData().nick);
            }
        });
        // Sleep and idle alternate for up to ten seconds, because the response is delivered
        // through the main looper, which runs only when idled.
        for (long end = System.currentTimeMillis() + 10000; delivered[0] == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(delivered[0].isSuccessful());
    }

    @Test
    public void failedNetworkFallsBackToCachedResponse() throws Exception {
        login("alice", "secret");
        // A successful first call in REQUEST_FAILED_READ_CACHE mode leaves a cached response to
        // fall back on.
        assertEquals("Alice", new UserCurrReq().setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).executeSync().body().getData().nick);
        server.stop();
        // Cleared so stopServer does not stop the server a second time.
        server = null;

        // A plain network call now fails, so the result below can only come from the cache.
        assertTrue(new UserCurrReq().executeNetwork().getException() != null);
        Result<UserCurrResp> result = await(new UserCurrReq().setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE));

        assertNull(result.failure);
        assertEquals("Alice", result.data.nick);
    }

    /**
     * Anonymous /login request adding both credentials to the base params, run synchronously so
     * the session exists before the caller's next request.
     */
    private static HttpResponse<BaseResp<UserCurrResp>> login(String loginname, String pwd) {
        return new BaseReq<UserCurrResp>() {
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
                // The TypeToken subclass keeps the generic argument that erasure would drop, so
                // Gson can build UserCurrResp inside the envelope.
                return new TypeToken<BaseResp<UserCurrResp>>() {
                }.getType();
            }
        }.executeNetwork();
    }

    private static <T> Result<T> await(BaseReq<T> req) throws InterruptedException {
        Result<T> result = new Result<>();
        req.executeAsync(new BaseCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.data = data;
            }

            @Override
            public void onFailure(String msg) {
                result.failure = msg;
            }

            @Override
            public void onFinish() {
                result.finished = true;
            }
        });
        for (long end = System.currentTimeMillis() + 10000; !result.finished && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A request that never finishes fails the test here instead of returning an empty Result.
        assertTrue(result.finished);
        return result;
    }

    /**
     * Filled by the callbacks; data and failure stay null when their callback never fires.
     */
    private static class Result<T> {
        T data;
        String failure;
        boolean finished;
    }
}
