/*
 * Data-binding base that keeps only the root ConstraintLayout, handed in by subclasses with the
 * usual ViewDataBinding arguments and reachable through rootLayout.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the set-pay-password screen (wallet_setup_pay_pwd_activity): only the root.
 */
public abstract class EmptyBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public EmptyBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
