/*
 * Abstract presenter base that hands its view and model straight to Releasable.
 */
package app.net;

public abstract class BasePresenter6 extends Releasable<PresenterView, PresenterModel> {

    public BasePresenter6(PresenterView view, PresenterModel model) {
        super(view, model);
    }

}
