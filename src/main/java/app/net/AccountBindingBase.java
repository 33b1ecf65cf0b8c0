/*
 * An abstract binding that holds a title bar, three text views and one bindable AccountActivity
 * field. Its constructor passes the component, root and local field count to ViewDataBinding and
 * then stores the four views. Subclasses supply setActivity.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.account.feature.account.AccountActivity;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public abstract class AccountBindingBase extends ViewDataBinding {
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView modifyPwdView;
    @NonNull
    public final TextView modifyPhoneView;

    @Bindable
    public AccountActivity activity;

    /**
     * The binding component is typed as Object, so it is handed to ViewDataBinding's Object-taking
     * constructor unchanged.
     */
    public AccountBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout statusBar,
                              WtTitleBar titleBar,
                              TextView firstTextView,
                              TextView modifyPwdView,
                              TextView modifyPhoneView,
                              TextView verifyAddFriendView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.firstTextView = firstTextView;
        this.modifyPwdView = modifyPwdView;
        this.modifyPhoneView = modifyPhoneView;
    }

    public abstract void setActivity(@Nullable AccountActivity activity);
}
