package app.net;

import android.app.Activity;
import android.view.View;

/**
 * A fragment of a screen: reaches its host activity and its own views.
 */
public class ActivityEvent2 extends BaseFragment {
    public Activity getHostActivity() {
        return getActivity();
    }

    public <T extends View> T findView(int id) {
        return getView().findViewById(id);
    }

    public View findViewById(int id) {
        return getView().findViewById(id);
    }

    public int getContainerViewId() {
        return getContainerId();
    }

    public void setContainerViewId(int containerViewId) {
        setContainerId(containerViewId);
    }
}
