package app.net;

public abstract class BasePresenter6 extends Releasable<PresenterView3, PresenterModel> {

    /**
     * View and model go straight to Releasable. This class adds nothing else.
     */
    public BasePresenter6(PresenterView3 view, PresenterModel model) {
        super(view, model);
    }

}
