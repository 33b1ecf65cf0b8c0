/*
 * Declares the wallet calls that a concrete loader must provide: fetching wallet info, and
 * fetching a client token for a business type. Each answers through a Callback, and the
 * constructor only passes the mock flag up to BaseLoader.
 */
package app.net;

import com.nortanex.httpclient.model.request.PayGetClientTokenReq;
import com.nortanex.httpclient.model.response.PayGetClientTokenResp;
import com.nortanex.httpclient.model.response.PayGetWalletInfoResp;

public abstract class WalletApi extends BaseLoader {
    public WalletApi(boolean mMock) {
        super(mMock);
    }

    /**
     * 钱包：获取钱包信息
     */
    public abstract void requestWalletInfo(Callback<PayGetWalletInfoResp> callback);

    /**
     * 钱包：获取钱包客户端鉴权信息
     *
     * @param bizType 业务类型
     */
    public abstract void requestClientToken(@PayGetClientTokenReq.BizType String bizType, Callback<PayGetClientTokenResp> callback);
}
