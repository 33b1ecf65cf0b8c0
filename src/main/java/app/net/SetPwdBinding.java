/*
 * Base binding for a set-password layout that exposes the password input, root layout, container
 * and title bar. Its bindable variable is a SetPwdViewModel, set through setViewModel, which a
 * concrete subclass implements.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.qmui.TioShadowLayout;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public abstract class SetPwdBinding extends ViewDataBinding {
    @NonNull
    public final TioEditText passwordInput;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final WtTitleBar titleBar;

    /**
     * Bindable SetPwdViewModel; it is assigned through setViewModel, which this class leaves
     * abstract.
     */
    @Bindable
    public SetPwdViewModel viewModel;

    /**
     * After ViewDataBinding receives the component, root and local field count, four of the passed
     * views are kept as final fields.
     */
    public SetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TioEditText passwordInput,
                            ImageView logo,
                            TioShadowLayout accountLayout,
                            TioShadowLayout submitLayout,
                            ConstraintLayout rootLayout,
                            FrameLayout container,
                            WtTitleBar titleBar,
                            TextView stubGroupInfo
                            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable SetPwdViewModel viewModel);
}
