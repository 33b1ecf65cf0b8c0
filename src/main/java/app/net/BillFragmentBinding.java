/*
 * Data binding for a layout made of a swipe-refresh container and a recycler view, handing both
 * views to the WalletBillBinding constructor. It declares no binding variables, so binding work
 * only tracks a pending flag. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it again.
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

import com.lanrafen.newpay.R;

public class BillFragmentBinding extends WalletBillBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // The recycler view goes to slot 1 of the mapped array; slot 0 holds the tagged root,
        // which the constructor casts to SwipeRefreshLayout.
        VIEW_ID_MAP.put(R.id.recyclerView, 1);
    }

    /**
     * Starts at -1 so bindings count as pending until the first executeBindings, even before
     * invalidateAll runs.
     */
    public long pendingFlags = -1L;

    public BillFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 2 is the size of the mapped array and must be at least the highest slot in VIEW_ID_MAP
        // plus one.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public BillFragmentBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (RecyclerView) objects[1], (SwipeRefreshLayout) objects[0]);
        this.swipeRefreshLayout.setTag(null);
        // The tag is cleared on the refresh layout first, then the root is tagged with this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock because hasPendingBindings and executeBindings read and clear
            // the same field.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted without storing anything, since the layout binds no
        // variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
