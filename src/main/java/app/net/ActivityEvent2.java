package app.net;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * 界面片段的基类
 */
public abstract class ActivityEvent2 extends Fragment {
    private int containerViewId;

    public int getContainerViewId() {
        return containerViewId;
    }

    public void setContainerViewId(int containerViewId) {
        this.containerViewId = containerViewId;
    }

    public Activity getHostActivity() {
        return getActivity();
    }
}
