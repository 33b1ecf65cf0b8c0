/*
 * Keeps the forward model and view passed in for subclasses to read; the autoLoading argument is
 * not stored.
 */
package app.net;

public abstract class BaseForwardPresenter {
    private final ForwardModel model;
    private final ForwardView view;

    public BaseForwardPresenter(ForwardModel model, ForwardView view, boolean autoLoading) {
        this.model = model;
        this.view = view;
    }

    public ForwardModel getModel() {
        return model;
    }

    public ForwardView getView() {
        return view;
    }
}
