/*
 * Abstract loader whose single request sends a deal id and message, answering by callback.
 */
package app.net;

import com.nortanex.httpclient.model.response.DealApplyResp;

public abstract class DealApplyPresenter extends BaseLoader {
    public abstract void requestDealApply(String dealId, String dealMsg, Callback<DealApplyResp> callback);
}
