/*
 * Abstract presenter base that passes a PresenterView, a PresenterModel and the logging flag up to
 * Releasable.
 */
package app.net;

public abstract class AbstractPresenter extends Releasable<PresenterView, PresenterModel> {
    public AbstractPresenter(PresenterView v, PresenterModel m, boolean enableLog) {
        super(v, m, enableLog);
    }
}
