/*
 * Binds a red paper dialog layout to an OpenRedPaperDialog. Its title and subText observable
 * strings fill tvTitle and tvSubText, and clicks on ivOpen go to its onOpenClick. mDirtyFlags uses
 * 0x1 for title, 0x2 for subText, 0x4 for a new dialog object and 0x8 for full invalidation;
 * executeBindings consumes these bits under the lock and updates only the matching views. ivOpen
 * has no click listener until setVm supplies a non-null dialog.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.dialog.OpenRedPaperDialog;
import com.nortanex.androidutils.widget.imageview.TioImageView;

public class RedPaperDialogBinding extends RedPaperDialogBindingBase{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // These ids fill slots 4 to 6 of the 7-slot array; slots 0 to 3 hold the root, ivOpen,
        // tvSubText and tvTitle, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_paperBg, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_showDetail, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public app.net.RedPaperDialogBinding.RedPaperClickListener mVmOnOpenClickListener;

    public RedPaperDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RedPaperDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are watched: registration slot 0 for vm.title and slot 1 for
        // vm.subText.
        super(bindingComponent, root, 2
                , (TioImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                );
        this.ivOpen.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in masks 0xc, 0xd and 0xe, so this one bit refreshes the listener and
                // both texts.
                mDirtyFlags = 0x8L;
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
        // This layout accepts BankBR.vm rather than BankBR.viewModel; other ids return false.
        if (BankBR.vm == variableId) {
            setVm((OpenRedPaperDialog) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OpenRedPaperDialog Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in all three masks, so a new dialog object re-reads both texts and re-points
            // the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.net.BankBR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 0 is title and 1 is subText. Unknown slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSubText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        // Only BankBR._all marks the title dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmSubText(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so changes during binding set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenRedPaperDialog vm = mVm;
        java.lang.String vmTitleGet = null;
        app.net.RedPaperDialogBinding.RedPaperClickListener vmOnOpenClickListener = null;
        java.lang.String vmSubTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd combines title (0x1), vm (0x4) and full invalidation (0x8). For example, a
                // new title alone gives 0x1, which passes 0xd but not 0xe or 0xc, so only tvTitle
                // is updated and the click listener is left as it was.
                if ((dirtyFlags & 0xdL) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
                        if (vm != null) {
                            // read vm.title
                            vmTitle = vm.title;
                        }
                        // Re-registration moves the observer to the current dialog's title, or
                        // drops it when the dialog or field is null.
                        updateRegistration(0, vmTitle);
                        if (vmTitle != null) {
                            // read vm.title.get()
                            vmTitleGet = vmTitle.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> vmSubText = null;
                        if (vm != null) {
                            // read vm.subText
                            vmSubText = vm.subText;
                        }
                        updateRegistration(1, vmSubText);
                        if (vmSubText != null) {
                            // read vm.subText.get()
                            vmSubTextGet = vmSubText.get();
                        }
                }
                // The click listener depends only on the dialog object, so only 0x4 or 0x8
                // rebuilds it. The cached instance is reused and re-pointed by setValue.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (vm != null) {
                            // read vm::onOpenClick
                            vmOnOpenClickListener = (((mVmOnOpenClickListener == null) ? (mVmOnOpenClickListener = new RedPaperClickListener()) : mVmOnOpenClickListener)).setValue(vm);
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // When vm is null this sets a null listener, removing the open click handler.
            this.ivOpen.setOnClickListener(vmOnOpenClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubText, vmSubTextGet);
        }
        // A null vm or null title passes null text to tvTitle.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class RedPaperClickListener implements android.view.View.OnClickListener{
        /**
         * Dialog whose onOpenClick receives clicks on ivOpen. In executeBindings setValue only
         * receives a non-null vm, and otherwise null is attached, so value is set whenever this
         * listener is on the view.
         */
        public OpenRedPaperDialog value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onOpenClick(view);
        }
        public RedPaperClickListener setValue(OpenRedPaperDialog value) {
            this.value = value;
            // Returning null for a null dialog lets the caller attach no listener at all.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.subText
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
