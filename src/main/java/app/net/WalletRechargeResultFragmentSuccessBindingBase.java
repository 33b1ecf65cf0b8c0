package app.net;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the recharge success page (wallet_recharge_result_fragment_success); viewModel is the bindable variable.
 */
public abstract class WalletRechargeResultFragmentSuccessBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvButton;

    @Bindable
    public RechargeSuccessViewModel mViewModel;

    public WalletRechargeResultFragmentSuccessBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                                          TextView tvText, TextView tvButton, TextView tvRmb, TextView tvSuccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
        this.tvButton = tvButton;
    }

    public abstract void setViewModel(@Nullable RechargeSuccessViewModel viewModel);
}
