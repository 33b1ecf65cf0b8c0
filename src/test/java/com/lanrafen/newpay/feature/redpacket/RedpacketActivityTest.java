/*
 * Tests the red-packet records screen against a WalletTestServer stub seeded with packets going
 * both ways between the logged-in user and bob. The screen holds two fragments, received then
 * sent, whose summary views and adapters are checked. Its indicator strip has tabs that move the
 * pager and change colour to follow it.
 */
package com.lanrafen.newpay.feature.redpacket;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.newpay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.net.WalletTestServer;
import stub.server.Users;

@RunWith(RobolectricTestRunner.class)
public class RedpacketActivityTest {
    private WalletTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
        server.openWallet(2000, "123456");
        Users.User bob = server.server.users.add("bob", "secret", "Bob", "13900000000");
        // Books a 1000 entry labelled as a recharge to bob's wallet before he sends packets.
        server.server.wallets.book(bob.id, "充值", 1000);
        server.server.wallets.sendRedPacket(server.user.id, bob.id, 880, "恭喜发财");
        server.server.wallets.sendRedPacket(server.user.id, bob.id, 500, "恭喜发财");
        // Of bob's two packets, only the 300 one is marked received, so the received page counts
        // one packet worth 3.00 and leaves out the unreceived 100.
        server.server.wallets.sendRedPacket(bob.id, server.user.id, 300, "谢谢").received = true;
        server.server.wallets.sendRedPacket(bob.id, server.user.id, 100, "未领取");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recordsShowReceivedAndSentRedPackets() throws Exception {
        RedpacketActivity activity = Robolectric.buildActivity(RedpacketActivity.class).setup().get();
        // The pages exist once the fragment manager holds two fragments; index 0 is the received
        // page and index 1 the sent page.
        WalletTestServer.await(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        RedpacketReceiveFragment received = (RedpacketReceiveFragment) pages.get(0);
        RedpacketSendFragment sent = (RedpacketSendFragment) pages.get(1);

        WalletTestServer.await(() -> "3.00".contentEquals(received.binding.tvYuanAmount.getText()));
        assertEquals("收到红包1个", received.binding.tvSubtitle.getText().toString());
        assertEquals("Bob", received.adapter.getData().get(0).nick);

        // The sent total is 880 + 500 = 1380, shown as "13.80" across two packets.
        WalletTestServer.await(() -> "13.80".contentEquals(sent.binding.tvCenterRight.getText()));
        assertEquals("发出红包2个", sent.binding.tvCenterbottom.getText().toString());
        assertEquals(2, sent.adapter.getData().size());
    }

    /**
     * Each tab view in the strip holds its title in R.id.tv_txt.
     */
    private static TextView tab(RecyclerView strip, int position) {
        return strip.getChildAt(position).findViewById(R.id.tv_txt);
    }

    @Test
    public void tabsShowTitlesAndFollowThePager() throws Exception {
        RedpacketActivity activity = Robolectric.buildActivity(RedpacketActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.rv_indicator);
        WalletTestServer.await(() -> strip.getChildCount() == 2);
        assertEquals("收到的红包", tab(strip, 0).getText().toString());
        assertEquals("发出的红包", tab(strip, 1).getText().toString());
        // Clicking a tab moves the pager at once, and the selected tab's text then turns white.
        strip.getChildAt(1).performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        WalletTestServer.await(() -> tab(strip, 1).getCurrentTextColor() == Color.WHITE);
        activity.pager.setCurrentItem(0);
        // Setting the pager back to 0 from code must move the highlight as well: tab 0 white, tab
        // 1 not.
        WalletTestServer.await(() -> tab(strip, 0).getCurrentTextColor() == Color.WHITE && tab(strip, 1).getCurrentTextColor() != Color.WHITE);
    }
}
