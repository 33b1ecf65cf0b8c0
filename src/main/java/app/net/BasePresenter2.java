package app.net;

/**
 * A presenter that holds its view.
 */
public class BasePresenter2 {
    private final PresenterView view;

    public BasePresenter2(PresenterView view) {
        this.view = view;
    }

    public PresenterView getView() {
        return view;
    }

    public void onDismiss() {
    }
}
