/*
 * Binding for the pay-password fragment layout. It keeps references to the password entry field
 * and the frame that holds it.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioPayPwdEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public abstract class PayPwdFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TioPayPwdEditText payPwdEditText;

    @NonNull
    public final FrameLayout container;

    /**
     * The titleBar and tvCancel arguments are discarded, so callers cannot reach those views
     * through this binding.
     */
    public PayPwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TioPayPwdEditText payPwdEditText, FrameLayout container, WtTitleBar titleBar, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payPwdEditText = payPwdEditText;
        this.container = container;
    }

}
