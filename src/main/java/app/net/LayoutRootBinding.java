/*
 * A data binding with no variables and no observed fields, for layouts where only the root view
 * matters.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose views no code looks up through it: only the root, of any view type.
 */
public class LayoutRootBinding extends ViewDataBinding {
    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public LayoutRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sets aside one binding slot for the root, with no includes and no id lookups. The
        // returned view array is dropped because no view fields are kept.
        mapBindings(bindingComponent, root, 1, null, null);
        // The layout's tag is cleared before setRootTag, so the root carries this binding instead.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
