/*
 * Data binding for the withdraw detail layout. The root ConstraintLayout is kept here, and the
 * status bar, title bar and content container are handed to the base title binding. The layout
 * declares no variables: setVariable reports any id as set without storing it, field changes are
 * ignored, and executing bindings only clears the dirty flags.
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
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public class WithdrawDetailActivityBinding extends BasePayTitleBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers are slots in the bindings array: 0 is the root, 1 the status bar, 2 the
        // title bar and 3 the container. That gives the size 4 passed to mapBindings.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.fl_container, 3);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts at -1 so that bindings count as pending until the first execute.
     */
    public long mDirtyFlags = -1L;

    public WithdrawDetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single dirty value of 1 is enough here, because no variables can change
            // independently.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public WithdrawDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the container first, then the status bar and title bar, so
        // the array slots are passed in the order 3, 1, 2.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[1]
            , (WtTitleBar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Once all views are assigned, this marks the binding dirty and requests a rebind.
        invalidateAll();
    }
}
