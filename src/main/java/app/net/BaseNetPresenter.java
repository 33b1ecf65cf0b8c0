/*
 * Loader base for presenters; both constructors only delegate to BaseLoader.
 */
package app.net;

/**
 * 访问网络的 Presenter 基类
 */
public abstract class BaseNetPresenter extends BaseLoader {
    public BaseNetPresenter() {
    }

    public BaseNetPresenter(boolean flag) {
        super(flag);
    }
}
