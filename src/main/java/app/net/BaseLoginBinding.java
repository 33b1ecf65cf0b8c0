/*
 * Data-binding base for a login layout. It keeps the phone, code and password edits and the
 * register text as final fields, and a bindable view model that the generated subclass sets
 * through setViewModel.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.qmui.TioShadowLayout;

public abstract class BaseLoginBinding extends ViewDataBinding {
    @NonNull
    public final TioEditText phoneEdit;
    @NonNull
    public final TioEditText codeEdit;
    @NonNull
    public final TioEditText pwdEdit;
    @NonNull
    public final TextView registerView;

    @Bindable
    public LoginViewModel mViewModel;

    /**
     * The three point icons, four shadow layouts, three other texts and two lines are accepted but
     * not stored. Only the binding component, the root and the local field count go to
     * ViewDataBinding.
     */
    public BaseLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TioEditText phoneEdit,
                            TioEditText codeEdit,
                            TioEditText pwdEdit,
                            ImageView point1,
                            ImageView point2,
                            ImageView point3,
                            TioShadowLayout codeLayout,
                            TioShadowLayout okLayout,
                            TioShadowLayout phoneLayout,
                            TioShadowLayout pwdLayout,
                            TextView registerView,
                            TextView text1,
                            TextView text2,
                            TextView text3,
                            View line1,
                            View line2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.pwdEdit = pwdEdit;
        this.registerView = registerView;
    }

    /**
     * A null view model is allowed here.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
