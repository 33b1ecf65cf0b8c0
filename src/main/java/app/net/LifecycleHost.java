package app.net;

import androidx.lifecycle.LifecycleOwner;

/**
 * A view that has a lifecycle (an activity or fragment).
 */
public interface LifecycleHost extends LifecycleOwner {
}
