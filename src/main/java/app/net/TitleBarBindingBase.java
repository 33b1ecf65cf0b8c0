/*
 * Abstract binding that holds a status-bar FrameLayout and a title bar as final fields, each set
 * once in the constructor. Subclasses pass in the views they found. The component, root and local
 * field count go to ViewDataBinding unchanged.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Data-binding base for the wallet's safety settings layout (wallet_safe_setting_activity): status bar and title bar.
 */
public abstract class TitleBarBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final WtTitleBar titleBar;

    public TitleBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout statusBar,
                               WtTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.titleBar = titleBar;
    }
}
