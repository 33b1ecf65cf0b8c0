/*
 * Covers withdrawing from WithdrawActivity to a bound address through the pay-password screen, its
 * refusals, the record list, and the two-decimal limit on the amount field. setUp opens a wallet
 * of 5000 hundredths with a bound address. It then waits until the activity has loaded both, so
 * every test starts from loaded data. The withdraw helper types an amount, taps withdraw and
 * answers the CheckPayPswOtherActivity it starts.
 */
package com.lanrafen.newpay.feature.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.net.WalletTestServer;
import stub.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private WalletTestServer server;
    private Wallets.Wallet wallet;
    /**
     * Kept so tearDown can destroy the activity before the server stops.
     */
    private ActivityController<WithdrawActivity> controller;
    private WithdrawActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
        wallet = server.openWallet(5000, "123456");
        // Set on the server wallet before the activity is built, so the load awaited in setUp sees
        // it.
        wallet.withdrawAddress = "6222020200112233";
        controller = Robolectric.buildActivity(WithdrawActivity.class, new Intent().putExtra("nickName", "Alice")).setup();
        activity = controller.get();
        // balance holds the formatted text: 5000 hundredths as "50.00".
        WalletTestServer.await(() -> "50.00".equals(activity.balance) && activity.bindAddress != null);
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private void withdraw(String amount, String payPsw) {
        SystemClock.sleep(1000);
        activity.binding.etAmount.setText(amount);
        activity.binding.tvWithdraw.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckPayPswOtherActivity.class.getName(), next.getComponent().getClassName());
        CheckPayPswOtherActivity check = Robolectric.buildActivity(CheckPayPswOtherActivity.class, next).setup().get();
        check.etPayPsw.setText(payPsw);
        check.findViewById(com.lanrafen.newpay.R.id.tv_confirm).performClick();
        // The password screen closes on confirm whether or not the withdrawal is then accepted, as
        // the refusal test shows.
        assertTrue(check.isFinishing());
    }

    @Test
    public void withdrawsToBoundAddressWithPayPasswordAndListsRecord() throws Exception {
        assertEquals("提现金额：10.00\u00a5起", activity.binding.tvMinAmount.getText().toString());
        assertEquals("6222020200112233", activity.binding.tvAddress.getText().toString());

        // 5000 - 2050 = 2950: the 20.5 entered is debited as 20.50.
        withdraw("20.5", "123456");

        WalletTestServer.await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2950, wallet.balance);

        // The title bar's right action opens the record list.
        activity.binding.titleBar.getTvRight().performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        WithdrawInfoActivity info = Robolectric.buildActivity(WithdrawInfoActivity.class, records).setup().get();
        // The one withdrawal above gives exactly one record, so the empty view is hidden.
        WalletTestServer.await(() -> info.adapter.getData().size() == 1);
        assertEquals(View.GONE, info.emptyView.getVisibility());
    }

    @Test
    public void refusesWrongPayPasswordAmountBelowMinimumAndAboveBalance() throws Exception {
        // Wrong password with a valid amount, so only the password check can fail.
        withdraw("20", "654321");
        WalletTestServer.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // 5 is below the 10.00 minimum shown in tvMinAmount.
        withdraw("5", "123456");
        WalletTestServer.await(() -> "提现金额不能低于10.00元".equals(ShadowToast.getTextOfLatestToast()));

        // 60.00 exceeds 50.00; after three refusals the balance is still 5000.
        withdraw("60", "123456");
        WalletTestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5000, wallet.balance);
    }

    @Test
    public void amountKeepsTwoDecimals() {
        // Appends one character at a time, as typing does. The final 5 would be a third decimal
        // and is dropped, leaving 12.34.
        for (char c : "12.345".toCharArray()) {
            activity.binding.etAmount.append(String.valueOf(c));
        }
        assertEquals("12.34", activity.binding.etAmount.getText().toString());
    }
}
