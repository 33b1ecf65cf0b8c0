/*
 * Binds the WalletApi model to a WalletView through the Releasable base.
 */
package app.net;

public abstract class WalletBasePresenter extends Releasable<WalletApi, WalletView> {
    public WalletBasePresenter(WalletApi walletModel, WalletView walletView) {
        super(walletModel, walletView);
    }
}
