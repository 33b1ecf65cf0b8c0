/*
 * Binds a withdraw layout to a WithdrawActivity with two-way text. The activity's amount and
 * address fields fill two edit texts, and inverse listeners write typed text back into those
 * fields. The amount also enables the withdraw button or dims it when empty, and three click
 * listeners route clear, withdraw and withdraw-all taps to the activity. State changes set bits in
 * dirtyFlags under the lock; executeBindings consumes them, reads only what changed, re-registers
 * the observed fields and then updates the views.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortanex.wallet.R;
import com.nortanex.wallet.feature.withdraw.WithdrawActivity;

public class WalletWithdrawActivityBinding extends WithdrawBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids for views with no bound expression, in slots 6 to 12 of the 13-slot array.
        sViewsWithIds.put(R.id.statusBar, 6);
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.v_bg_gray, 8);
        sViewsWithIds.put(R.id.v_bg_white, 9);
        sViewsWithIds.put(R.id.tv_tip_withdraw, 10);
        sViewsWithIds.put(R.id.tv_tip_rmb, 11);
        sViewsWithIds.put(R.id.v_line_gray, 12);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public WithdrawAllClickListener withdrawAllListener;
    public ClearClickListener clearListener;
    public WithdrawClickListener withdrawListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener amountChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of amountEdit and copies its text into activity.amount; with no
        // activity or no amount field, the text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of activity.amount.get()
            //         is activity.amount.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountEdit);
            // localize variables for thread safety
            // activity
            com.nortanex.wallet.feature.withdraw.WithdrawActivity activity = WalletWithdrawActivityBinding.this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.amount
            androidx.databinding.ObservableField<java.lang.String> activityAmount = null;
            // activity.amount != null
            boolean activityAmountJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityAmount = activity.amount;

                activityAmountJavaLangObjectNull = (activityAmount) != (null);
                if (activityAmountJavaLangObjectNull) {




                    // Setting the field fires onAmountChanged, which marks bit 1 and schedules a
                    // rebind of amountEdit and the withdraw button.
                    activityAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * This listener serves addressEdit and writes to activity.address, by the same steps as
     * amountChangeListener.
     */
    public androidx.databinding.InverseBindingListener feeChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.address.get()
            //         is activity.address.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressEdit);
            // localize variables for thread safety
            // activity
            com.nortanex.wallet.feature.withdraw.WithdrawActivity activity = WalletWithdrawActivityBinding.this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.address
            androidx.databinding.ObservableField<java.lang.String> activityAddress = null;
            // activity.address != null
            boolean activityAddressJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityAddress = activity.address;

                activityAddressJavaLangObjectNull = (activityAddress) != (null);
                if (activityAddressJavaLangObjectNull) {




                    // The write comes back through onAddressChanged as bit 0.
                    activityAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Every bit is set at first; the constructor's invalidateAll then leaves only bit 3 (0x8).
     */
    public long dirtyFlags = -1L;

    public WalletWithdrawActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, five bound views in slots 1 to 5, and the seven ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public WalletWithdrawActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local id 0 for address and 1 for amount.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
                , (com.nortanex.androidutils.widget.titlebar.WtTitleBar) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[12]
        );
        this.amountEdit.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressEdit.setTag(null);
        this.withdrawButton.setTag(null);
        this.withdrawAllButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone triggers every block, because masks 0xd, 0xc, 0xe and 0x8 all include
            // it. The 0x8 block attaches the text watchers, so watchers are added only after
            // invalidateAll.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is accepted, as a WithdrawActivity; other ids return false.
        if (BR.data == variableId) {
            setWithdrawActivity((WithdrawActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWithdrawActivity(@Nullable WithdrawActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 2 (0x4) is in masks 0xd, 0xc and 0xe, so a new activity refreshes both texts,
            // the button state and all three listeners, but does not re-attach the text watchers.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is address and slot 1 is amount, matching the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onAddressChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onAddressChanged(androidx.databinding.ObservableField<java.lang.String> ActivityAddress, int fieldId) {
        // Only BR._all, as sent when the field is set, marks bit 0; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAmountChanged(androidx.databinding.ObservableField<java.lang.String> ActivityAmount, int fieldId) {
        // Same rule, marking bit 1 for amount.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so changes made during this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float activityAmountNotEmptyViewAlphaActivityAmountNotEmpty1f = 0;
        java.lang.String activityAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> activityAddress = null;
        boolean activityAmountInvokeIsEmptyActivityAmountNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> activityAmount = null;
        java.lang.String activityAddressGet = null;
        com.nortanex.wallet.feature.withdraw.WithdrawActivity activity = this.activity;
        WithdrawAllClickListener activityClickWithdrawAllJavaLangObjectNull = null;
        ClearClickListener activityJavaLangObjectNullActivityClickClearViewClickClearButton = null;
        WithdrawClickListener activityJavaLangObjectNullActivityClickWithdrawViewClickWithdrawButton = null;

        // 0xf covers bits 0 to 3; bits 4 and 5 are only set on the local copy below.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: the address changed, a new activity was set, or
            // invalidateAll ran.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read activity.address
                    activityAddress = null;
                if (activity != null) {
                    // read activity.address
                    activityAddress = activity.address;
                }
                // Moves the slot-0 observer onto the current address field, or removes it when
                // there is none.
                updateRegistration(0, activityAddress);


                if (activityAddress != null) {
                    // read activity.address.get()
                    activityAddressGet = activityAddress.get();
                }
            }
            // 0xc is bits 2 and 3, because the listeners depend only on the bound activity.
            if ((dirtyFlags & 0xcL) != 0) {



                    // read activity != null
                    boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Each listener is created once and reused. This block runs only for a
                    // non-null activity, so with no activity all three click targets stay null.
                    if (withdrawAllListener == null) {
                        withdrawAllListener = new WithdrawAllClickListener();
                    }
                    activityClickWithdrawAllJavaLangObjectNull = withdrawAllListener.setActivity(activity);


                    if (clearListener == null) {
                        clearListener = new ClearClickListener();
                    }
                    activityJavaLangObjectNullActivityClickClearViewClickClearButton = clearListener.setActivity(activity);


                    if (withdrawListener == null) {
                        withdrawListener = new WithdrawClickListener();
                    }
                    activityJavaLangObjectNullActivityClickWithdrawViewClickWithdrawButton = withdrawListener.setActivity(activity);
                }
            }
            // 0xe is bits 1, 2 and 3, covering everything derived from amount.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read activity.amount
                    activityAmount = null;
                if (activity != null) {
                    // read activity.amount
                    activityAmount = activity.amount;
                }
                updateRegistration(1, activityAmount);


                if (activityAmount != null) {
                    // read activity.amount.get()
                    activityAmountGet = activityAmount.get();
                }


                    // read activity.amount.get().isEmpty()
                    activityAmountInvokeIsEmptyActivityAmountNotEmpty = android.text.TextUtils.isEmpty(activityAmountGet);
                // Records empty (bit 5) or not empty (bit 4) on the local copy only.
                if((dirtyFlags & 0xeL) != 0) {
                    if(activityAmountInvokeIsEmptyActivityAmountNotEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read activity.amount.get().isEmpty() ? 0.3f : 1f
                    activityAmountNotEmptyViewAlphaActivityAmountNotEmpty1f = ((activityAmountInvokeIsEmptyActivityAmountNotEmpty) ? (0.3f) : (1f));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // For example, an empty or null amount makes isEmpty true, so the button is disabled
            // at alpha 0.3; "12" gives an enabled button at alpha 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, activityAmountGet);
            this.withdrawButton.setEnabled(!activityAmountInvokeIsEmptyActivityAmountNotEmpty);
            // Alpha is applied only on API level 11 or later.
            if(getBuildSdkInt() >= 11) {

                this.withdrawButton.setAlpha(activityAmountNotEmptyViewAlphaActivityAmountNotEmpty1f);
            }
        }
        // Each watcher reports edits through its inverse listener: amountChangeListener for
        // amountEdit and feeChangeListener for addressEdit.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feeChangeListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no activity all three buttons receive null, which clears any earlier listener.
            this.clearButton.setOnClickListener(activityJavaLangObjectNullActivityClickClearViewClickClearButton);
            this.withdrawButton.setOnClickListener(activityJavaLangObjectNullActivityClickWithdrawViewClickWithdrawButton);
            this.withdrawAllButton.setOnClickListener(activityClickWithdrawAllJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // addressEdit gets the address text, or null when there is no activity or no address
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, activityAddressGet);
        }
    }
    // Listener Stub Implementations
    public static class WithdrawAllClickListener implements android.view.View.OnClickListener{
        public com.nortanex.wallet.feature.withdraw.WithdrawActivity activity;

        public WithdrawAllClickListener setActivity(com.nortanex.wallet.feature.withdraw.WithdrawActivity activity) {
            this.activity = activity;
            // Returns null for a null activity so the button gets no listener; otherwise it
            // returns this same instance.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // activity is non-null here because executeBindings calls setActivity only with a
            // non-null activity.
            this.activity.clickWithdrawAll(arg0); 
        }
    }
    public static class ClearClickListener implements android.view.View.OnClickListener{
        public com.nortanex.wallet.feature.withdraw.WithdrawActivity activity;

        public ClearClickListener setActivity(com.nortanex.wallet.feature.withdraw.WithdrawActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickClear(arg0); 
        }
    }
    public static class WithdrawClickListener implements android.view.View.OnClickListener{
        public com.nortanex.wallet.feature.withdraw.WithdrawActivity activity;

        public WithdrawClickListener setActivity(com.nortanex.wallet.feature.withdraw.WithdrawActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickWithdraw(arg0); 
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): activity.address
        flag 1 (0x2L): activity.amount
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
        flag 4 (0x10L): activity.amount is not empty
        flag 5 (0x20L): activity.amount is empty
    flag mapping end*/
}
