package app.net;

/**
 * Presenter base for AccountModel and AccountView. The enabled flag is passed through unchanged.
 */
public abstract class AccountPresenter extends Releasable<AccountModel, AccountView> {
    public AccountPresenter(AccountModel model, AccountView view, boolean enabled) {
        super(model, view, enabled);
    }
}
