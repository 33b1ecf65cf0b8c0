package app.net;

import android.view.View;
import android.widget.FrameLayout;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * A title bar over a content frame: the same views as BasePayTitleBinding.
 */
public abstract class WalletWithdrawDetailBaseBinding extends BasePayTitleBinding {
    public WalletWithdrawDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame,
              FrameLayout statusBar, WtTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount, contentFrame, statusBar, titleBar);
    }
}
