/*
 * Abstract data-binding class whose layout root is a FrameLayout kept as rootLayout. Subclasses
 * implement setActivity to bind a RegisterActivity, which may be null, so that layout expressions
 * can reach it.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.account.feature.register.RegisterActivity;

public abstract class BaseRegisterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public BaseRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setActivity(@Nullable RegisterActivity activity);
}
