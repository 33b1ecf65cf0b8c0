/*
 * Binding for a tabbed page layout. It keeps the outer frame and a NoScrollViewPager, through
 * which callers attach pages.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.NoScrollViewPager;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NoScrollViewPager viewPager;


    /**
     * The title bar argument is not kept, so the frame and the pager are the only views this
     * binding holds.
     */
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, WtTitleBar tio_main_titleBar, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.viewPager = viewPager;
    }
}
