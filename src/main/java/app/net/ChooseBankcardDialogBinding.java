/*
 * Binding that adds nothing to LayoutRootBinding: the constructor hands the component and root
 * view straight to it.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ChooseBankcardDialogBinding extends LayoutRootBinding {
    public ChooseBankcardDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
