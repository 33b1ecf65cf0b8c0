/*
 * Keeps the title bar and the title and subtitle texts as final fields, and a bindable activity
 * that the generated subclass sets through setActivity.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.wallet.feature.bill_detail.BillDetailActivity;

/**
 * Data-binding base for the bill detail screen (wallet_bill_detail_activity); activity is the bindable variable.
 */
public abstract class BillDetailActivityBindingBase extends ViewDataBinding {
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    @Bindable
    public BillDetailActivity activity;

    /**
     * The background image, the five detail rows and the status bar frame are accepted but not
     * stored, so they are reachable only through the root. Only the binding component, the root
     * and the local field count go to ViewDataBinding.
     */
    public BillDetailActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg,
                                         RelativeLayout rlDesc, RelativeLayout rlSerialNumber, RelativeLayout rlStatus,
                                         RelativeLayout rlTime, RelativeLayout rlType, FrameLayout statusBar,
                                         WtTitleBar titleBar, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Implemented by the generated subclass to store the activity; null is allowed.
     */
    public abstract void setActivity(@Nullable BillDetailActivity activity);
}
