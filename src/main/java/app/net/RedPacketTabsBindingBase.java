/*
 * Binding base whose constructor accepts the tab list, container, status bar, title bar and pager
 * but keeps none of them. It only passes the component, root and local field count to
 * ViewDataBinding, so it exposes no views.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Data-binding base for the send-red-paper screen (wallet_redpaper_activity): tabs over pages.
 */
public abstract class RedPacketTabsBindingBase extends ViewDataBinding {
    public RedPacketTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvTabs,
                                    FrameLayout container, FrameLayout statusBar, WtTitleBar titleBar,
                                    ViewPager vpPager) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
