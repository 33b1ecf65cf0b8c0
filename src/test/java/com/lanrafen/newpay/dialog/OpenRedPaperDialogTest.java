/*
 * Tests the dialog that opens a received red packet against a WalletTestServer stub. setUp funds
 * the sender's wallet, adds bob, has the sender send bob a 500 packet and logs in as bob; a bare
 * Activity hosts the dialog. The open helper shows the dialog and waits for the sender's title to
 * load. Tests then click the open button and check the stub's packet flag and bob's wallet.
 */
package com.lanrafen.newpay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.lanrafen.newpay.feature.paperdetail.PaperDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.WalletTestServer;
import stub.server.Users;
import stub.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class OpenRedPaperDialogTest {
    private WalletTestServer server;
    private Users.User bob;
    private Wallets.RedPacket packet;
    private Activity chat;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
        server.openWallet(1000, "123456");
        bob = server.server.users.add("bob", "secret", "Bob", "13900000000");
        // Amounts are in the smallest unit: this 500 appears as "5.00" on the detail screen below.
        packet = server.server.wallets.sendRedPacket(server.user.id, bob.id, 500, "恭喜发财");
        WalletTestServer.login("bob");
        chat = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private OpenRedPaperDialog open() throws Exception {
        OpenRedPaperDialog dialog = new OpenRedPaperDialog(chat, String.valueOf(packet.id));
        dialog.show();
        // The title naming Alice's packet is the sign that the packet data has loaded, so callers
        // never click before it is there.
        WalletTestServer.await(() -> "Alice的红包".contentEquals(dialog.binding.tvTitle.getText()));
        return dialog;
    }

    @Test
    public void receiverOpensRedPacketAndSeesItsDetail() throws Exception {
        OpenRedPaperDialog dialog = open();
        assertEquals("恭喜发财", dialog.binding.tvSubText.getText().toString());

        dialog.binding.ivOpen.performClick();

        // The dialog dismissing itself marks a successful open; the packet is then flagged
        // received and bob's wallet goes from 0 to 500.
        WalletTestServer.await(() -> !dialog.isShowing());
        assertTrue(packet.received);
        assertEquals(500, server.server.wallets.get(bob.id).balance);
        // The dialog starts the detail screen through its host activity, so the Intent is taken
        // from chat.
        Intent detail = shadowOf(chat).getNextStartedActivity();
        PaperDetailActivity activity = Robolectric.buildActivity(PaperDetailActivity.class, detail).setup().get();
        WalletTestServer.await(() -> "5.00".contentEquals(activity.binding.secondTextView.getText()));
        assertEquals("Alice的红包", activity.binding.firstTextView.getText().toString());
    }

    @Test
    public void redPacketOpensOnlyOnce() throws Exception {
        // Flagging the packet as received on the stub before opening exercises the already-taken
        // path.
        packet.received = true;
        OpenRedPaperDialog dialog = open();
        // One second of clock time passes between showing the dialog and clicking.
        SystemClock.sleep(1000);

        dialog.binding.ivOpen.performClick();

        // An already-received packet yields a toast, the dialog stays up and bob's balance stays
        // at 0.
        WalletTestServer.await(() -> "红包已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals(0, server.server.wallets.get(bob.id).balance);
    }
}
