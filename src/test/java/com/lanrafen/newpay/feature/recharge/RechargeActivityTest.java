/*
 * Tests recharging the wallet from a bound card against a WalletTestServer stub. setUp binds one
 * card, and start waits until the screen has loaded it. recharge runs one whole attempt: amount,
 * confirm, pay-password screen, then the result screen if one was started. The binding type that
 * recharge returns shows which result page appeared, and balances are checked on the stub in the
 * smallest unit.
 */
package com.lanrafen.newpay.feature.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.WalletRechargeResultFragmentFailedBinding;
import app.net.WalletRechargeResultFragmentProcessBinding;
import app.net.WalletRechargeResultFragmentSuccessBinding;
import app.net.WalletTestServer;
import stub.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private WalletTestServer server;
    private Wallets.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
        wallet = server.openWallet(0, "123456");
        wallet.cards.add(new Wallets.Card(7, "6222020200112233446", false, "13700000000"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RechargeActivity start() throws InterruptedException {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Tests proceed only once the screen reports a loaded card.
        WalletTestServer.await(() -> activity.card != null);
        return activity;
    }

    private Object recharge(String amount, String payPsw) throws InterruptedException {
        // Clearing earlier toasts makes the wait below react only to a toast from this attempt.
        ShadowToast.reset();
        RechargeActivity activity = start();
        activity.etAmount.setText(amount);
        activity.findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        CheckPayPswOtherActivity check = Robolectric.buildActivity(CheckPayPswOtherActivity.class, next).setup().get();
        check.etPayPsw.setText(payPsw);
        check.findViewById(R.id.tv_confirm).performClick();
        // The attempt ends either with the recharge screen finishing or with a toast appearing.
        WalletTestServer.await(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        // Returns null when no result screen was started, as with a wrong pay password; otherwise
        // it returns the result activity's binding, whose class tells success, processing or
        // failure apart.
        return result == null ? null : Robolectric.buildActivity(RechargeResultActivity.class, result).setup().get().binding;
    }

    @Test
    public void rechargesFromCardWithSuccessProcessingAndFailedResults() throws Exception {
        // Recharging "100" leaves the balance at 10000, since the stub counts in the smallest
        // unit.
        WalletRechargeResultFragmentSuccessBinding success = (WalletRechargeResultFragmentSuccessBinding) recharge("100", "123456");
        assertEquals("100.00", success.primaryText.getText().toString());
        assertEquals(10000, wallet.balance);

        // An amount of "1000" lands on the processing page with its right button disabled, and the
        // balance stays at 10000.
        WalletRechargeResultFragmentProcessBinding process = (WalletRechargeResultFragmentProcessBinding) recharge("1000", "123456");
        assertEquals("1000.00", process.tvAmount.getText().toString());
        assertFalse(process.btnRight.isEnabled());

        // "5000.01" is one cent over the card's single-payment limit of 5000.00, so the failed
        // page names that limit and the balance is unchanged.
        WalletRechargeResultFragmentFailedBinding failed = (WalletRechargeResultFragmentFailedBinding) recharge("5000.01", "123456");
        assertEquals("超出银行卡单笔限额5000.00元", failed.messageView.getText().toString());
        assertEquals(10000, wallet.balance);
    }

    @Test
    public void refusesZeroAmountAndWrongPayPassword() throws Exception {
        RechargeActivity activity = start();
        activity.etAmount.setText("0.00");
        activity.findViewById(R.id.tv_confirm).performClick();
        // A zero amount is refused at once with a prompt toast, checked without waiting, and no
        // pay-password screen is started.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A wrong pay password starts no result screen and leaves the balance at 0.
        assertNull(recharge("10", "000000"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, wallet.balance);
    }
}
