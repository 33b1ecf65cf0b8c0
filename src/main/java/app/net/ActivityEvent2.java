package app.net;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * 界面片段的基类
 */
public abstract class ActivityEvent2 extends Fragment {
    public Activity getHostActivity() {
        return getActivity();
    }
}
