/*
 * Tests sending red packets against a WalletTestServer stub whose wallet starts at 1000 with pay
 * password "123456". setUp opens the screen for bob through the toUid extra and takes its first
 * fragment as the one-to-one send page. send fills in the amount, confirms, and submits the
 * pay-password screen that confirm starts. A group form of the screen, opened with a groupid
 * extra, is checked for its two tabs and how they follow the pager.
 */
package com.lanrafen.newpay.feature.redpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.newpay.R;

import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.RedpaperP2pViewModel;
import app.net.WalletTestServer;
import stub.server.Users;
import stub.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class RedpaperActivityTest {
    private WalletTestServer server;
    private Wallets.Wallet wallet;
    private Users.User bob;
    private RedpaperActivity activity;
    private RedpaperP2pFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
        wallet = server.openWallet(1000, "123456");
        bob = server.server.users.add("bob", "secret", "Bob", "13900000000");
        // The toUid extra carries bob's id as a string, making him the recipient.
        Intent intent = new Intent().putExtra("toUid", String.valueOf(bob.id));
        activity = Robolectric.buildActivity(RedpaperActivity.class, intent).setup().get();
        // Fragments are added after setup, so the test waits for the first one, which every send
        // test uses.
        WalletTestServer.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        fragment = (RedpaperP2pFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(String money, String payPsw) {
        // One second of clock time passes before each attempt.
        SystemClock.sleep(1000);
        fragment.binding.mMoneyEditText.setText(money);
        // Data binding applies changes lazily; executing them now updates the confirm button and
        // the amount display right after the text is set.
        fragment.binding.executePendingBindings();
        // Confirm must be enabled once an amount is entered; the first test checks that it starts
        // disabled.
        assertTrue(fragment.binding.mConfirmButton.isEnabled());
        fragment.binding.mConfirmButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Confirm must lead to the pay-password check screen.
        assertEquals(CheckPayPswOtherActivity.class.getName(), next.getComponent().getClassName());
        CheckPayPswOtherActivity check = Robolectric.buildActivity(CheckPayPswOtherActivity.class, next).setup().get();
        check.etPayPsw.setText(payPsw);
        check.findViewById(com.lanrafen.newpay.R.id.tv_confirm).performClick();
    }

    @Test
    public void sendsRedPacketToFriendPaidWithPayPassword() throws Exception {
        assertFalse(fragment.binding.mConfirmButton.isEnabled());
        fragment.binding.mMoneyEditText.setText("8.8");
        fragment.binding.executePendingBindings();
        // The display shows two decimals: "8.8" becomes "8.80".
        assertEquals("8.80", fragment.binding.mMoneyDisplay.getText().toString());

        send("8.8", "123456");

        WalletTestServer.await(activity::isFinishing);
        // On success the screen finishes with RESULT_OK and returns the new packet's id as a
        // string extra, which is looked up in the stub.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        int id = Integer.parseInt(shadowOf(activity).getResultIntent().getStringExtra(RedpaperP2pViewModel.EXTRA_RED_PACKET_ID));
        Wallets.RedPacket packet = server.server.wallets.redPackets.get(id);
        assertEquals(bob.id, packet.toUid);
        // 8.8 is stored as 880 in the smallest unit, and the wallet drops from 1000 to 120.
        assertEquals(880, packet.amount);
        // No remark is typed, so the packet carries the default blessing text.
        assertEquals("恭喜发财，大吉大利", packet.remark);
        assertEquals(120, wallet.balance);
    }

    @Test
    public void refusesWrongPayPasswordAndAmountAboveBalance() throws Exception {
        // A refused attempt leaves the screen open, so send can run again on the same fragment.
        send("5", "000000");
        WalletTestServer.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // "10.01" is 1001, one more than the balance of 1000, so the attempt ends with an
        // insufficient-balance toast and the balance stays at 1000.
        send("10.01", "123456");
        WalletTestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(1000, wallet.balance);
    }

    private static TextView tab(RecyclerView strip, int position) {
        return strip.getChildAt(position).findViewById(R.id.tv_txt);
    }

    @Test
    public void groupTabsShowTitlesAndFollowThePager() throws Exception {
        // A groupid extra opens the screen in its group form, with two pages.
        RedpaperActivity group = Robolectric.buildActivity(RedpaperActivity.class, new Intent().putExtra("groupid", "1")).setup().get();
        RecyclerView strip = group.binding.rvIndicator;
        WalletTestServer.await(() -> strip.getChildCount() == 2);
        // The tabs are titled for the random-amount packet and the normal packet, in that order.
        assertEquals("拼手气红包", tab(strip, 0).getText().toString());
        assertEquals("普通红包", tab(strip, 1).getText().toString());
        strip.getChildAt(1).performClick();
        assertEquals(1, group.binding.vpPager.getCurrentItem());
        // Clicking tab 1 moves vpPager at once and then highlights that tab in white; setting the
        // pager back to 0 must move the highlight back.
        WalletTestServer.await(() -> tab(strip, 1).getCurrentTextColor() == Color.WHITE);
        group.binding.vpPager.setCurrentItem(0);
        WalletTestServer.await(() -> tab(strip, 0).getCurrentTextColor() == Color.WHITE && tab(strip, 1).getCurrentTextColor() != Color.WHITE);
    }
}
