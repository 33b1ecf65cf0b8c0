/*
 * Data binding for the withdraw screen, driven by a WithdrawActivity variable and two of its
 * observable string fields, bankCardNo and balanceText. Both fields bind both ways:
 * executeBindings pushes their values into etBankCard and tvBalance, and text watchers, installed
 * once, write edits back into the fields. bankCardNo also sets whether tvWithdraw is enabled and
 * its alpha. Three cached listeners forward clicks on ivClear, tvWithdraw and tvWithdrawAll to the
 * activity. Changes are tracked as bits in mDirtyFlags under the binding's lock and applied by
 * section masks in executeBindings.
 */
package app.net;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.withdraw.WithdrawActivity;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public class WithdrawActivityBinding extends WithdrawBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions get binding slots 6 to 19; slots 0 to 5 are left
        // for views located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 6);
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.v_divider, 8);
        sViewsWithIds.put(R.id.rl_address, 9);
        sViewsWithIds.put(R.id.tv_withdraw_address, 10);
        sViewsWithIds.put(R.id.tv_bind_address, 11);
        sViewsWithIds.put(R.id.iv_bind_account, 12);
        sViewsWithIds.put(R.id.v_bg_gray, 13);
        sViewsWithIds.put(R.id.v_bg_white, 14);
        sViewsWithIds.put(R.id.tv_tip_withdraw, 15);
        sViewsWithIds.put(R.id.tv_tip_rmb, 16);
        sViewsWithIds.put(R.id.v_line_gray, 17);
        sViewsWithIds.put(R.id.tvWithdrawTime, 18);
        sViewsWithIds.put(R.id.tvWithdrawAmount, 19);
    }
    /**
     * Cached across rebinds and pointed at the current activity rather than recreated.
     */
    public WithdrawAllClickListener mWithdrawActivityWithdrawAllAndroidViewViewOnClickListener;
    public ClearClickListener mWithdrawActivityClearAndroidViewViewOnClickListener;
    public WithdrawClickListener mWithdrawActivityWithdrawAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener etbankcardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etBankCard);
            boolean activityJavaLangObjectNull = false;
            ObservableField<String> activityWithdrawAmount = null;
            WithdrawActivity activity = mActivity;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activityWithdrawAmount = activity.bankCardNo;

                boolean activityWithdrawAmountJavaLangObjectNull = false;



                activityWithdrawAmountJavaLangObjectNull = (activityWithdrawAmount) != (null);
                if (activityWithdrawAmountJavaLangObjectNull) {




                    activityWithdrawAmount.set(textString);
                }
            }
        }
    };
    /**
     * Same inverse path for tvBalance, writing into activity.balanceText.
     */
    public InverseBindingListener tvwithdrawaddressTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(tvBalance);
            boolean activityJavaLangObjectNull = false;
            ObservableField<String> activityWithdrawAddress = null;
            WithdrawActivity activity = mActivity;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activityWithdrawAddress = activity.balanceText;

                boolean activityWithdrawAddressJavaLangObjectNull = false;



                activityWithdrawAddressJavaLangObjectNull = (activityWithdrawAddress) != (null);
                if (activityWithdrawAddressJavaLangObjectNull) {




                    activityWithdrawAddress.set(textString);
                }
            }
        }
    };

    /**
     * Bits: 0x1 balanceText changed, 0x2 bankCardNo changed, 0x4 activity set, 0x8 full
     * invalidation; -1 sets all of them until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    public WithdrawActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the number of views to collect: tagged slots 0 to 5 plus the id-mapped slots 6 to
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public WithdrawActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable fields tracked by local id; ids 0 and 1 are registered in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (AppCompatEditText) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[9]
            , (FrameLayout) bindings[6]
            , (WtTitleBar) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[8]
            , (View) bindings[17]
            );
        this.clRoot.setTag(null);
        this.etBankCard.setTag(null);
        this.ivClear.setTag(null);
        this.tvBalance.setTag(null);
        this.tvWithdraw.setTag(null);
        this.tvWithdrawAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that installs the text watchers, and it also matches every
                // section mask, so a full invalidation binds everything.
                mDirtyFlags = 8;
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
        // Only the activity id is accepted; any other id returns false.
        if (BankBR.activity == variableId) {
            setWithdrawActivity((WithdrawActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawActivity(@Nullable WithdrawActivity withdrawActivity) {
        this.mActivity = withdrawActivity;
        synchronized(this) {
            // 0x4 falls in masks 0xe, 0xd and 0xc, so a new activity refreshes the bank card, the
            // balance and all three listeners, but not the watchers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BankBR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is balanceText, registered in executeBindings; its change sets bit
                // 0x1.
                return onWithdrawAddressChanged((ObservableField<String>) object, fieldId);
            case 1 :
                // Local id 1 is bankCardNo; its change sets bit 0x2.
                return onWithdrawAmountChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onWithdrawAmountChanged(ObservableField<String> WithdrawAmount, int fieldId) {
        // Only a change reported as BankBR._all dirties the binding; returning true makes the base
        // class request a rebind.
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onWithdrawAddressChanged(ObservableField<String> WithdrawAddress, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock; changes that arrive later schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String activityBankCardNoGet = null;
        boolean activityBankCardNoNotEmpty = false;
        float withdrawAlpha = 0.0f;
        String activityBalanceTextGet = null;
        WithdrawActivity activity = mActivity;
        ObservableField<String> activityBankCardNo = null;
        WithdrawAllClickListener activityWithdrawAllClickListener = null;
        ClearClickListener activityClearClickListener = null;
        WithdrawClickListener activityWithdrawClickListener = null;
        ObservableField<String> activityBalanceText = null;

        // 0xe = 0x2 | 0x4 | 0x8: bankCardNo changed, a new activity, or a full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {


                if (activity != null) {
                    // read activity.bankCardNo
                    activityBankCardNo = activity.bankCardNo;
                }
                // Registers bankCardNo as local field 1 so its changes reach onFieldChange; with a
                // null activity it passes null, which drops the previous registration.
                updateRegistration(1, activityBankCardNo);


                if (activityBankCardNo != null) {
                    // read activity.bankCardNo.get()
                    activityBankCardNoGet = activityBankCardNo.get();
                }


                // Null and zero-length text both count as empty, giving alpha 0.3 and a disabled
                // button; any other text gives 1.0 and an enabled one.
                boolean activityBankCardNoEmpty = TextUtils.isEmpty(activityBankCardNoGet);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (activityBankCardNoEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // the withdraw button is dimmed and disabled while the input is empty
                withdrawAlpha = activityBankCardNoEmpty ? 0.3f : 1.0f;
                activityBankCardNoNotEmpty = !activityBankCardNoEmpty;
        }
        // 0xd = 0x1 | 0x4 | 0x8: balanceText changed, a new activity, or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (activity != null) {
                    // read activity.balanceText
                    activityBalanceText = activity.balanceText;
                }
                // Registers balanceText as local field 0.
                updateRegistration(0, activityBalanceText);


                if (activityBalanceText != null) {
                    // read activity.balanceText.get()
                    activityBalanceTextGet = activityBalanceText.get();
                }
        }
        // 0xc = 0x4 | 0x8. With a null activity the listener locals stay null, and the
        // setOnClickListener calls below clear all three.
        if ((dirtyFlags & 0xcL) != 0 && activity != null) {



                activityWithdrawAllClickListener = ((mWithdrawActivityWithdrawAllAndroidViewViewOnClickListener == null) ? (mWithdrawActivityWithdrawAllAndroidViewViewOnClickListener = new WithdrawAllClickListener()) : mWithdrawActivityWithdrawAllAndroidViewViewOnClickListener).setWithdrawActivity(activity);


                activityClearClickListener = ((mWithdrawActivityClearAndroidViewViewOnClickListener == null) ? (mWithdrawActivityClearAndroidViewViewOnClickListener = new ClearClickListener()) : mWithdrawActivityClearAndroidViewViewOnClickListener).setWithdrawActivity(activity);


                activityWithdrawClickListener = ((mWithdrawActivityWithdrawAndroidViewViewOnClickListener == null) ? (mWithdrawActivityWithdrawAndroidViewViewOnClickListener = new WithdrawClickListener()) : mWithdrawActivityWithdrawAndroidViewViewOnClickListener).setWithdrawActivity(activity);
        }
        // Example: typing in etBankCard sets only 0x2, which matches 0xe but not 0xd or 0xc, so
        // only this block runs, rewriting the text, the enabled state and the alpha.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etBankCard, activityBankCardNoGet);
            this.tvWithdraw.setEnabled(activityBankCardNoNotEmpty);
            // View.setAlpha exists from API level 11, so older builds skip it.
            if(getBuildSdkInt() >= 11) {

                    this.tvWithdraw.setAlpha(withdrawAlpha);
            }
        }
        // Only the initial flag value and invalidateAll set 0x8, so the watchers are attached on
        // full invalidations alone.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-change inverse listener is set; the three null callbacks add no other
            // text-change hooks.
            TextViewBindingAdapter.setTextWatcher(this.etBankCard, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etbankcardandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvBalance, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvwithdrawaddressTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivClear.setOnClickListener(activityClearClickListener);
            this.tvWithdraw.setOnClickListener(activityWithdrawClickListener);
            this.tvWithdrawAll.setOnClickListener(activityWithdrawAllClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvBalance, activityBalanceTextGet);
        }
    }
    // Listener Stub Implementations
    public static class WithdrawAllClickListener implements View.OnClickListener{
        public WithdrawActivity withdrawActivity;

        public WithdrawAllClickListener setWithdrawActivity(WithdrawActivity value) {
            this.withdrawActivity = value;
            // Returns null for a null activity so no listener is installed; onClick assumes a
            // non-null activity.
            return this.withdrawActivity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            withdrawActivity.clickWithdrawAll(view);
        }
    }
    public static class ClearClickListener implements View.OnClickListener{
        public WithdrawActivity withdrawActivity;

        public ClearClickListener setWithdrawActivity(WithdrawActivity value) {
            this.withdrawActivity = value;
            return this.withdrawActivity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            withdrawActivity.clickClear(view);
        }
    }
    public static class WithdrawClickListener implements View.OnClickListener{
        public WithdrawActivity withdrawActivity;

        public WithdrawClickListener setWithdrawActivity(WithdrawActivity value) {
            this.withdrawActivity = value;
            return this.withdrawActivity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            withdrawActivity.clickWithdraw(view);
        }
    }
}
