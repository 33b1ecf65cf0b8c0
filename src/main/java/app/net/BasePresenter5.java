package app.net;

/**
 * A presenter with a view and no model.
 */
public abstract class BasePresenter5<V> extends BasePresenter<Object, V> {
    public BasePresenter5(V view, boolean autoLoading) {
        super(null, view, autoLoading);
    }

    public void onDestroy() {
        detachView();
    }
}
