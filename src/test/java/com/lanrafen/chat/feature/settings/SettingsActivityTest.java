package com.lanrafen.chat.feature.settings;

import static app.net.TestLogin.login;
import static app.net.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrafen.account.feature.login.LoginActivity;
import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.main.MainActivity;
import com.nortanex.httpclient.model.request.UserCurrReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.ServerConfig;
import stub.server.ApiServer;
import stub.server.Users;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private ApiServer server;
    private Users.User alice;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        alice = server.users.add("alice", "secret", "Alice", "13800000001");
        ServerConfig.setServerUrl(server.getUrl());
        login("alice", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void switchesAreStoredOnTheServerAndLogoutReturnsToLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_settings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        waitFor(() -> settings.searchSwitch.isChecked() && settings.validSwitch.isChecked());

        settings.searchSwitch.performClick();
        waitFor(() -> alice.searchflag == 2 && settings.searchSwitch.isEnabled());
        settings.validSwitch.performClick();
        waitFor(() -> alice.fdvalidtype == 2 && settings.validSwitch.isEnabled());
        assertFalse(settings.searchSwitch.isChecked());

        settings.findViewById(R.id.tv_logout).performClick();
        waitFor(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new UserCurrReq().executeNetwork().body().isOk());
    }

    @Test
    public void switchRefusedByServerTurnsBack() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitFor(() -> settings.searchSwitch.isChecked());
        new com.nortanex.httpclient.model.request.LogoutReq().executeNetwork();

        settings.validSwitch.performClick();

        waitFor(() -> settings.validSwitch.isEnabled() && settings.validSwitch.isChecked());
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, alice.fdvalidtype);
        assertTrue(settings.searchSwitch.isChecked());
    }
}
