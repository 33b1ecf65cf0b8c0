/*
 * Drives group red-packet sending end to end against a WalletTestServer. Each test opens a wallet
 * for the logged-in user, makes two friends and a three-member group, then sends through
 * RedpaperActivity and the pay-password screen. The send helper picks a pager tab, fills that
 * tab's fragment, confirms, and types the password on the CheckPayPswOtherActivity it starts.
 * Tests then check the wallets and packets stored on the server. Balances are in hundredths:
 * opening with 2000 and sending "10" on tab 0 leaves 1000.
 */
package com.lanrafen.newpay.feature.redpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.lanrafen.newpay.dialog.OpenRedPaperDialog;
import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.net.RedpaperP2pViewModel;
import app.net.WalletTestServer;
import stub.server.Groups;
import stub.server.Users;
import stub.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class RedpaperGroupTest {
    private WalletTestServer server;
    /**
     * Sender's wallet as held by the server, read directly to check balances after each send.
     */
    private Wallets.Wallet wallet;
    private Users.User bob;
    private Groups.Group group;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
        // 2000 hundredths (20.00) with pay password 123456, which send types on the check screen.
        wallet = server.openWallet(2000, "123456");
        bob = server.server.users.add("bob", "secret", "Bob", "13900000000");
        Users.User carol = server.server.users.add("carol", "secret", "Carol", "13700000000");
        // Both members are made friends of the sender before the group is created from their ids.
        server.server.groups.befriend(server.user.id, bob.id);
        server.server.groups.befriend(server.user.id, carol.id);
        group = server.server.groups.create(server.user.id, "三人群", Arrays.asList(bob.id, carol.id));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the RedpaperActivity without waiting, so each test picks what to wait for: the
     * activity finishing or a toast. The balances in the tests show how the money field is read:
     * on tab 0 it is the whole packet, and on tab 1 it is the amount per share.
     */
    private RedpaperActivity send(int tab, String money, String count) throws Exception {
        RedpaperActivity activity = Robolectric.buildActivity(RedpaperActivity.class,
                new Intent().putExtra("groupid", String.valueOf(group.id))).setup().get();
        activity.binding.vpPager.setCurrentItem(tab);
        // Waits until the fragment list is long enough for get(tab) not to throw.
        WalletTestServer.await(() -> activity.getSupportFragmentManager().getFragments().size() > tab);
        RedpaperPinFragment fragment = (RedpaperPinFragment) activity.getSupportFragmentManager().getFragments().get(tab);
        SystemClock.sleep(1000);
        fragment.binding.giftInput.setText(money);
        fragment.binding.amountInput.setText(count);
        // Flushes pending data-binding work so the typed values are bound before confirm reads
        // them.
        fragment.binding.executePendingBindings();
        fragment.binding.confirmView.performClick();
        // Confirm must open the pay-password screen; this assert fails fast if the input was
        // rejected before that point.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckPayPswOtherActivity.class.getName(), next.getComponent().getClassName());
        CheckPayPswOtherActivity check = Robolectric.buildActivity(CheckPayPswOtherActivity.class, next).setup().get();
        check.etPayPsw.setText("123456");
        check.findViewById(com.lanrafen.newpay.R.id.tv_confirm).performClick();
        return activity;
    }

    @Test
    public void sendsLuckyGroupRedPacketThatMembersGrabOnce() throws Exception {
        RedpaperActivity activity = send(0, "10", "2");
        // The activity finishes after the send goes through, and its result intent carries the new
        // packet id.
        WalletTestServer.await(activity::isFinishing);
        int id = Integer.parseInt(shadowOf(activity).getResultIntent().getStringExtra(RedpaperP2pViewModel.EXTRA_RED_PACKET_ID));
        Wallets.RedPacket packet = server.server.wallets.redPackets.get(id);
        // 2000 - 1000: on tab 0 the "10" is the whole packet, split into two shares that sum to
        // 1000.
        assertEquals(1000, wallet.balance);
        assertEquals(2, packet.shares.size());
        assertEquals(1000, packet.shares.get(0) + packet.shares.get(1));

        // Switches the client session to bob, so the dialog opens the packet as a group member.
        WalletTestServer.login("bob");
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the packet twice as the same user; the second try must not pay again.
        for (int i = 0; i < 2; i++) {
            OpenRedPaperDialog dialog = new OpenRedPaperDialog(chat, String.valueOf(id));
            dialog.show();
            // Waits for the packet info to load (a title naming the sender) before clicking open.
            WalletTestServer.await(() -> "Alice的红包".contentEquals(dialog.binding.tvTitle.getText()));
            SystemClock.sleep(1000);
            dialog.binding.ivOpen.performClick();
        }
        WalletTestServer.await(() -> "红包已领取".equals(ShadowToast.getTextOfLatestToast()));
        // Bob received exactly the first share, once, despite the two clicks.
        assertEquals((long) packet.shares.get(0), server.server.wallets.get(bob.id).balance);
    }

    @Test
    public void fixedGroupRedPacketRefusesAmountAboveBalance() throws Exception {
        // On tab 1 the amount is per share: 10.01 × 2 = 20.02 exceeds the 20.00 balance, so the
        // send is refused and nothing is debited.
        RedpaperActivity activity = send(1, "10.01", "2");
        WalletTestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2000, wallet.balance);

        // 10 × 2 = 20.00 equals the balance exactly, so this send goes through and leaves 0.
        send(1, "10", "2");
        // Waits on the packet count because no handle to this second activity is kept.
        WalletTestServer.await(() -> server.server.wallets.redPackets.size() == 1);
        assertEquals(0, wallet.balance);
        // Ties index 1, used above, to the page whose title contains 普通.
        assertTrue(activity.binding.vpPager.getAdapter().getPageTitle(1).toString().contains("普通"));
    }
}
