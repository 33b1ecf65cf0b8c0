/*
 * Data binding for the pay-password screen with no variables. It maps four views (the root and
 * three ids) and tracks only a dirty flag. The static table gives each child id its slot in the
 * array that mapBindings fills, with slot 0 taken by the root. Because there is nothing to set,
 * executeBindings only clears the flag.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.newpay.R;
import com.nortanex.androidutils.widget.edittext.TioPayPwdEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public class VerifyPayPwdBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the indices cast in the three-argument constructor.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.pinInput, 3);
    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TioPayPwdEditText pinInput;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to the single
     * bit in use.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public VerifyPayPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public VerifyPayPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.statusBar = (FrameLayout) bindings[1];
        this.titleBar = (WtTitleBar) bindings[2];
        this.pinInput = (TioPayPwdEditText) bindings[3];
        // Clears the root's layout tag once the views have been collected from it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of mDirtyFlags are synchronized on this binding.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no bindable variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
