/*
 * Pages through wallet bill records for the view's BillVo mode and turns each record into a
 * BillMultiItem for the list. refresh and loadFirstPage request page 1, loadNextPage requests the
 * page after pageIndex, and every request stores its page in pageIndex before it is sent. The
 * response's first-page and last-page flags decide whether the view gets a refresh result or a
 * load-more result.
 */
package app.net;

import com.nortanex.httpclient.model.response.PayGetWalletItemsResp;
import com.nortanex.wallet.feature.bill.fragment.BillVo;

import java.util.ArrayList;
import java.util.List;

public class WalletBillPresenter extends BaseBillPresenter {
    public WalletBillPresenter(WalletBillView walletBillView) {
        super(new WalletBillModelImpl(), walletBillView, false);
    }

    /**
     * The most recently requested page; it goes back by one when a load-more request fails.
     */
    public int pageIndex;

    public void refresh() {
        getView().onRefreshStart();
        loadFirstPage();
    }

    public void loadNextPage() {
        // Example: after page 3 has loaded, pageIndex becomes 4 and page 4 is requested; if that
        // fails, pageIndex drops back to 3, so the next call asks for page 4 again.
        int pageIndex = ++this.pageIndex;
        requestWalletItems(pageIndex);
    }

    public void loadFirstPage() {
        requestWalletItems(1);
    }

    public final void requestWalletItems(int page) {
        this.pageIndex = page;
        BillVo vo = getView().getBillVo();

        getModel().getWalletItems(vo.mode, page + "", new SimpleCallback<PayGetWalletItemsResp>() {
            @Override
            public void onSuccess(PayGetWalletItemsResp resp) {
                List<PayGetWalletItemsResp.ListBean> items = resp.getList();
                boolean isRefresh = resp.isFirstPage();
                boolean hasAllLoaded = resp.isLastPage();

                ArrayList<BillMultiItem> newItems = WalletBillPresenter.this.convertWalletItems(items);

                // The response's own first-page flag is used here, not the page number that was
                // requested.
                if (isRefresh) {
                    WalletBillPresenter.this.getView().onRefreshResult(true, newItems);
                    // When the first page is also the last, the view is told at once that nothing
                    // more can load, with no extra items.
                    if (hasAllLoaded) {
                        WalletBillPresenter.this.getView().onLoadMoreResult(true, true, null);
                    }
                } else {
                    WalletBillPresenter.this.getView().onLoadMoreResult(true, hasAllLoaded, newItems);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtils.show(errMsg);
                // Page 1 failures go to the refresh result; later pages go to the load-more
                // result.
                if (page <= 1) {
                    WalletBillPresenter.this.getView().onRefreshResult(false, null);
                } else {
                    // Rolled back only if no newer request has changed pageIndex since, so a late
                    // failure cannot undo a later page.
                    if (WalletBillPresenter.this.pageIndex == page) WalletBillPresenter.this.pageIndex = page - 1;
                    WalletBillPresenter.this.getView().onLoadMoreResult(false, false, null);
                }
            }
        });
    }

    public final ArrayList<BillMultiItem> convertWalletItems(List<PayGetWalletItemsResp.ListBean> items) {
        // A null list gives an empty result, so the view still gets a result call with no items.
        if (items == null) {
            return new ArrayList<>();
        }

        int size = items.size();
        ArrayList<BillMultiItem> newItems = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            PayGetWalletItemsResp.ListBean item = items.get(i);

            BillItemData itemData = new BillItemData();
            itemData.setTitle(item.getTitle());
            itemData.setTime(item.getTime());
            itemData.setAmount(item);
            itemData.setStatus(item);
            itemData.setIcon(item);

            // Each item keeps both the converted display data and the raw record.
            BillMultiItem multiItem = new BillMultiItem(itemData, item);
            newItems.add(multiItem);
        }
        return newItems;
    }
}
