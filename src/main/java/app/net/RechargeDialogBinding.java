/*
 * Adds nothing to LayoutRootBinding; the constructor only forwards the binding component, which
 * may be null, and the root view.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of wallet_recharge_dialog: nothing in it is bound.
 */
public class RechargeDialogBinding extends LayoutRootBinding {
    public RechargeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
