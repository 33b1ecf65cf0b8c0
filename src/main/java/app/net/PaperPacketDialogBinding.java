/*
 * Data binding for a payment dialog layout: a cancel icon, title and amount texts, a selectable
 * row, a tip text, a divider and a password entry field. The constructor maps the views into a
 * 10-slot array. Slots 1 to 9 come from VIEW_ID_MAP and go to the BasePayBinding constructor. Slot
 * 0 is the root ConstraintLayout, kept here. No binding variables exist, so invalidateAll only
 * raises a pending flag and requests a rebind, and executeBindings clears it.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.newpay.R;
import com.nortanex.androidutils.widget.edittext.TioPayPwdEditText;

public class PaperPacketDialogBinding extends BasePayBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Each number here is the index the constructor reads from the mapped array; changing one
        // means changing the matching cast below.
        VIEW_ID_MAP.put(R.id.iv_cancelBtn, 1);
        VIEW_ID_MAP.put(R.id.tv_title, 2);
        VIEW_ID_MAP.put(R.id.tv_moneySymbol, 3);
        VIEW_ID_MAP.put(R.id.tv_moneyAmount, 4);
        VIEW_ID_MAP.put(R.id.rl_way, 5);
        VIEW_ID_MAP.put(R.id.tv_way_content, 6);
        VIEW_ID_MAP.put(R.id.v_line, 7);
        VIEW_ID_MAP.put(R.id.tv_smsCodeTip, 8);
        VIEW_ID_MAP.put(R.id.et_payPwd, 9);
    }

    /**
     * Starts at -1 so bindings count as pending until the first executeBindings.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public PaperPacketDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 10 slots: index 0 for the tagged root plus the highest index 9 in VIEW_ID_MAP.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public PaperPacketDialogBinding(DataBindingComponent component, View root, Object[] objects) {
        // The arguments follow the parent constructor's order, not slot order: slot 9 is passed
        // first and slot 7, cast to a plain View, last.
        super(component, root, 0, (TioPayPwdEditText) objects[9], (ImageView) objects[1], (RelativeLayout) objects[5], (TextView) objects[4], (TextView) objects[3], (TextView) objects[8], (TextView) objects[2], (TextView) objects[6], (View) objects[7]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // The root's tag is cleared before setRootTag tags it with this binding.
        this.rootLayout.setTag(null);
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
        // Any variable id is reported as accepted, though no value is kept.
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
        // Returning false tells the framework that no observed field change needs a rebind.
        return false;
    }
}
