/*
 * Abstract presenter base that only passes its logging flag on to BaseNetPresenter.
 */
package app.net;

public abstract class AbstractBoolBase extends BaseNetPresenter {
    public AbstractBoolBase(boolean enableLog) {
        super(enableLog);
    }
}
