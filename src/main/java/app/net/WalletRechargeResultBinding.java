/*
 * Binding for the recharge-success layout. It holds the two text views and a bindable view model.
 * The static inflate overloads both build it from R.layout.wallet_recharge_result_fragment_success
 * through ViewDataBinding.inflateInternal.
 */
package app.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.newpay.R;

public abstract class WalletRechargeResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @Bindable
    public RechargeSuccessViewModel viewModel;

    /**
     * titleView and tvOk are not stored, so only primaryText and secondaryText can be reached
     * here.
     */
    public WalletRechargeResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText, TextView titleView, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static WalletRechargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component, then defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletRechargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; root may be null only when
        // nothing is attached.
        return ViewDataBinding.<WalletRechargeResultBinding>inflateInternal(inflater, R.layout.wallet_recharge_result_fragment_success, root, attachToRoot, component);
    }

    /**
     * Implemented by the concrete binding subclass, which receives null to clear the model.
     */
    public abstract void setViewModel(@Nullable RechargeSuccessViewModel viewModel);
}
