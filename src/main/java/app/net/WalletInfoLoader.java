/*
 * Fetches wallet info by sending a PayGetWalletInfoReq asynchronously and relays the response or
 * the failure message, unchanged, to the presenter callback.
 */
package app.net;

import com.nortanex.httpclient.model.request.PayGetWalletInfoReq;
import com.nortanex.httpclient.model.response.PayGetWalletInfoResp;

public class WalletInfoLoader extends BaseWalletInfoLoader {
    public WalletInfoLoader() {
        super(false);
    }

    @Override
    public void requestWalletInfo(final BaseNetPresenter.Callback<PayGetWalletInfoResp> callback) {
        // Returns before the request completes; the caller's callback fires later from this
        // BaseCallback.
        new PayGetWalletInfoReq().executeAsync(new BaseCallback<PayGetWalletInfoResp>() {
            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onSuccess(PayGetWalletInfoResp resp) {
                callback.onSuccess(resp);
            }
        });
    }
}
