/*
 * Only requestClientToken is implemented here: it builds a PayGetClientTokenReq for the biz type
 * and runs it asynchronously with the callback. mMock goes to WalletApi.
 */
package app.net;

import com.nortanex.httpclient.model.request.PayGetClientTokenReq;
import com.nortanex.httpclient.model.response.PayGetClientTokenResp;

/**
 * 钱包数据层：客户端鉴权信息从服务器取，钱包信息由子类取
 */
public abstract class BaseWalletInfoLoader extends WalletApi {
    public BaseWalletInfoLoader(boolean mMock) {
        super(mMock);
    }

    @Override
    public void requestClientToken(@PayGetClientTokenReq.BizType String bizType, Callback<PayGetClientTokenResp> callback) {
        new PayGetClientTokenReq(bizType).executeAsync(callback);
    }
}
