package app.net;

/**
 * Presenter base: holds its two parts (the model and the view) until released.
 */
public abstract class Releasable<M, V> {
    private M model;
    private V view;

    public Releasable(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public Releasable(M model, V view, boolean wrapContent) {
        this(model, view);
    }

    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }

    public void release() {
        model = null;
        view = null;
    }
}
