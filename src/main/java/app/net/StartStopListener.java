/*
 * Lifecycle that forwards onStart straight to the given listener and does nothing on onStop.
 */
package app.net;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.LifecycleListener;

public class StartStopListener implements Lifecycle {
    @Override
    public void onStart(@NonNull LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void onStop(@NonNull LifecycleListener owner) {
    }
}
