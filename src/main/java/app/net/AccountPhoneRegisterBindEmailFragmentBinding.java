/*
 * Binds a form under a LinearLayout root: a title, email, code, nick and password inputs, a
 * send-code text, a submit button and a phone-register text, each located by id. mapBindings fills
 * a nine-slot array, with slot 0 the root and slots 1 to 8 the views listed in sViewsWithIds. The
 * second constructor then casts each slot into its field. Nothing is bound from data; the class
 * only tracks whether a rebind is pending.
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

public class AccountPhoneRegisterBindEmailFragmentBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to the array slot it lands in. A field's cast below must read
        // the same slot, or it gets the wrong view and can throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.tv_send_code, 4);
        sViewsWithIds.put(R.id.et_nick, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
        sViewsWithIds.put(R.id.tv_phone_register, 8);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TioEditText emailEditText;
    @NonNull
    public final TioEditText codeEditText;
    @NonNull
    public final TextView sendCodeView;
    @NonNull
    public final TioEditText nickEditText;
    @NonNull
    public final TioEditText pwdEditText;
    @NonNull
    public final QMUIRoundButton submitButton;
    @NonNull
    public final TextView phoneRegisterView;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public AccountPhoneRegisterBindEmailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the root at slot 0 plus the eight mapped ids at slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AccountPhoneRegisterBindEmailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag below then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.emailEditText = (TioEditText) bindings[2];
        this.codeEditText = (TioEditText) bindings[3];
        this.sendCodeView = (TextView) bindings[4];
        this.nickEditText = (TioEditText) bindings[5];
        this.pwdEditText = (TioEditText) bindings[6];
        this.submitButton = (QMUIRoundButton) bindings[7];
        this.phoneRegisterView = (TextView) bindings[8];
        setRootTag(root);
        // Called once every field is assigned; it marks the new binding dirty so that a first
        // rebind is scheduled.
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
