/*
 * Base binding for the login layout, giving typed access to the account and password inputs, the
 * container, the title and the submit button. The LoginActivity is a bindable variable set through
 * setActivity, which a concrete subclass implements.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.account.feature.login.LoginActivity;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.qmui.TioShadowLayout;

public abstract class LoginBinding2 extends ViewDataBinding {
    // 账号密码
    @NonNull
    public final TioEditText accountInput;
    @NonNull
    public final TioEditText passwordInput;

    // 容器
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView submitButton;

    @Bindable
    public LoginActivity activity;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then keeps
     * five of the passed views as final fields.
     */
    public LoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                            TioEditText accountInput,
                            TioEditText passwordInput,
                            ImageView mLogoDocking,
                            TioShadowLayout accountLayout,
                            TioShadowLayout passwordLayout,
                            TioShadowLayout loginLayout,
                            FrameLayout container,
                            TextView titleView,
                            TextView stubGroupInfo,
                            TextView btnForgetPassword,
                            TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.container = container;
        this.titleView = titleView;
        this.submitButton = submitButton;
    }

    public abstract void setActivity(@Nullable LoginActivity activity);
}
