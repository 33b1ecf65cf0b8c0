/*
 * Base binding for a payment layout whose only exposed view is the ConstraintLayout root, which
 * the constructor stores after ViewDataBinding setup.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PayLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public PayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;

    }
}
