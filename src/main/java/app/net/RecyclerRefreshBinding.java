/*
 * Data binding for a layout of a SwipeRefreshLayout and a RecyclerView that binds no variables. It
 * maps the layout's views into an array and passes them to the base binding. It keeps only a dirty
 * flag, which invalidateAll sets and executeBindings clears.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortanex.wallet.R;

public class RecyclerRefreshBinding extends BaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Puts the view with id recyclerView at index 1 of the mapped array; index 0 is cast to
        // the SwipeRefreshLayout.
        viewIdMap.put(R.id.recyclerView, 1);
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll then narrows this to 1.
     */
    public long dirtyFlags = -1L;

    public RecyclerRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 2 views into an array indexed as in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, 0,
                (RecyclerView) os[1],
                (SwipeRefreshLayout) os[0]);
        swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int flag) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the pending flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marking the binding dirty before requestRebind makes hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
