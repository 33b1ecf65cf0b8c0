/*
 * Declares the three edit texts, the title bar, the register and tip views, and a bindable
 * LoginViewModel2 for a bound login form layout. A concrete subclass implements setViewModel to
 * attach the view model to the layout.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.qmui.TioShadowLayout;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public abstract class LoginFormBindingBase extends ViewDataBinding {
    /**
     * These fields are final and non-null, and the constructor sets each of them once.
     */
    @NonNull
    public final TioEditText firstEditText;
    @NonNull
    public final TioEditText secondEditText;
    @NonNull
    public final TioEditText thirdEditText;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TextView registerView;
    @NonNull
    public final TextView tipView;

    @Bindable
    public LoginViewModel2 mViewModel;

    public LoginFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                TioEditText firstEditText,
                                TioEditText secondEditText,
                                TioEditText thirdEditText,
                                TioShadowLayout codeLayout,
                                TioShadowLayout okLayout,
                                TioShadowLayout phoneLayout,
                                TioShadowLayout pwdLayout,
                                FrameLayout statusBar,
                                WtTitleBar titleBar,
                                TextView logoView,
                                TextView registerView,
                                TextView tipView) {
        // The super call has to come first. It takes the root and the number of fields the binding
        // observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.titleBar = titleBar;
        this.registerView = registerView;
        this.tipView = tipView;
    }

    /**
     * Implemented by a subclass, which attaches the given view model to the layout's views.
     */
    public abstract void setViewModel(@Nullable LoginViewModel2 viewModel);
}
