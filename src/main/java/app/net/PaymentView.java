package app.net;

import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The screen UserCurrencyPresenter works for.
 */
public interface PaymentView extends PaymentCallback {
    void onUserCurrResp(UserCurrResp resp);
}
