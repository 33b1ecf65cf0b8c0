/*
 * Data-binding base for a layout with three text views and a ProtocolView variable. A subclass
 * implements setProtocolView to store the variable and update the views.
 */
package app.net;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.account.widget.ProtocolView;

public abstract class ProtocolViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView mBinding1;
    @NonNull
    public final TextView mBinding2;
    @NonNull
    public final TextView mBinding3;

    /**
     * Stays null until setProtocolView stores a value.
     */
    @Bindable
    public ProtocolView mProtocolView;

    /**
     * The three TextViews arrive in a fixed order and are kept as mBinding1 to mBinding3 in that
     * same order.
     */
    public ProtocolViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBinding1 = firstText;
        this.mBinding2 = secondText;
        this.mBinding3 = thirdText;
    }

    public abstract void setProtocolView(@Nullable ProtocolView protocolView);
}
