package app.net;

/**
 * Presenter base for AccountApi and BaseView. The enabled flag is passed through unchanged.
 */
public abstract class AccountPresenter extends Releasable<AccountApi, BaseView> {
    public AccountPresenter(AccountApi model, BaseView view, boolean enabled) {
        super(model, view, enabled);
    }
}
