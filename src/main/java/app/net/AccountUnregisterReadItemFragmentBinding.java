/*
 * Binds a LinearLayout root holding a title text, a content text and a next button. mapBindings
 * collects four views, with slot 0 the root and slots 1 to 3 from sViewsWithIds. The second
 * constructor stores them before marking the binding dirty. setVariable rejects every id and
 * onFieldChange reports no change, so the dirty flag is the only thing that changes.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.account.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AccountUnregisterReadItemFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        // btn_next maps to slot 3, the last slot in the four-element array.
        sViewsWithIds.put(R.id.btn_next, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final QMUIRoundButton nextButton;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public AccountUnregisterReadItemFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AccountUnregisterReadItemFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's plain tag once the view has been captured in rootLayout.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.contentView = (TextView) bindings[2];
        this.nextButton = (QMUIRoundButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class no rebind is needed; with 0 local fields, nothing
        // is registered that could fire.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
