/*
 * Holds a model and a view fixed at construction; release only calls the model's release and keeps
 * both references.
 */
package app.net;

/**
 * A user's detail: its model and its view.
 */
public abstract class BaseUserDetailPresenter {
    private final UserDetailModelImpl model;
    private final UserDetailView view;

    public BaseUserDetailPresenter(UserDetailModelImpl model, UserDetailView view) {
        this.model = model;
        this.view = view;
    }

    public UserDetailModelImpl getModel() {
        return model;
    }

    public UserDetailView getView() {
        return view;
    }

    public void release() {
        model.release();
    }
}
