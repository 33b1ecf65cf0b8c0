/*
 * Data binding for a contact info layout that owns no binding variables or expressions. Its static
 * table maps each view id to a slot in the array that mapBindings fills from the root view, and
 * the constructor passes those slots, cast to their view types, to BaseContactBinding; slot 0 is
 * the root ConstraintLayout. The dirty flag only tracks whether a rebind is pending, and
 * executeBindings just clears it.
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

import app.R;

import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public class ContactInfoBinding extends BaseContactBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 18 are the ids found under the root; slot 0 is reserved for the root itself,
        // so no id is mapped to it.
        viewsWithIds.put(R.id.iv_topBg, 1);
        viewsWithIds.put(R.id.titleBar, 2);
        viewsWithIds.put(R.id.hiv_avatar, 3);
        viewsWithIds.put(R.id.tv_remarkOrName, 4);
        viewsWithIds.put(R.id.container_remark, 5);
        viewsWithIds.put(R.id.tv_remark_title, 6);
        viewsWithIds.put(R.id.tv_remark_subtitle, 7);
        viewsWithIds.put(R.id.container_nick, 8);
        viewsWithIds.put(R.id.tv_nick_title, 9);
        viewsWithIds.put(R.id.tv_nick_subtitle, 10);
        viewsWithIds.put(R.id.container_address, 11);
        viewsWithIds.put(R.id.tv_address_title, 12);
        viewsWithIds.put(R.id.tv_address_subtitle, 13);
        viewsWithIds.put(R.id.container_sign, 14);
        viewsWithIds.put(R.id.tv_sign_title, 15);
        viewsWithIds.put(R.id.tv_sign_subtitle, 16);
        viewsWithIds.put(R.id.tv_deleteFriend, 17);
        viewsWithIds.put(R.id.tv_p2pTalk, 18);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts nonzero so the binding counts as pending until the first executeBindings; it is 1
     * after invalidateAll and 0 once bindings have run.
     */
    public long dirtyFlags = -1;

    public ContactInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root plus the 18 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }

    public ContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the superclass constructor,
        // not the slot numbers; for example, the first view argument is slot 11, the view with the
        // container_address id.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[14]
                , (TioImageView) bindings[3]
                , (ImageView) bindings[1]
                , (WtTitleBar) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The flag is set under the lock but requestRebind is called outside it, so scheduling a
        // rebind does not happen while this binding's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }
}
