package app.net;

/**
 * <pre>
 * WalletPresenter 钱包模块 Presenter
 * </pre>
 */
public abstract class WalletPresenter extends Releasable<WalletView, WalletModel> {

    public WalletPresenter(WalletView v, WalletModel m) {
        super(v, m);
    }
}
