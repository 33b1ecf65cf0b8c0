/*
 * Exercises WalletActivity's home screen against a WalletTestServer. With an open wallet the
 * screen shows the balance, toggles it behind a mask and opens the bill list. Without one it
 * finishes and hands over to OpenWalletActivity.
 */
package com.lanrafen.newpay.feature.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nortanex.wallet.feature.bill.BillActivity;
import com.nortanex.wallet.feature.open.OpenWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.WalletTestServer;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private WalletTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsBalanceHiddenByEyeAndLeadsToBills() throws Exception {
        // 1234 hundredths, shown as "12.34" once the balance loads.
        server.openWallet(1234, null);
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();

        WalletTestServer.await(() -> "12.34".contentEquals(activity.binding.tvMoney.getText()));
        // Eye clicks alternate between the mask and the amount; the second click restores the same
        // text.
        activity.binding.eyeView.performClick();
        assertEquals("****", activity.binding.tvMoney.getText().toString());
        activity.binding.eyeView.performClick();
        assertEquals("12.34", activity.binding.tvMoney.getText().toString());

        activity.binding.accountDetailView.performClick();
        assertEquals(BillActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void walletNotOpenedLeadsToOpenWallet() throws Exception {
        // No openWallet call here, so the server holds no open wallet for the user.
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();

        // Waits for the activity to finish before reading the started intent, since the redirect
        // only happens once that point is reached.
        WalletTestServer.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenWalletActivity.class.getName(), next.getComponent().getClassName());
    }
}
