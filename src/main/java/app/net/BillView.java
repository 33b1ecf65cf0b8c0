/*
 * Narrows getBillVo to return BillVo and makes onRefreshStart a no-op by default.
 */
package app.net;

import com.lanrafen.newpay.feature.bill.fragment.BillVo;

/**
 * 账单列表界面（新支付模块）
 */
public interface BillView extends WalletBillView<BillItem> {
    @Override
    BillVo getBillVo();

    void initViews();

    @Override
    default void onRefreshStart() {
    }
}
