/*
 * Screen contract for the bill list: it supplies a BillVo and receives refresh and load-more
 * results along with their items.
 */
package app.net;

import com.nortanex.wallet.feature.bill.fragment.BillVo;

import java.util.List;

/**
 * 账单列表界面
 */
public interface WalletBillView<Item> {
    BillVo getBillVo();

    void onRefreshStart();

    void onRefreshResult(boolean isOK, List<Item> list);

    void onLoadMoreResult(boolean isOK, boolean isLoadAll, List<Item> list);
}
