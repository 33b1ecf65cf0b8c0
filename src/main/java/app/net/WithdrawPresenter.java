/*
 * Presenter for a withdrawal screen, sending wallet requests and pushing results to a
 * WithdrawView. refreshAll resets the view, then starts the balance, minimum-withdrawal and
 * bound-address requests one after another without waiting for results, so their callbacks may
 * arrive in any order. startWithdraw submits the withdrawal; every request is tagged with this
 * presenter and every failure is shown as a toast.
 */
package app.net;

import com.blankj.utilcode.util.ToastUtils;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.MinWithdrawReq;
import com.nortanex.httpclient.model.request.MyPayGetWalletInfoReq;
import com.nortanex.httpclient.model.request.QueryBindAddrReq;
import com.nortanex.httpclient.model.request.StartWithdrawReq;
import com.nortanex.httpclient.model.response.MyPayGetWalletInfoResp;
import com.nortanex.httpclient.model.response.QueryBindAddrResp;
import com.nortanex.imclient.utils.LoggerUtils;

public class WithdrawPresenter extends BaseWithdrawPresenter {

    public WithdrawPresenter(WithdrawView v) {
        // Each presenter builds its own WithdrawModel and passes false to the base class.
        super(new WithdrawModel(), v, false);
    }

    @Override
    public void fetchMinWithdraw() {
        BaseReq<String> minWithdrawReq = new MinWithdrawReq();
        minWithdrawReq.setCancelTag(this);
        minWithdrawReq.executeAsync(new BaseCallback<String>() {
            @Override
            public void onFailure(String msg) {
                // This and loadWalletInfo use the utilcode ToastUtils; the other two requests use
                // app.net.ToastUtils.
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(String resp) {
                LoggerUtils.e("====返回的MinWithdrawReq===" + resp);
                // String concatenation turns the response into text; a null response would display
                // as the word null.
                getView().showMinWithdraw("" + resp);
            }
        });
    }

    @Override
    public void fetchWalletInfo() {
        // reload is false, so only showBalance runs, not onBalanceReloaded.
        loadWalletInfo(false);
    }

    @Override
    public void loadWalletInfo(final boolean reload) {
        BaseReq<MyPayGetWalletInfoResp> myPayGetWalletInfoReq = new MyPayGetWalletInfoReq();
        myPayGetWalletInfoReq.setCancelTag(this);
        myPayGetWalletInfoReq.executeAsync(new BaseCallback<MyPayGetWalletInfoResp>() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(MyPayGetWalletInfoResp resp) {
                String coin = MoneyFormatter.format(resp.getCoin());
                // If MoneyFormatter.format yields null, neither view method is called.
                if (coin == null) return;
                getView().showBalance(coin);
                if (reload) {
                    getView().onBalanceReloaded(coin);
                }
            }
        });
    }

    @Override
    public void refreshAll() {
        // Reset comes first so old values are cleared before the three responses fill the view
        // again.
        getView().resetViews();
        fetchWalletInfo();
        fetchMinWithdraw();
        fetchBindAddress();
    }

    @Override
    public void fetchBindAddress() {
        BaseReq<QueryBindAddrResp> queryBindAddrReq = new QueryBindAddrReq();
        queryBindAddrReq.setCancelTag(this);
        queryBindAddrReq.executeAsync(new BaseCallback<QueryBindAddrResp>() {
            @Override
            public void onFailure(String errMsg) {
                app.net.ToastUtils.show(errMsg);
            }

            @Override
            public void onSuccess(QueryBindAddrResp resp) {
                getView().showBindAddress(resp);
            }
        });
    }

    @Override
    public void startWithdraw(String uid, String uName, String uPhone, String checkMoney, String passWord) {
        BaseReq<String> startWithdrawReq = new StartWithdrawReq(uid, uName, uPhone, checkMoney, passWord);
        startWithdrawReq.setCancelTag(this);
        // Unlike the fetch calls this uses executeCacheAsync; the response is ignored and the view
        // receives a fixed success message.
        startWithdrawReq.executeCacheAsync(new BaseCallback<String>() {
            @Override
            public void onFailure(String errMsg) {
                app.net.ToastUtils.show(errMsg);
            }

            @Override
            public void onSuccess(String resp) {
                getView().onWithdrawSuccess("提现成功");
            }
        });
    }
}
