/*
 * Single-method callback through which a WalletResult is handed back to its listener.
 */
package app.net;

import com.fenretix.sdk.wepay.net.bean.Beans.WalletResult;

public interface ResultListener {
    /**
     * @Description 回调
     */
    void onResult(WalletResult walletResult);
}
