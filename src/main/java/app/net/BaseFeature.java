package app.net;

/**
 * 功能说明：Presenter 扩展
 */
public abstract class BaseFeature extends BaseNetPresenter {

}
