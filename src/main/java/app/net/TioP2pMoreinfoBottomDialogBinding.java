/*
 * Data binding that adds nothing to LayoutRootBinding; the constructor hands the component and
 * root view straight up.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TioP2pMoreinfoBottomDialogBinding extends LayoutRootBinding {
    public TioP2pMoreinfoBottomDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
