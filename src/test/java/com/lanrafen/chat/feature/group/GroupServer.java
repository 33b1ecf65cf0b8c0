package com.lanrafen.chat.feature.group;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.lang.reflect.Type;
import java.util.function.BooleanSupplier;

import app.net.ServerConfig;
import stub.server.ApiServer;
import stub.server.Users;

/**
 * The API server stand-in with users alice, bob and carol, all friends of alice; logs in through the HTTP layer.
 */
public class GroupServer {
    public final ApiServer server;
    public final Users.User alice;
    public final Users.User bob;
    public final Users.User carol;

    public GroupServer() throws Exception {
        server = new ApiServer().start();
        ServerConfig.setServerUrl(server.getUrl());
        alice = server.users.add("alice", "pw", "Alice", "13800000001");
        bob = server.users.add("bob", "pw", "Bob", "13800000002");
        carol = server.users.add("carol", "pw", "Carol", "13800000003");
        // Only alice's friendships are made; bob and carol are not friends of each other.
        server.groups.befriend(alice.id, bob.id);
        server.groups.befriend(alice.id, carol.id);
    }

    public UserCurrResp login(Users.User user) {
        // An ad hoc request to the login path with the user's stored login name and password; the
        // test fails unless the response is OK.
        BaseResp<UserCurrResp> resp = new BaseReq<UserCurrResp>() {
            @Override
            public String getPath() {
                return "/login";
            }

            @Override
            public TioMap<String, String> getParams() {
                return super.getParams().append("loginname", user.loginname).append("pwd", user.pwd);
            }

            @Override
            public Type getResponseType() {
                // The TypeToken keeps the generic argument so the body parses as BaseResp of
                // UserCurrResp.
                return new TypeToken<BaseResp<UserCurrResp>>() {
                }.getType();
            }
        }.executeNetwork().body();
        assertTrue(resp.isOk());
        return resp.getData();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Fails once the ten-second deadline passes with the condition still false, checking every
        // 10 ms; after it holds, the main looper idles once more so callbacks queued meanwhile
        // run.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void stop() {
        server.stop();
    }
}
