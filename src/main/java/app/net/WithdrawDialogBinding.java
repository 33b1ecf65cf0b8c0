/*
 * Adds no views or variables; LayoutRootBinding does all the work with the given component and
 * root.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of wallet_withdraw_dialog: nothing in it is bound.
 */
public class WithdrawDialogBinding extends LayoutRootBinding {
    public WithdrawDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
