/*
 * Presenter base that binds a PresenterModel to a PresenterCallback through Releasable.
 */
package app.net;

/**
 * Presenter基类
 */
public abstract class BasePresenter7 extends Releasable<PresenterModel, PresenterCallback> {

    public BasePresenter7(PresenterModel model, PresenterCallback view) {
        super(model, view);
    }

}
