package app.net;

/**
 * The model side of the presenters built on Releasable (AbstractPresenter, BasePresenter6, BasePresenter7).
 */
public interface PresenterModel {
}
