/*
 * Abstract ViewDataBinding base for the red packet screen: the generated subclass passes in the
 * inflated views, and this class keeps the indicator list, title bar and pager as non-null public
 * fields.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Data-binding base for the red packet screen (wallet_redpaper_activity): title bar, tab indicator and pager.
 */
public abstract class IndicatorBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvIndicator;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final ViewPager vpPager;

    public IndicatorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvIndicator,
                                FrameLayout rvIndicatorContainer, FrameLayout statusBar, WtTitleBar titleBar,
                                ViewPager vpPager) {
        // Must run first, since ViewDataBinding sets up the root view and the count of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvIndicator = rvIndicator;
        this.titleBar = titleBar;
        this.vpPager = vpPager;
    }
}
