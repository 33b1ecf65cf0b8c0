/*
 * Implements the presenter's request by posting a DealApplyReq built from the id and message, then
 * turning the outcome into exactly one callback call: the error path gives onFailure with the
 * exception's message, and a response gives onSuccess only when it is marked ok and carries data.
 */
package app.net;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.DealApplyReq;
import com.nortanex.httpclient.model.response.DealApplyResp;

/**
 * Sends the handling of a friend application (DealApplyReq): the application's id and the decision.
 */
public class DealApplyModel extends DealApplyPresenter {
    @Override
    public void requestDealApply(String dealId, String dealMsg, Callback<DealApplyResp> callback) {
        RequestSender.post(this, new DealApplyReq(dealId, dealMsg), new BaseResponseCallback<BaseResp<DealApplyResp>>() {
            @Override
            public void onError(HttpResponse<BaseResp<DealApplyResp>> response) {
                super.onError(response);
                callback.onFailure(response.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<DealApplyResp>> response) {
                BaseResp<DealApplyResp> body = response.body();
                // An ok response without data still counts as a failure, reported with the
                // server's message.
                if (body.isOk() && body.getData() != null) {
                    callback.onSuccess(body.getData());
                } else {
                    callback.onFailure(body.getMsg());
                }
            }
        });
    }
}
