/*
 * Abstract data binding for the failed-recharge wallet layout. It holds a bindable WalletViewModel
 * and four text views. inflate passes the default binding component to inflateWithComponent, which
 * inflates R.layout.wallet_recharge_result_fragment_failed and casts the result to this type; a
 * concrete subclass supplies setViewModel.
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

import com.nortanex.wallet.R;

public abstract class WalletDetailBindingBase extends ViewDataBinding {
    /**
     * Bindable, so this field is the value the layout reads; it is set through setViewModel.
     */
    @Bindable
    public WalletViewModel viewModel;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView messageViewLeftVector;

    @NonNull
    public final TextView messageView;

    /**
     * Keeps four of the text views as final fields after the superclass has taken the root view
     * and listener count.
     */
    public WalletDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView labelView, TextView titleView, TextView actionView,
                                   TextView messageViewLeftVector, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionView = actionView;
        this.messageViewLeftVector = messageViewLeftVector;
        this.messageView = messageView;
    }

    @Deprecated
    @NonNull
    public static WalletDetailBindingBase inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup group,
                                                                    boolean z, @Nullable Object bindingComponent) {
        // The cast assumes the layout's binding class extends this type; a layout bound to any
        // other class would fail here.
        return (WalletDetailBindingBase) ViewDataBinding
                .inflateInternal(inflater,
                        R.layout.wallet_recharge_result_fragment_failed,
                        group, z, bindingComponent);
    }

    @NonNull
    public static WalletDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean z) {
        // Uses the default component set in DataBindingUtil, so callers without their own
        // component use this overload.
        return inflateWithComponent(inflater, group, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable WalletViewModel viewModel);
}
