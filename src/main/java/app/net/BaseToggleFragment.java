/*
 * Abstract base that only passes the network-required flag to its parent constructor.
 */
package app.net;

public abstract class BaseToggleFragment extends BaseNetPresenter {
    public BaseToggleFragment(boolean networkRequired) {
        super(networkRequired);
    }
}
