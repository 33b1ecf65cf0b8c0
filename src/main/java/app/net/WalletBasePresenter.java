package app.net;

public abstract class WalletBasePresenter extends Releasable<WalletModel, WalletView> {
    public WalletBasePresenter(WalletModel walletModel, WalletView walletView) {
        super(walletModel, walletView);
    }
}
