package app.net;

/**
 * Handles friend applications through its model, showing its dialogs in the view.
 */
public abstract class BaseDealApplyController extends BaseLoader {
    private final DealApplyModel model;
    private final DealApplyView view;

    public BaseDealApplyController(DealApplyModel model, DealApplyView view) {
        this.model = model;
        this.view = view;
    }

    public BaseLoader getPresenter() {
        return model;
    }

    public DealApplyView getView() {
        return view;
    }

    public void release() {
        RequestSender.cancel(model);
    }
}
