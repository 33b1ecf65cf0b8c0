/*
 * Tests OpenWalletActivity's real-name form against a WalletTestServer. The agree button is
 * enabled only after the checkbox is ticked. A well-formed ID opens the wallet on the server and
 * moves on to WalletActivity. A refused ID is shown as a toast, and the wallet stays closed.
 */
package com.nortanex.wallet.feature.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lanrafen.newpay.feature.wallet.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.WalletTestServer;
import stub.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class OpenWalletActivityTest {
    private WalletTestServer server;
    private OpenWalletActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
        activity = Robolectric.buildActivity(OpenWalletActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fills name, ID and phone, then flushes data binding so the bound state sees them before the
     * enabled check.
     */
    private void fill(String idNumber) {
        activity.binding.etName.setText("王小明");
        activity.binding.etIdNumber.setText(idNumber);
        activity.binding.etPhone.setText("13800000000");
        activity.binding.executePendingBindings();
    }

    @Test
    public void opensWalletWithRealNameAfterAgreeing() throws Exception {
        fill("11010119900307123X");
        // The form is filled but not yet agreed to, so the button stays disabled.
        assertFalse(activity.binding.tvAgree.isEnabled());
        activity.binding.tvCheckBox.performClick();
        // Flushes again so the checkbox change reaches tvAgree's enabled state.
        activity.binding.executePendingBindings();
        assertTrue(activity.binding.tvAgree.isEnabled());

        activity.binding.tvAgree.performClick();

        // The activity finishes once opening succeeds; the wallet is then read back from the
        // server.
        WalletTestServer.await(activity::isFinishing);
        Wallets.Wallet wallet = server.server.wallets.get(server.user.id);
        assertTrue(wallet.open);
        assertEquals("11010119900307123X", wallet.idNumber);
        assertEquals(WalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverRefusalIsShownAndWalletStaysClosed() throws Exception {
        // A five-character ID: tapping agree leads to the format toast, the screen stays open and
        // the wallet stays closed.
        fill("12345");
        activity.binding.tvCheckBox.performClick();
        activity.binding.executePendingBindings();

        activity.binding.tvAgree.performClick();

        WalletTestServer.await(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(server.server.wallets.get(server.user.id).open);
    }
}
