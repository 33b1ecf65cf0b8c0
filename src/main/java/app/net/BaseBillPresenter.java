/*
 * Keeps the bill model and view given at construction for subclasses to read, and on detachView
 * hands the model to RequestSender.cancel.
 */
package app.net;

/**
 * 账单 Presenter 的基类
 */
public abstract class BaseBillPresenter {
    private final WalletBillModelImpl model;
    private final WalletBillView view;

    public BaseBillPresenter(WalletBillModelImpl model, WalletBillView view, boolean flag) {
        this.model = model;
        this.view = view;
    }

    public WalletBillModelImpl getModel() {
        return model;
    }

    public WalletBillView getView() {
        return view;
    }

    public void detachView() {
        RequestSender.cancel(model);
    }
}
