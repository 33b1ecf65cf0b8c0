/*
 * Base binding for a pay-password layout that exposes the TioPayPwdEditText input and a
 * FrameLayout container.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioPayPwdEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public abstract class PayPwdBinding extends ViewDataBinding {

    @NonNull
    public final TioPayPwdEditText payPwdInput;
    @NonNull
    public final FrameLayout container;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores
     * payPwdInput and container as final fields.
     */
    public PayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TioPayPwdEditText payPwdInput,
                            FrameLayout container,
                            WtTitleBar titleBar,
                            TextView stubSetPayPwdTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payPwdInput = payPwdInput;
        this.container = container;

    }
}
