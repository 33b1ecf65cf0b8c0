/*
 * Fetches wallet info asynchronously and forwards a successful response to the view. refresh
 * starts that fetch and also redraws the view.
 */
package app.net;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.PayGetWalletInfoReq;
import com.nortanex.httpclient.model.response.PayGetWalletInfoResp;

public class RealInfoPresenter extends BasePresenter<RealInfoModel, PresenterView2> {

    public RealInfoPresenter(PresenterView2 view) {
        super(new RealInfoModel(), view, false);
    }

    /**
     * 请求实名认证信息
     */
    public void requestPayRealInfo() {
        BaseReq<PayGetWalletInfoResp> req = new PayGetWalletInfoReq();
        // Tags the request with this presenter instance.
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<PayGetWalletInfoResp>() {
            @Override
            public void onSuccess(PayGetWalletInfoResp resp) {
                getView().onPayRealInfoResp(resp);
            }
        });
    }

    public void refresh() {
        // refreshViews is called right after the request is started rather than from onSuccess, so
        // it does not wait for this response.
        requestPayRealInfo();
        getView().refreshViews();
    }
}
