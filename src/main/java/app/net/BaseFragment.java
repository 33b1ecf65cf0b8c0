package app.net;

import androidx.fragment.app.Fragment;

/**
 * A fragment that knows the container it goes into when a screen adds it (BaseActivity2.addFragment).
 */
public class BaseFragment extends Fragment {
    private int containerId;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }
}
