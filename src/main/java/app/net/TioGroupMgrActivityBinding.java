/*
 * Data binding with no variables, for a layout made of a root LinearLayout, a title bar and a
 * RecyclerView. The constructor finds the three views once through mapBindings and exposes them as
 * fields. With nothing to bind, the dirty-flag cycle only marks work as pending and then clears
 * it, and the variable and field-change callbacks do nothing.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.main.R;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public class TioGroupMgrActivityBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills: the title bar goes to slot 1 and
     * the list to slot 2, and slot 0 holds the root layout.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.titleBar, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nonzero value means a rebind is pending; invalidateAll sets it to 1, and executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1;

    public TioGroupMgrActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: root, title bar and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public TioGroupMgrActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.titleBar = (WtTitleBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        // The root's layout tag is cleared before setRootTag tags the root view with this binding.
        this.rootLayout.setTag(null);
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

    /**
     * No observable fields are tracked (super is given 0 local fields), so no change ever triggers
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and stores nothing, so setting a variable has no effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
