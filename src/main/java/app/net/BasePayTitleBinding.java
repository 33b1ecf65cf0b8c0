/*
 * Abstract data-binding class for a layout with a content frame and a bottom frame. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding,
 * then keeps both frames as non-null public fields.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public abstract class BasePayTitleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout bottomFrame;

    public BasePayTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, FrameLayout bottomFrame, WtTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.bottomFrame = bottomFrame;
    }
}
