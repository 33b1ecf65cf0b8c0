package app.net;

/**
 * <pre>
 * WalletPresenter 钱包模块 Presenter
 * </pre>
 */
public abstract class WalletPresenter extends Releasable<WalletView, WalletApi> {

    public WalletPresenter(WalletView v, WalletApi m) {
        super(v, m);
    }
}
