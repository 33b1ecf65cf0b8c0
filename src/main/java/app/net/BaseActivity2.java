package app.net;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that gives its layout in getLayoutId(), then finds its views in initView and loads its data in
 * initData.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            initView(savedInstanceState);
            initData(savedInstanceState);
        }
    }

    public Activity getActivity() {
        return this;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Shows the fragment in its container in place of the one there.
     */
    public void onActivityEvent(ActivityEvent2 fragment) {
        getSupportFragmentManager().beginTransaction().replace(fragment.getContainerId(), fragment).commitAllowingStateLoss();
    }

    public void addFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().add(fragment.getContainerId(), fragment).commitAllowingStateLoss();
    }
}
