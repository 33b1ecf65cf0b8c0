/*
 * Binds a layout made of a root ConstraintLayout and one container FrameLayout, with no observed
 * fields and no binding expressions. The dirty flags move between 0x2 after invalidateAll and zero
 * after executeBindings, which lets hasPendingBindings report a pending pass. executeBindings
 * writes no views, and setVariable stores nothing.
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
import com.lanrafen.account.feature.login_sms.SmsLoginActivity;

public class SmsLoginBinding extends SmsLoginBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container is the only id-mapped view, in slot 1; slot 0 is the root, so mapBindings
        // is sized 2.
        sViewsWithIds.put(R.id.fl_container, 1);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout rootLayout;

    public SmsLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SmsLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For the viewModel id, the value is cast to SmsLoginActivity, so any other type throws
        // ClassCastException. It is then passed to setActivity, which keeps nothing, and the
        // method still returns true.
        if (AccountBindingIds.viewModel == variableId) {
            setActivity((SmsLoginActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable SmsLoginActivity Activity) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only consumes the pending flags.
            mDirtyFlags = 0;
        }
    }
}
