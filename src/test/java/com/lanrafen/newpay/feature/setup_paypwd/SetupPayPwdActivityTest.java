/*
 * Checks the two-entry pay-password setup in SetupPayPwdActivity against a wallet that starts with
 * no pay password. A mismatched pair keeps the screen open and stores nothing; a matching pair is
 * saved and finishes the screen.
 */
package com.lanrafen.newpay.feature.setup_paypwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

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
public class SetupPayPwdActivityTest {
    private WalletTestServer server;
    private Wallets.Wallet wallet;
    private SetupPayPwdActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
        // Balance 0 and a null pay password, so the assertNull below proves the mismatch stored
        // nothing.
        wallet = server.openWallet(0, null);
        activity = Robolectric.buildActivity(SetupPayPwdActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call is one entry: type the password, then confirm.
     */
    private void enter(String payPwd) {
        activity.etPayPwd.setText(payPwd);
        activity.tvConfirm.performClick();
    }

    @Test
    public void setsPayPasswordEnteredTwice() throws Exception {
        enter("123456");
        enter("123457");
        assertEquals("两次输入的支付密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(wallet.payPwd);

        // After a mismatch the next entry counts as a first entry again, so two more matching
        // entries are needed.
        enter("123456");
        enter("123456");

        WalletTestServer.await(activity::isFinishing);
        assertEquals("123456", wallet.payPwd);
    }
}
