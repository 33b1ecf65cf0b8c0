package app.net;

import com.nortanex.httpclient.model.response.PayGetWalletInfoResp;

/**
 * The screen RealInfoPresenter works for: the wallet's real-name information.
 */
public interface PresenterView2 {
    void onPayRealInfoResp(PayGetWalletInfoResp resp);

    void refreshViews();
}
