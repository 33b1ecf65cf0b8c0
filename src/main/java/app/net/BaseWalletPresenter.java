package app.net;

public abstract class BaseWalletPresenter extends Releasable<WalletRequest, WalletListener> {
    /**
     * Each presenter gets its own new WalletDataSource.
     */
    public BaseWalletPresenter(WalletListener listener) {
        super(new WalletDataSource(), listener);
    }
}
