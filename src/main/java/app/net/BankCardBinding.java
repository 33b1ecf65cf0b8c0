/*
 * Binds a bank card form layout to a BankCardViewModel. The phone input mirrors viewModel.phone in
 * both directions, the confirm view's alpha and enabled state follow viewModel.loading, and two
 * click listeners forward to the view model. setViewModel, changes in the observed phone and
 * loading fields, and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed. The constructor expects the bindings array laid out by mapBindings so that
 * each cast finds the right view type.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.newpay.R;

public class BankCardBinding extends BankCardBindingBase{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // Slots 4 to 26 of the 27-slot bindings array are filled from these view ids. Slots 0 to 3
        // are not listed and hold the root plus the three views whose tags the constructor clears,
        // which is why the phone input has no entry here while its container and title do.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_changeCardType, 4);
        sViewsWithIds.put(R.id.cardNo_rl_container, 5);
        sViewsWithIds.put(R.id.cardNo_tv_title, 6);
        sViewsWithIds.put(R.id.cardNo_et_input, 7);
        sViewsWithIds.put(R.id.expiry_rl_container, 8);
        sViewsWithIds.put(R.id.expiry_tv_title, 9);
        sViewsWithIds.put(R.id.expiry_et_input, 10);
        sViewsWithIds.put(R.id.expiry_tv_tip, 11);
        sViewsWithIds.put(R.id.tail_rl_container, 12);
        sViewsWithIds.put(R.id.tail_tv_title, 13);
        sViewsWithIds.put(R.id.tail_et_input, 14);
        sViewsWithIds.put(R.id.tail_tv_tip, 15);
        sViewsWithIds.put(R.id.name_rl_container, 16);
        sViewsWithIds.put(R.id.name_tv_title, 17);
        sViewsWithIds.put(R.id.name_et_input, 18);
        sViewsWithIds.put(R.id.idNo_rl_container, 19);
        sViewsWithIds.put(R.id.idNo_tv_title, 20);
        sViewsWithIds.put(R.id.idNo_et_input, 21);
        sViewsWithIds.put(R.id.phone_rl_container, 22);
        sViewsWithIds.put(R.id.phone_tv_title, 23);
        sViewsWithIds.put(R.id.code_rl_container, 24);
        sViewsWithIds.put(R.id.code_tv_title, 25);
        sViewsWithIds.put(R.id.code_et_input, 26);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public app.net.BankCardBinding.ChangeCardTypeListener mChangeCardTypeListener;
    public app.net.BankCardBinding.SubmitListener mSubmitListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener textCardNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEtInput);
            // localize variables for thread safety
            // viewModel
            BankCardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.phone
                androidx.databinding.ObservableField<java.lang.String> viewModelPhone = viewModel.phone;
                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = false;
                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    // ObservableField.set notifies its observers, including this binding through
                    // registration slot 0, which marks flag 0x1 for the next rebind.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public BankCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the number of slots in the bindings array, one more than the highest index used
        // (26).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public BankCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable fields this binding can watch, matching local field ids 0
        // (phone) and 1 (loading) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        // These four views come from slots 0 to 3, outside sViewsWithIds; their tags are set to
        // null once they are captured.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEtInput.setTag(null);
        this.textConfirm.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x8 is set, yet every mask checked in executeBindings (0xc, 0xd, 0xe,
                // 0x8) contains it. So all views are refreshed and the inverse text watcher, which
                // is installed only under 0x8, gets attached. Assigning instead of OR-ing drops
                // other bits, which 0x8 already covers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BankBR.viewModel == variableId) {
            setViewModel((BankCardViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BankCardViewModel ViewModel) {
        // The field is written before the lock. Flag 0x4 then makes the next rebind re-read the
        // listeners, phone and loading, because masks 0xc, 0xd and 0xe all contain it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.net.BankBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for viewModel.phone and 1 for
        // viewModel.loading. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Only BankBR._all marks the phone dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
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
        // Bits are copied and cleared in one locked step. A change arriving while views are being
        // bound therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        boolean viewModelLoadingNot = false;
        BankCardViewModel viewModel = mViewModel;
        float viewModelLoadingAlpha = 0f;
        app.net.BankCardBinding.ChangeCardTypeListener changeCardTypeListener = null;
        app.net.BankCardBinding.SubmitListener submitListener = null;

        // 0xf covers all four inputs, and every later mask lies within it, so with none of these
        // bits set nothing is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
                // Listeners depend only on the view model object, so they are rebuilt only when
                // viewModel (0x4) or the full-invalidate flag (0x8) is set.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // Each listener is created once and reused, with setValue pointing it
                            // at the current view model. When viewModel is null both locals stay
                            // null, and the attach step below then clears the click listeners.
                            submitListener = (((mSubmitListener == null) ? (mSubmitListener = new SubmitListener()) : mSubmitListener)).setValue(viewModel);
                            changeCardTypeListener = (((mChangeCardTypeListener == null) ? (mChangeCardTypeListener = new ChangeCardTypeListener()) : mChangeCardTypeListener)).setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        // Registration slot 0 follows whichever field is current: a new view model
                        // moves the observer to its phone field, and null drops the observation.
                        updateRegistration(0, viewModelPhone);
                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.loading;
                        }
                        updateRegistration(1, viewModelLoading);
                        // read !viewModel.loading.get()
                        boolean notLoading = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
                        if ((dirtyFlags & 0xeL) != 0) {
                            dirtyFlags |= notLoading ? 0x20L : 0x10L;
                        }
                        // safeUnbox turns a null field or null value into false, so notLoading is
                        // true unless loading holds true. For example, loading true gives alpha
                        // 0.3 and a disabled confirm view, while loading false or null gives alpha
                        // 1 and an enabled one.
                        viewModelLoadingAlpha = notLoading ? 1f : 0.3f;
                        viewModelLoadingNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(notLoading));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // viewModelPhoneGet stays null when the view model or its phone field is null, and
            // that null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEtInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse listener is attached only on a full invalidation. It reads mViewModel at
            // the moment the text changes, so a later setViewModel needs no re-attachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEtInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textCardNoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setAlpha is applied only on API level 11 or higher, while setEnabled below runs on
            // every level.
            if(getBuildSdkInt() >= 11) { this.textConfirm.setAlpha(viewModelLoadingAlpha);
            }
            this.textConfirm.setEnabled(viewModelLoadingNot);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no view model both values are null, which removes any earlier click handlers.
            this.textConfirm.setOnClickListener(submitListener);
            this.tvAction.setOnClickListener(changeCardTypeListener);
        }
    }
    // Listener Stub Implementations
    public static class ChangeCardTypeListener implements android.view.View.OnClickListener{
        /**
         * View model that clicks on tvAction are forwarded to; one instance is kept in
         * mChangeCardTypeListener and reused across rebinds.
         */
        public BankCardViewModel value;
        @Override
        public void onClick(android.view.View view) {
            // In executeBindings setValue only receives a non-null view model, and a null result
            // is what gets attached otherwise, so value is set whenever this listener is on a
            // view.
            this.value.onChangeCardTypeClick(view);
        }
        public ChangeCardTypeListener setValue(BankCardViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener instead of one
            // that would call into null.
            return value == null ? null : this;
        }
    }
    public static class SubmitListener implements android.view.View.OnClickListener{
        /**
         * View model whose onSubmitClick receives clicks on textConfirm; cached in mSubmitListener
         * and re-pointed on each rebind like ChangeCardTypeListener.
         */
        public BankCardViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onSubmitClick(view);
        }
        public SubmitListener setValue(BankCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !viewModel.loading.get() ? 1f : 0.3f == false
        flag 5 (0x20L): !viewModel.loading.get() ? 1f : 0.3f == true
    flag mapping end*/
}
