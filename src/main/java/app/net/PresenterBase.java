package app.net;

/**
 * A presenter that works for a fragment host until released.
 */
public class PresenterBase {
    private FragmentHost host;

    public PresenterBase(FragmentHost host) {
        this.host = host;
    }

    public FragmentHost getActivity() {
        return host;
    }

    public void release() {
        host = null;
    }
}
