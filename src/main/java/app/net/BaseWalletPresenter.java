package app.net;

public abstract class BaseWalletPresenter extends Releasable<WalletApi, WalletView> {
    /**
     * Each presenter gets its own new WalletInfoLoader.
     */
    public BaseWalletPresenter(WalletView listener) {
        super(new WalletInfoLoader(), listener);
    }
}
