/*
 * Binds a LinearLayout root carrying a phone text, a code input, a send-code text and a login
 * button. mapBindings, driven by sViewsWithIds, returns five views in a fixed order. The second
 * constructor casts them into fields, then tags the root and invalidates. No variables or observed
 * fields exist, so each rebind leaves the views as they are and only zeroes the dirty flag.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.account.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AccountSmsLoginInputCodeFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_send_code, 3);
        // btn_ok lands at slot 4 and becomes loginButton. If the layout has no view with this id,
        // slot 4 stays null and so does the field.
        sViewsWithIds.put(R.id.btn_ok, 4);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final TioEditText codeEditText;
    @NonNull
    public final TextView sendCodeView;
    @NonNull
    public final QMUIRoundButton loginButton;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public AccountSmsLoginInputCodeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must match the number of slots the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AccountSmsLoginInputCodeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneView = (TextView) bindings[1];
        this.codeEditText = (TioEditText) bindings[2];
        this.sendCodeView = (TextView) bindings[3];
        this.loginButton = (QMUIRoundButton) bindings[4];
        // setRootTag stores this binding on the root view, so the data binding library can find it
        // from that view later.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
