/*
 * Holds a model fixed at construction and a view. getLoader returns the same model as getModel,
 * and after detachView, getView returns null.
 */
package app.net;

/**
 * 表现层的基类：数据层和界面
 */
public abstract class BasePresenter<M, V> {
    private final M model;
    private V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public BasePresenter(M model, V view, boolean autoLoading) {
        this(model, view);
    }

    public M getModel() {
        return model;
    }

    public M getLoader() {
        return model;
    }

    public V getView() {
        return view;
    }

    public void detachView() {
        view = null;
    }
}
