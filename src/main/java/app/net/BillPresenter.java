/*
 * loadMore forwards to loadNextPage. billView keeps the view typed as BillView so that start can
 * call initViews.
 */
package app.net;

/**
 * 账单列表（新支付模块）：与 WalletBillPresenter 相同，start 先初始化界面再加载第一页
 */
public class BillPresenter extends WalletBillPresenter {
    private final BillView billView;

    public BillPresenter(BillView view) {
        super(view);
        billView = view;
    }

    public void start() {
        billView.initViews();
        refresh();
    }

    public void loadMore() {
        loadNextPage();
    }
}
