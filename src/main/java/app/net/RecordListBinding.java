/*
 * Binds a record list layout to a RecordViewModel by copying three observable strings,
 * centerRightText, centerTopText and centerBottomText, into tvCenterRight, tvCenterTop and
 * tvCenterbottom. Bits 0 to 2 of mDirtyFlags mark the three fields, 0x8 marks a new view model and
 * 0x10 a full invalidation. executeBindings takes and clears the bits under the lock, re-registers
 * the affected fields and refreshes only the text views whose mask matches. The other views, such
 * as the list and refresh layout, are only located, not bound.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.newpay.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

public class RecordListBinding extends RecordListBindingBase{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // Ids fill slots 4 to 9 of the 10-slot bindings array; slots 0 to 3 hold the root and the
        // three text views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_avatar, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_yuan, 6);
        sViewsWithIds.put(R.id.tv_center_left, 7);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public RecordListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, one more than the highest index used (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RecordListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields watched, matching registration slots 0, 1 and 2.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[4]
                , (TioImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCenterRight.setTag(null);
        this.tvCenterTop.setTag(null);
        this.tvCenterbottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because masks 0x19, 0x1a and 0x1c all contain it and so
                // every text view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id checked is BankBR.viewModel and the value is cast to RecordViewModel, so a
        // non-null value of another type throws ClassCastException. Other ids return false.
        if (BankBR.viewModel == variableId) {
            setVm((RecordViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in all three masks, so a new view model re-reads and re-registers all three
            // fields.
            mDirtyFlags |= 0x8L;
        }
        // The notification uses the same BankBR.viewModel id that setVariable accepts.
        notifyPropertyChanged(app.net.BankBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 0 is right, 1 is top and 2 is bottom. Unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCenterRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCenterTopText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCenterBottomText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmCenterRightText(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        // Only BankBR._all marks the field dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCenterTopText(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCenterBottomText(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during binding
            // sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCenterTopTextGet = null;
        java.lang.String vmCenterRightTextGet = null;
        java.lang.String vmCenterBottomTextGet = null;
        RecordViewModel vm = mVm;

        // 0x1f covers all five flags; if none is set, no field is read and no view changes.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 combines centerRightText (0x1), vm (0x8) and full invalidation (0x10). For
                // example, a change to centerTopText alone gives dirtyFlags 0x2, which passes 0x1a
                // but not 0x19 or 0x1c, so only tvCenterTop is reset.
                if ((dirtyFlags & 0x19L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmCenterRightText = null;
                        if (vm != null) {
                            // read vm.centerRightText
                            vmCenterRightText = vm.centerRightText;
                        }
                        // Re-registration moves the observer to the current vm's field, or drops
                        // it when the vm or field is null.
                        updateRegistration(0, vmCenterRightText);
                        if (vmCenterRightText != null) {
                            // read vm.centerRightText.get()
                            vmCenterRightTextGet = vmCenterRightText.get();
                        }
                }
                // 0x1a combines centerTopText (0x2), vm and full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmCenterTopText = null;
                        if (vm != null) {
                            // read vm.centerTopText
                            vmCenterTopText = vm.centerTopText;
                        }
                        updateRegistration(1, vmCenterTopText);
                        if (vmCenterTopText != null) {
                            // read vm.centerTopText.get()
                            vmCenterTopTextGet = vmCenterTopText.get();
                        }
                }
                // 0x1c combines centerBottomText (0x4), vm and full invalidation.
                if ((dirtyFlags & 0x1cL) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmCenterBottomText = null;
                        if (vm != null) {
                            // read vm.centerBottomText
                            vmCenterBottomText = vm.centerBottomText;
                        }
                        updateRegistration(2, vmCenterBottomText);
                        if (vmCenterBottomText != null) {
                            // read vm.centerBottomText.get()
                            vmCenterBottomTextGet = vmCenterBottomText.get();
                        }
                }
        }
        // A null vm or null field passes null text to the view.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCenterRight, vmCenterRightTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCenterTop, vmCenterTopTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCenterbottom, vmCenterBottomTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.centerRightText
        flag 1 (0x2L): vm.centerTopText
        flag 2 (0x4L): vm.centerBottomText
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
