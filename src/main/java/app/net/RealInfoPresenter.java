package app.net;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.PayRealInfoReq;
import com.nortanex.httpclient.model.response.PayRealInfoResp;

public class RealInfoPresenter extends BasePresenter3 {

    public RealInfoPresenter(PresenterView2 view) {
        super(new RealInfoModel(), view, false);
    }

    /**
     * 请求实名认证信息
     */
    public void requestPayRealInfo() {
        BaseReq<PayRealInfoResp> req = new PayRealInfoReq();
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<PayRealInfoResp>() {
            @Override
            public void onSuccess(PayRealInfoResp resp) {
                getView().onPayRealInfoResp(resp);
            }
        });
    }

    public void refresh() {
        requestPayRealInfo();
        getView().refreshViews();
    }
}
