/*
 * Binds a WalletRechargeResultViewModel to the recharge result layout using Android data binding.
 * Each of the view model's seven ObservableFields has a local field id 0 to 6 and a dirty bit 0x1
 * to 0x40; setting the view model marks 0x80, and invalidateAll marks 0x100. Change callbacks only
 * set bits, and executeBindings later reads the set bits, registers the observables it reads and
 * pushes their values into the views. A section runs when its own field bit, the view model bit or
 * the full-invalidate bit is set.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.wallet.R;

public class WalletRechargeResultFragmentProcessBinding extends WalletRechargeResultBaseBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Lists the one view that has an id but no binding expression, so mapBindings puts it at
        // index 11 of the 12-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_moneyTxt, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public WalletRechargeResultFragmentProcessBinding.ViewModelClickListener clickListener;
    /**
     * Starts with every bit set, so the binding reports pending work before any pass; the
     * constructor's invalidateAll then replaces this with 0x100.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false to tell the caller it was
        // not set here.
        if (BR.vm == variableId) {
            setViewModel((WalletRechargeResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WalletRechargeResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Flags are changed under the same lock that executeBindings uses to read and clear them,
        // so a bit set during a pass is not lost.
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells observers of this binding that vm changed, and requestRebind
        // then asks for a new executeBindings pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 switchOn, 1
        // leftEnabled, 2 rightEnabled, 3 amount, 4 title, 5 visible, 6 subtitle.
        switch (localFieldId) {
            case 0 :
                return onViewModelSwitchChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onViewModelLeftEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onViewModelRightEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onViewModelAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onViewModelVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onViewModelSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown ids report that nothing became dirty.
        return false;
    }
    public final boolean onViewModelSwitchChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSwitch, int fieldId) {
        // Only a whole-object change, BR._all, which an ObservableField sends when set, marks bit
        // 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the switch handler, marking bit 0x2 for leftEnabled.
     */
    public final boolean onViewModelLeftEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLeftEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for rightEnabled, which controls both right-hand buttons.
     */
    public final boolean onViewModelRightEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRightEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for amount.
     */
    public final boolean onViewModelAmountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for title.
     */
    public final boolean onViewModelTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20 for visible, which drives the amount views' visibility.
     */
    public final boolean onViewModelVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40 for subtitle.
     */
    public final boolean onViewModelSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving while the views are
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmAmountGet = null;
        boolean vmLeftEnabledGet = false;
        android.view.View.OnClickListener vmClickGetViewModelClickListener = null;
        java.lang.String vmTitleGet = null;
        java.lang.String vmSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAmount = null;
        java.lang.Boolean vmLeftEnabledGetBoolean = null;
        int vmVisibleGetVmVisibleInVisibleVmVisibleGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmVisible = null;
        java.lang.Boolean vmSwitchGetBoolean = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmLeftEnabled = null;
        boolean vmSwitchGet = false;
        // Read once into a local so every section in this pass uses the same view model.
        WalletRechargeResultViewModel vm = mViewModel;
        java.lang.Boolean vmVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSwitch = null;
        boolean vmRightEnabledGet = false;
        java.lang.Boolean vmRightEnabledGetBoolean = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmRightEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> vmSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;

        // 0x1ff covers bits 0x1 through 0x100, so this block is skipped only when no field, view
        // model or full-invalidate bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 = 0x100 | 0x80 | 0x1: rerun on full invalidation, a new view model or a
            // switchOn change. Example: after setViewModel only 0x80 is set, and that matches
            // every section.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.switchOn
                        vmSwitch = vm.switchOn;
                    }
                    // Registering under local id 0 routes later switchOn changes to case 0 of
                    // onFieldChange; when vm is null, the null argument drops the earlier
                    // registration.
                    updateRegistration(0, vmSwitch);


                    // A null view model or null value leaves the Boolean null, which safeUnbox
                    // turns into false, so both left text views end up disabled.
                    if (vmSwitch != null) {
                        // read vm.switchOn.get()
                        vmSwitchGetBoolean = vmSwitch.get();
                    }


                    // read safeUnbox(vm.switchOn.get())
                    vmSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSwitchGetBoolean);
            }
            // Same structure for leftEnabled: local id 1, bit 0x2.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.leftEnabled
                        vmLeftEnabled = vm.leftEnabled;
                    }
                    updateRegistration(1, vmLeftEnabled);


                    if (vmLeftEnabled != null) {
                        // read vm.leftEnabled.get()
                        vmLeftEnabledGetBoolean = vmLeftEnabled.get();
                    }


                    // read safeUnbox(vm.leftEnabled.get())
                    vmLeftEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(vmLeftEnabledGetBoolean);
            }
            // rightEnabled uses local id 2 and bit 0x4; one value feeds both right buttons.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.rightEnabled
                        vmRightEnabled = vm.rightEnabled;
                    }
                    updateRegistration(2, vmRightEnabled);


                    if (vmRightEnabled != null) {
                        // read vm.rightEnabled.get()
                        vmRightEnabledGetBoolean = vmRightEnabled.get();
                    }


                    // read safeUnbox(vm.rightEnabled.get())
                    vmRightEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(vmRightEnabledGetBoolean);
            }
            // amount uses local id 3 and bit 0x8; a null view model leaves the text null.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.amount
                        vmAmount = vm.amount;
                    }
                    updateRegistration(3, vmAmount);


                    if (vmAmount != null) {
                        // read vm.amount.get()
                        vmAmountGet = vmAmount.get();
                    }
            }
            // The listener depends only on the view model, so only 0x80 or 0x100 triggers this;
            // clickListener is created on first use and reused, and setValue returns null when vm
            // is null, which leaves the button with no listener.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (vm != null) {
                        // read vm::onClick
                        vmClickGetViewModelClickListener = (((clickListener == null) ? (clickListener = new WalletRechargeResultFragmentProcessBinding.ViewModelClickListener()) : clickListener).setValue(vm));
                    }
            }
            // title uses local id 4 and bit 0x10.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    updateRegistration(4, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            // visible uses local id 5 and bit 0x20; a null or false value gives GONE, and true
            // gives VISIBLE.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.visible
                        vmVisible = vm.visible;
                    }
                    updateRegistration(5, vmVisible);


                    if (vmVisible != null) {
                        // read vm.visible.get()
                        vmVisibleGet = vmVisible.get();
                    }


                    // read safeUnbox(vm.visible.get())
                    boolean vmVisibleGetJavaLangObjectNullVmVisibleGetSafeUnboxVmVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleGet);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(vmVisibleGetJavaLangObjectNullVmVisibleGetSafeUnboxVmVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read vm.visible.get() ? View.VISIBLE : View.GONE
                    vmVisibleGetVmVisibleInVisibleVmVisibleGONE = ((vmVisibleGetJavaLangObjectNullVmVisibleGetSafeUnboxVmVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // subtitle uses local id 6 and bit 0x40.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.subtitle
                        vmSubtitle = vm.subtitle;
                    }
                    updateRegistration(6, vmSubtitle);


                    if (vmSubtitle != null) {
                        // read vm.subtitle.get()
                        vmSubtitleGet = vmSubtitle.get();
                    }
            }
        }
        // Each write repeats its read section's mask, so a view is touched only when its value was
        // worked out above in this pass.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, vmAmountGet);
        }
        // One visibility value drives both the amount text and its container.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.tvAmount.setVisibility(vmVisibleGetVmVisibleInVisibleVmVisibleGONE);
            this.layoutAmount.setVisibility(vmVisibleGetVmVisibleInVisibleVmVisibleGONE);
        }
        // A null listener clears any listener set in an earlier pass.
        if ((dirtyFlags & 0x180L) != 0) {

            this.btnConfirm.setOnClickListener(vmClickGetViewModelClickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.btnLeft.setEnabled(vmLeftEnabledGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.btnRight.setEnabled(vmRightEnabledGet);
            this.btnRightEnd.setEnabled(vmRightEnabledGet);
        }
        // switchOn controls whether the two left text views are enabled, not what they display.
        if ((dirtyFlags & 0x181L) != 0) {

            this.tvLeftTop.setEnabled(vmSwitchGet);
            this.tvLeftBottom.setEnabled(vmSwitchGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, vmSubtitleGet);
        }
    }
    /**
     * Reused across passes; only the view model it forwards to is swapped.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        public WalletRechargeResultViewModel value;
        public ViewModelClickListener setValue(WalletRechargeResultViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // for a null view model and the button then gets no listener.
            this.value.onClick(view); 
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Read under the lock so a bit set by a concurrent change callback is seen.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone makes every section run, since each
                // mask includes it.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    public WalletRechargeResultFragmentProcessBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indices 0 to 11, which the other constructor casts to
        // the root layout and the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

    
    }
    public WalletRechargeResultFragmentProcessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local field ids, 0 to 6, under which executeBindings registers
        // observables.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is reset to null once the views are mapped; the view at index 11,
        // found by id, is not among them.
        this.rootLayout.setTag(null);
        this.tvAmount.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.tvLeftTop.setTag(null);
        this.layoutAmount.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.btnRightEnd.setTag(null);
        this.tvLeftBottom.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

}
