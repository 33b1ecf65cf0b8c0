/*
 * Base of the data binding for SmsLoginActivity's layout: it holds the FrameLayout container view
 * and leaves setting the activity variable to the generated subclass.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.account.feature.login_sms.SmsLoginActivity;

public abstract class SmsLoginBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public SmsLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        // _localFieldCount tells ViewDataBinding how many observable fields the layout tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setActivity(@Nullable SmsLoginActivity activity);
}
