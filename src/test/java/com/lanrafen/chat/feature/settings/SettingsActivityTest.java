/*
 * Tests the settings screen, with Alice logged in on a started ApiServer stub before each test.
 * Most tests reach SettingsActivity as a user would: they tap the settings icon on the main screen
 * and build the activity from the intent it starts. The wallet and account rows are followed the
 * same way. The switch tests check that each toggle is written to Alice's record on the server,
 * and that a request the server refuses puts the switch back. Logout must finish the screen, open
 * the login screen and end the server session.
 */
package com.lanrafen.chat.feature.settings;

import static app.net.TestLogin.login;
import static app.net.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrafen.account.feature.account.AccountActivity;
import com.lanrafen.account.feature.login.LoginActivity;
import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.main.MainActivity;
import com.lanrafen.newpay.feature.wallet.WalletActivity;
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

    /**
     * The settings intent is taken from the main screen's click rather than built by hand, so this
     * entry point is covered too.
     */
    private static SettingsActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_settings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void switchesAreStoredOnTheServerAndLogoutReturnsToLogin() throws Exception {
        SettingsActivity settings = openSettings();
        // Waits for both switches to show checked once the user's settings load.
        waitFor(() -> settings.searchSwitch.isChecked() && settings.validSwitch.isChecked());

        // The test waits for the server value 2 and for the switch to be enabled again. This
        // ensures the round trip finished before the next tap.
        settings.searchSwitch.performClick();
        waitFor(() -> alice.searchflag == 2 && settings.searchSwitch.isEnabled());
        settings.validSwitch.performClick();
        waitFor(() -> alice.fdvalidtype == 2 && settings.validSwitch.isEnabled());
        assertFalse(settings.searchSwitch.isChecked());

        settings.findViewById(R.id.tv_logout).performClick();
        waitFor(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // After logout, the current-user request must fail, showing the server session is gone.
        assertFalse(new UserCurrReq().executeNetwork().body().isOk());
    }

    @Test
    public void walletRowOpensTheWalletHome() throws Exception {
        // The wallet is opened and booked 1234 before settings opens. The wallet home shows this
        // as 12.34, so amounts are held in hundredths.
        server.wallets.get(alice.id).open = true;
        server.wallets.book(alice.id, "充值", 1234);
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.tv_wallet).performClick();

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        waitFor(() -> "12.34".contentEquals(wallet.binding.tvMoney.getText()));
    }

    @Test
    public void accountRowOpensAccountAndSecurity() throws Exception {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.tv_account).performClick();

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Waits for the user to load, then runs pending data bindings so the phone number reaches
        // the view.
        waitFor(() -> account.user != null);
        account.binding.executePendingBindings();
        assertEquals("13800000001", account.binding.firstTextView.getText().toString());
    }

    @Test
    public void switchRefusedByServerTurnsBack() throws Exception {
        // The activity is built without an intent. Logging out on the server afterwards makes the
        // next switch request fail.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitFor(() -> settings.searchSwitch.isChecked());
        new com.nortanex.httpclient.model.request.LogoutReq().executeNetwork();

        settings.validSwitch.performClick();

        // The refused change puts the switch back to checked and enabled and shows the
        // not-logged-in toast. The server value stays at 1.
        waitFor(() -> settings.validSwitch.isEnabled() && settings.validSwitch.isChecked());
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, alice.fdvalidtype);
        assertTrue(settings.searchSwitch.isChecked());
    }
}
