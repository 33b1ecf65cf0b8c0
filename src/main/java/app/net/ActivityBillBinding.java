/*
 * Keeps three of the views its constructor receives as public fields and leaves binding the
 * BillActivity variable to a subclass.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.wallet.feature.bill.BillActivity;

/**
 * Data-binding base for the bill screen (wallet_bill_activity): title bar, tab indicator and pager.
 */
public abstract class ActivityBillBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvIndicator;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final ViewPager vpPager;

    /**
     * llIndicator and statusBar are taken only to fill the argument list and are not stored; the
     * first three arguments go to ViewDataBinding unchanged.
     */
    public ActivityBillBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llIndicator,
                               RecyclerView rvIndicator, FrameLayout statusBar, WtTitleBar titleBar, ViewPager vpPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvIndicator = rvIndicator;
        this.titleBar = titleBar;
        this.vpPager = vpPager;
    }

    /**
     * A subclass implements this and binds the given activity into the layout; the annotation
     * allows null.
     */
    public abstract void setActivity(@Nullable BillActivity activity);
}
