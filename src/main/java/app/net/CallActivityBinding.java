/*
 * Binds the call activity layout, which declares no variables or expressions, and keeps its
 * FrameLayout container as flContainer for the call fragment. The three-argument constructor takes
 * the views that mapBindings found, clears the container's tag, tags the root and schedules a
 * first pass. dirtyFlags records pending work under the object's lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it without touching any view.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of tio_call_activity: the container the call fragment goes in.
 */
public class CallActivityBinding extends ViewDataBinding {
    /**
     * Null means mapBindings looks up no views by id and finds only the tagged ones.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Starts at -1 so the binding counts as dirty before the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;

    public CallActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the array mapBindings fills, so index 0 is the only slot the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, viewsWithIds));
    }

    public CallActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.flContainer = (FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and nothing is stored, because the layout has nothing to
        // bind.
        return true;
    }
}
