/*
 * Checks BillActivity's first list page. Bills load ten per page, and the next page loads on
 * scroll. A failed page shows a retry footer that reloads on click. An entry opens
 * BillDetailActivity, and a wallet with no bills shows the empty view. Bills are booked directly
 * on the WalletTestServer before the activity is built.
 */
package com.nortanex.wallet.feature.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.bill_detail.BillDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.BillListFragment;
import app.net.WalletTestServer;

@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {
    private WalletTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
        // Open wallet with balance 0 and no pay password; bills are booked per test.
        server.openWallet(0, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BillListFragment firstPage() throws Exception {
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        // The pager's first fragment attaches asynchronously, so wait before reading index 0.
        WalletTestServer.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        return (BillListFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private BillListFragment firstPageOfTwelveBills() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // Twelve top-ups of i × 100 hundredths, from 1.00 up to 12.00.
            server.server.wallets.book(server.user.id, "充值" + i, i * 100);
        }
        BillListFragment fragment = firstPage();
        // Twelve booked but ten shown: the first page holds ten.
        WalletTestServer.await(() -> fragment.adapter != null && fragment.adapter.getData().size() == 10);
        return fragment;
    }

    @Test
    public void billsArePagedAndOpenTheirDetail() throws Exception {
        BillListFragment fragment = firstPageOfTwelveBills();

        // Scrolling to the last loaded row requests the next page, which brings the remaining two.
        fragment.binding.recyclerView.scrollToPosition(9);
        WalletTestServer.await(() -> fragment.adapter.getData().size() == 12);

        fragment.binding.recyclerView.scrollToPosition(0);
        WalletTestServer.await(() -> fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is the last bill booked, "充值12", so the list is newest first; its detail shows
        // +12.00.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());

        BillDetailActivity detailActivity = Robolectric.buildActivity(BillDetailActivity.class, detail).setup().get();
        WalletTestServer.await(() -> "+12.00".contentEquals(detailActivity.binding.subtitleView.getText()));
        assertEquals("充值12", detailActivity.binding.titleView.getText().toString());
    }

    @Test
    public void aFailedNextPageIsLoadedAgainOnRetry() throws Exception {
        BillListFragment fragment = firstPageOfTwelveBills();
        // Closing the wallet on the server makes the next page request fail.
        server.server.wallets.get(server.user.id).open = false;

        // Position 10 sits just after the ten loaded rows, where the footer appears.
        fragment.binding.recyclerView.scrollToPosition(10);
        WalletTestServer.await(() -> footer(fragment) != null && "加载失败，请点我重试".contentEquals(footer(fragment).getText()));
        // The wallet is reopened before the click, so the retry succeeds.
        server.server.wallets.get(server.user.id).open = true;
        footer(fragment).performClick();

        WalletTestServer.await(() -> fragment.adapter.getData().size() == 12);
    }

    /**
     * Returns null until a holder is laid out at position 10, so await can keep polling. The cast
     * relies on the footer's item view being a TextView.
     */
    private static TextView footer(BillListFragment fragment) {
        RecyclerView.ViewHolder holder = fragment.binding.recyclerView.findViewHolderForAdapterPosition(10);
        return holder == null ? null : (TextView) holder.itemView;
    }

    @Test
    public void noBillsShowsEmptyView() throws Exception {
        BillListFragment fragment = firstPage();

        // Only the wallet from setUp and no bills: the empty view appears and the adapter stays
        // empty.
        WalletTestServer.await(() -> fragment.getView().findViewById(R.id.tv_empty) != null);
        TextView empty = fragment.getView().findViewById(R.id.tv_empty);
        assertNotNull(empty);
        assertEquals(0, fragment.adapter.getData().size());
    }
}
