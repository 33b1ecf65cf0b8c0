package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of wallet_recharge_result_activity: the screen looks its views up itself, so nothing is bound.
 */
public class RechargeResultActivityBinding extends LayoutRootBinding {
    public RechargeResultActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
