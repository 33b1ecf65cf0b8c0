package com.lanrafen.account.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrafen.account.AccountServer;
import com.nortanex.imclient.model.body.wx.WxHandshakeResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.PreferenceUtil;
import app.net.ImClient;
import app.net.ImClientTest;
import app.net.UserSession;
import stub.server.Users;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public AccountServer rule = new AccountServer();

    @Test
    public void loginStoresUserOpensMainScreenAndConnectsIm() throws Exception {
        Users.User alice = rule.server.users.add("alice", "secret", "Alice", "13800000000");
        // The listener is registered on the IM dispatcher before login so the handshake reply that
        // follows is captured.
        ImClientTest.Events im = new ImClientTest.Events();
        ImClient.getInstance().getDispatcher().register(im);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.binding.accountInput.setText("alice");
        activity.binding.passwordInput.setText("secret");
        // The return value asserts that a click listener is attached to the button.
        assertTrue(activity.binding.loginButton.performClick());

        AccountServer.waitFor(activity::isFinishing);
        assertEquals(Long.valueOf(alice.id), PreferenceUtil.getCurrentUser().getId());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.MAIN_ACTIVITY, main.getComponent().getClassName());
        assertEquals(alice.id, UserSession.getCurrentUserId());
        // Takes the next handshake response the listener saw; it must succeed and carry alice's id
        // as uid.
        WxHandshakeResp handshake = im.next(WxHandshakeResp.class, null);
        assertEquals(WxHandshakeResp.OK, handshake.result);
        assertEquals(Integer.valueOf(alice.id), handshake.uid);
        assertTrue(rule.server.im.isOnline(alice.id));
    }

    @Test
    public void wrongPasswordIsRefusedWithServerMessage() throws Exception {
        rule.server.users.add("alice", "secret", "Alice", "13800000000");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.binding.accountInput.setText("alice");
        activity.binding.passwordInput.setText("wrong");
        activity.binding.loginButton.performClick();

        // Waits for any toast, then requires the server's refusal text, with the screen still open
        // and nothing started.
        AccountServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordKeepsLoginButtonDisabled() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.binding.accountInput.setText("alice");
        // Bindings are flushed so the enabled state reflects the fields: with only the account
        // filled the button stays off, and adding the password turns it on.
        activity.binding.executePendingBindings();

        assertFalse(activity.binding.loginButton.isEnabled());
        activity.binding.passwordInput.setText("secret");
        activity.binding.executePendingBindings();
        assertTrue(activity.binding.loginButton.isEnabled());
    }
}
