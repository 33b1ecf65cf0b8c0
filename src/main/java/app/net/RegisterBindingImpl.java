/*
 * Data binding for the register layout. mapBindings finds the root ConstraintLayout and one
 * FrameLayout container, and the container is passed to the base binding. The only variable is the
 * activity; its setter stores nothing, so executing bindings just clears the dirty flags.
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

import com.lanrafen.account.R;
import com.lanrafen.account.feature.register.RegisterActivity;

public class RegisterBindingImpl extends BaseRegisterBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container takes slot 1 in the bindings array and the root takes slot 0. That gives
        // the array size 2 passed to mapBindings.
        sViewsWithIds.put(R.id.fl_container, 1);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true before the first
     * execute. invalidateAll later sets it to 2.
     */
    public long mDirtyFlags = -1L;

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than the activity, which tells the caller the variable
        // was not consumed here.
        if (LoginBR.activity == variableId) {
            setActivity((RegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable RegisterActivity activity) {
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Once the views are wired, this marks the binding dirty and requests a rebind.
        invalidateAll();
    }
}
