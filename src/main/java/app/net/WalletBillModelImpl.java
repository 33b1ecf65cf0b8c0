/*
 * Fetches one page of bills for a mode. The request is tagged with this model, so it can be
 * cancelled by that tag.
 */
package app.net;

import com.nortanex.httpclient.model.request.PayGetWalletItemsReq;
import com.nortanex.httpclient.model.response.PayGetWalletItemsResp;

/**
 * 账单数据：按类型分页取账单
 */
public class WalletBillModelImpl {
    public void getWalletItems(String mode, String pageNumber, SimpleCallback<PayGetWalletItemsResp> callback) {
        new PayGetWalletItemsReq(mode, pageNumber).setCancelTag(this).executeAsync(callback);
    }
}
