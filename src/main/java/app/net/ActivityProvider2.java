/*
 * Lifecycle host that can also hand out its Android Activity.
 */
package app.net;

import android.app.Activity;

public interface ActivityProvider2 extends LifecycleHost {
    Activity getActivity();
}
