/*
 * Pairs display data with the server's bill; getId reads the bill's id, so bean must not be null.
 */
package app.net;

import com.nortanex.httpclient.model.response.PayGetWalletItemsResp;

/**
 * 账单列表的一项：显示用的数据和服务器返回的账单
 */
public class BillMultiItem extends BillItem {
    public final BillItemData data;
    public final PayGetWalletItemsResp.ListBean bean;

    public BillMultiItem(BillItemData data, PayGetWalletItemsResp.ListBean bean) {
        this.data = data;
        this.bean = bean;
    }

    @Override
    public int getId() {
        return bean.getId();
    }
}
