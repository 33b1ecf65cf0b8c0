/*
 * Checks that TransferActivity refuses a transfer when the pay password is wrong or the amount
 * exceeds the balance, leaving both wallets untouched. The transfer helper types an amount,
 * confirms, and answers the CheckPayPswOtherActivity that confirm starts. Each refusal shows up as
 * a toast, which the test waits for before the next attempt.
 */
package com.lanrafen.newpay.feature.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.net.WalletTestServer;
import stub.server.Users;
import stub.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {
    private WalletTestServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private void transfer(TransferActivity activity, String amount, String payPsw) {
        activity.etAmount.setText(amount);
        // Advances the main looper by one simulated second, so work posted after the amount change
        // runs before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_confirm).performClick();
        CheckPayPswOtherActivity check = Robolectric.buildActivity(CheckPayPswOtherActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        check.etPayPsw.setText(payPsw);
        check.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void refusesWrongPayPasswordAndAmountAboveBalance() throws Exception {
        server = new WalletTestServer();
        // 1000 hundredths is 10.00, so the 10.01 below is one hundredth over the balance.
        Wallets.Wallet wallet = server.openWallet(1000, "123456");
        Users.User bob = server.server.users.add("bob", "secret", "Bob", "13900000000");
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class,
                TransferActivity.intent(RuntimeEnvironment.getApplication(), String.valueOf(bob.id), "Bob")).setup().get();

        // 000000 differs from the 123456 set when the wallet was opened.
        transfer(activity, "5", "000000");
        WalletTestServer.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        transfer(activity, "10.01", "123456");
        WalletTestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // Neither refusal finishes the activity or moves money: the sender keeps 1000 and bob
        // stays at 0.
        assertFalse(activity.isFinishing());
        assertEquals(1000, wallet.balance);
        assertEquals(0, server.server.wallets.get(bob.id).balance);
    }
}
