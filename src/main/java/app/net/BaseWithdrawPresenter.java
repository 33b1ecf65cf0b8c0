/*
 * Each of the four public methods calls exactly one abstract method: refreshBalance calls
 * fetchWalletInfo, requestBindAddress calls fetchBindAddress, refreshWithdrawInfo calls
 * fetchMinWithdraw, and withdraw calls startWithdraw with its five arguments in the same order.
 */
package app.net;

/**
 * 提现 Presenter 的基类：界面调用的 refreshBalance / requestBindAddress / refreshWithdrawInfo / withdraw
 * 交给子类的请求方法
 */
public abstract class BaseWithdrawPresenter {
    private final WithdrawModel model;
    private final WithdrawView view;

    public BaseWithdrawPresenter(WithdrawModel model, WithdrawView view, boolean flag) {
        this.model = model;
        this.view = view;
    }

    public WithdrawView getView() {
        return view;
    }

    public abstract void fetchMinWithdraw();

    public abstract void fetchWalletInfo();

    public abstract void loadWalletInfo(boolean reload);

    public abstract void refreshAll();

    public abstract void fetchBindAddress();

    public abstract void startWithdraw(String uid, String uName, String uPhone, String checkMoney, String passWord);

    public void refreshBalance() {
        fetchWalletInfo();
    }

    public void requestBindAddress() {
        fetchBindAddress();
    }

    public void refreshWithdrawInfo() {
        fetchMinWithdraw();
    }

    public void withdraw(String nickName, String address, String amount, String remark, String sign) {
        startWithdraw(nickName, address, amount, remark, sign);
    }

    /**
     * Passes this presenter to RequestSender.cancel; the view reference is kept, so getView still
     * returns it afterwards.
     */
    public void detachView() {
        RequestSender.cancel(this);
    }
}
