/*
 * Abstract data binding for the withdraw screen that holds the amount input, icon, container,
 * title bar and three text views, along with a bindable WithdrawActivity. A concrete subclass
 * implements setActivity.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.lanrafen.newpay.feature.withdraw.WithdrawActivity;

public abstract class WithdrawBindingBase extends ViewDataBinding {
    /**
     * Bindable, so the layout reads the activity through this field once setActivity has set it.
     */
    @Bindable
    public WithdrawActivity activity;

    @NonNull
    public final AppCompatEditText amountInput;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final WtTitleBar titleBar;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView balanceView;

    @NonNull
    public final TextView actionView;

    /**
     * Only the seven views with fields are kept after super runs; the rate views and barrier views
     * passed in are not stored here.
     */
    public WithdrawBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText amountInput, ImageView iconView, FrameLayout container, WtTitleBar titleBar, TextView labelView, TextView rateLabelView, TextView rateView, TextView balanceView, TextView actionView, @NonNull View leftBarrier, @NonNull View lineBarrier, @NonNull View rightBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.iconView = iconView;
        this.container = container;
        this.titleBar = titleBar;
        this.labelView = labelView;
        this.balanceView = balanceView;
        this.actionView = actionView;
    }

    /**
     * Abstract, so the subclass decides how a new or null activity updates this field and the
     * layout.
     */
    public abstract void setActivity(@Nullable WithdrawActivity activity);
}
