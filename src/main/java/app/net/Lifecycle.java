package app.net;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Tells a listener that its owner started or stopped.
 */
public interface Lifecycle {
    void onStart(@NonNull LifecycleListener listener);

    void onStop(@NonNull LifecycleListener listener);
}
