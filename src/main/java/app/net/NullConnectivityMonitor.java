package app.net;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Used without the network-state permission: it never reports a change.
 */
public class NullConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
