package app.net;

/**
 * The view side of a BasePresenter7.
 */
public interface PresenterCallback {
}
