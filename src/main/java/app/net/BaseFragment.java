/*
 * Gives fragments an optional data-binding layout and the id of the container they are added into.
 * When getLayoutId returns a non-zero resource, onCreateView inflates it with DataBindingUtil and
 * keeps the result in binding. With the default 0 it falls back to Fragment's own onCreateView,
 * and binding stays null.
 */
package app.net;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A fragment that knows the container it goes into when a screen adds it (BaseActivity2.addFragment); one that
 * names its layout (getLayoutId) gets its binding through the data-binding mappers.
 */
public class BaseFragment<B extends ViewDataBinding> extends Fragment {
    private int containerId;
    public B binding;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public <V extends ViewModel> V getViewModel(Class<V> modelClass) {
        // Each call builds a ViewModelProvider scoped to this fragment; calls with the same class
        // return the same instance while the fragment lives.
        return new ViewModelProvider(this).get(modelClass);
    }

    public Integer getTitleBarId() {
        return null;
    }

    public View getStatusBarView() {
        return null;
    }

    public void setStatusBarColor(int color) {
        // Does nothing unless a subclass supplies a status-bar view. getStatusBarView is called
        // twice, so it should return the same view both times.
        if (getStatusBarView() != null) {
            getStatusBarView().setBackgroundColor(color);
        }
    }
}
