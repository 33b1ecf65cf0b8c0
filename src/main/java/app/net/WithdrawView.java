/*
 * Screen contract for withdrawing, with only five methods left to implement. The defaults send the
 * minimum amount through showMinAmount and a success message through showMessage. A reloaded
 * balance and a reset do nothing unless they are overridden.
 */
package app.net;

import com.nortanex.httpclient.model.response.QueryBindAddrResp;

/**
 * 提现界面
 */
public interface WithdrawView {
    void showMinAmount(String str);

    void showBalance(String str);

    void showBindAddress(QueryBindAddrResp reponse);

    void showMessage(String message);

    void showBankCardNo(String bankNo);

    default void showMinWithdraw(String str) {
        showMinAmount(str);
    }

    default void onBalanceReloaded(String balance) {
    }

    default void onWithdrawSuccess(String message) {
        showMessage(message);
    }

    default void resetViews() {
    }
}
