/*
 * Adds no views or variables; LayoutRootBinding handles the given component and root on its own.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of wallet_withdraw_record_activity: nothing in it is bound.
 */
public class WithdrawRecordActivityBinding extends LayoutRootBinding {
    public WithdrawRecordActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
