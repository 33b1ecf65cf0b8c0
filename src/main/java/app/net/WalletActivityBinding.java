/*
 * Connects a wallet screen layout to its WalletActivity. The constructor gathers 22 views into
 * slots, passes 21 of them to the superclass and keeps slot 0 as the root. setActivity stores the
 * activity, marks bit 0x1 dirty and requests a rebind, and invalidateAll marks bit 0x2.
 * executeBindings then gives nine views each a cached listener stub that forwards clicks to the
 * matching click method of the activity, or clears all nine listeners when no activity is set.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.wallet.WalletActivity;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public class WalletActivityBinding extends WalletBindingBase {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBar, 10);
        sViewsWithIds.put(R.id.titleBar, 11);
        sViewsWithIds.put(R.id.bg_1, 12);
        sViewsWithIds.put(R.id.bg_2, 13);
        sViewsWithIds.put(R.id.tv_money, 14);
        sViewsWithIds.put(R.id.iv_accountDetail, 15);
        sViewsWithIds.put(R.id.iv_walletDetail, 16);
        sViewsWithIds.put(R.id.iv_redPaperRecord, 17);
        sViewsWithIds.put(R.id.iv_bank, 18);
        sViewsWithIds.put(R.id.iv_safe, 19);
        sViewsWithIds.put(R.id.iv_help, 20);
        sViewsWithIds.put(R.id.tv_bottomInfo, 21);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a changed activity and bit 0x2 a full invalidation, and executeBindings acts
     * when either is set. The initial -1 has both set.
     */
    public long dirtyFlags = -1L;
    /**
     * These nine stub fields are null until the first executeBindings pass with a non-null
     * activity; after that the same objects are reused.
     */
    public BankClickListener bankListener;
    public RedPaperRecordClickListener redPaperRecordListener;
    public RechargeClickListener rechargeListener;
    public EyeClickListener eyeListener;
    public SafeClickListener safeListener;
    public WithdrawClickListener withdrawListener;
    public AccountDetailClickListener accountDetailListener;
    public WalletDetailClickListener walletDetailListener;
    public HelpClickListener helpListener;

    public WalletActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: 0 for the root, 1–9 for the clickable views and 10–21 for the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public WalletActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[12]
                , (View) bindings[13]
                , (ImageView) bindings[15]
                , (ImageView) bindings[18]
                , (ImageView) bindings[20]
                , (ImageView) bindings[17]
                , (ImageView) bindings[19]
                , (ImageView) bindings[16]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[5]
                , (FrameLayout) bindings[10]
                , (WtTitleBar) bindings[11]
                , (TextView) bindings[21]
                , (TextView) bindings[14]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags of the root and the nine clickable views are cleared after capture. setRootTag then
        // links the root view to this binding, and invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        this.accountDetailView.setTag(null);
        this.bankView.setTag(null);
        this.helpView.setTag(null);
        this.redPaperRecordView.setTag(null);
        this.safeView.setTag(null);
        this.walletDetailView.setTag(null);
        this.eyeView.setTag(null);
        this.rechargeView.setTag(null);
        this.withdrawView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. executeBindings treats 0x2
            // the same way through its 0x3 mask, so the rebuild still happens.
            dirtyFlags = 0x2L;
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
        // Only the activity variable is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.activity == variableId) {
            setActivity((WalletActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable WalletActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // ORs in bit 0x1, so a pending 0x2 from invalidateAll is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock. A setActivity or invalidateAll that lands after
            // this point sets new bits, which the next pass handles.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so both blocks below use the same activity even if setActivity runs
        // meanwhile.
        WalletActivity activity = this.activity;
        // Each local stays null unless the activity is non-null, so a null activity leaves every
        // view's click listener cleared.
        AccountDetailClickListener accountDetailListenerAndActivity = null;
        BankClickListener bankListenerAndActivity = null;
        HelpClickListener helpListenerAndActivity = null;
        RedPaperRecordClickListener redPaperRecordListenerAndActivity = null;
        SafeClickListener safeListenerAndActivity = null;
        WalletDetailClickListener walletDetailListenerAndActivity = null;
        EyeClickListener eyeListenerAndActivity = null;
        RechargeClickListener rechargeListenerAndActivity = null;
        WithdrawClickListener withdrawListenerAndActivity = null;

        // Example: after invalidateAll, 0x2 & 0x3 = 0x2 is non-zero, so the listeners are rebuilt.
        // After only setActivity, 0x1 & 0x3 = 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // listener stubs are created once and rebound to the current activity
                if (rechargeListener == null) {
                    rechargeListener = new RechargeClickListener();
                }
                // setActivity returns the stub itself for a non-null activity, so the local and
                // the cached field are the same object.
                rechargeListenerAndActivity = rechargeListener.setActivity(activity);
                if (bankListener == null) {
                    bankListener = new BankClickListener();
                }
                bankListenerAndActivity = bankListener.setActivity(activity);
                if (walletDetailListener == null) {
                    walletDetailListener = new WalletDetailClickListener();
                }
                walletDetailListenerAndActivity = walletDetailListener.setActivity(activity);
                if (safeListener == null) {
                    safeListener = new SafeClickListener();
                }
                safeListenerAndActivity = safeListener.setActivity(activity);
                if (eyeListener == null) {
                    eyeListener = new EyeClickListener();
                }
                eyeListenerAndActivity = eyeListener.setActivity(activity);
                if (accountDetailListener == null) {
                    accountDetailListener = new AccountDetailClickListener();
                }
                accountDetailListenerAndActivity = accountDetailListener.setActivity(activity);
                if (redPaperRecordListener == null) {
                    redPaperRecordListener = new RedPaperRecordClickListener();
                }
                redPaperRecordListenerAndActivity = redPaperRecordListener.setActivity(activity);
                if (helpListener == null) {
                    helpListener = new HelpClickListener();
                }
                helpListenerAndActivity = helpListener.setActivity(activity);
                if (withdrawListener == null) {
                    withdrawListener = new WithdrawClickListener();
                }
                withdrawListenerAndActivity = withdrawListener.setActivity(activity);
            }
        }
        // Uses the same condition as the block above but runs even when activity is null, and then
        // applies null listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.accountDetailView.setOnClickListener(accountDetailListenerAndActivity);
            this.bankView.setOnClickListener(bankListenerAndActivity);
            this.helpView.setOnClickListener(helpListenerAndActivity);
            this.redPaperRecordView.setOnClickListener(redPaperRecordListenerAndActivity);
            this.safeView.setOnClickListener(safeListenerAndActivity);
            this.walletDetailView.setOnClickListener(walletDetailListenerAndActivity);
            this.eyeView.setOnClickListener(eyeListenerAndActivity);
            this.rechargeView.setOnClickListener(rechargeListenerAndActivity);
            this.withdrawView.setOnClickListener(withdrawListenerAndActivity);
        }
    }

    // Listener Stub Implementations
    public static class BankClickListener implements android.view.View.OnClickListener {
        /**
         * Set by setActivity and read at click time, so a click calls into whichever activity was
         * bound last.
         */
        public WalletActivity activity;

        /**
         * Returns null for a null activity, which setOnClickListener receives as no listener;
         * otherwise returns this stub.
         */
        public BankClickListener setActivity(WalletActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        /**
         * Forwards the clicked view to clickBank on the bound activity; the stub is attached only
         * while that activity is non-null.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickBank(arg0);
        }
    }

    /**
     * Same retargeting stub as BankClickListener, forwarding to clickRedPaperRecord.
     */
    public static class RedPaperRecordClickListener implements android.view.View.OnClickListener {
        public WalletActivity activity;

        public RedPaperRecordClickListener setActivity(WalletActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickRedPaperRecord(arg0);
        }
    }

    /**
     * Same retargeting stub, forwarding to clickRecharge.
     */
    public static class RechargeClickListener implements android.view.View.OnClickListener {
        public WalletActivity activity;

        public RechargeClickListener setActivity(WalletActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickRecharge(arg0);
        }
    }

    /**
     * Same retargeting stub, forwarding to clickEye.
     */
    public static class EyeClickListener implements android.view.View.OnClickListener {
        public WalletActivity activity;

        public EyeClickListener setActivity(WalletActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickEye(arg0);
        }
    }

    /**
     * Same retargeting stub, forwarding to clickSafe.
     */
    public static class SafeClickListener implements android.view.View.OnClickListener {
        public WalletActivity activity;

        public SafeClickListener setActivity(WalletActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickSafe(arg0);
        }
    }

    /**
     * Same retargeting stub, forwarding to clickWithdraw.
     */
    public static class WithdrawClickListener implements android.view.View.OnClickListener {
        public WalletActivity activity;

        public WithdrawClickListener setActivity(WalletActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickWithdraw(arg0);
        }
    }

    /**
     * Same retargeting stub, forwarding to clickAccountDetail.
     */
    public static class AccountDetailClickListener implements android.view.View.OnClickListener {
        public WalletActivity activity;

        public AccountDetailClickListener setActivity(WalletActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickAccountDetail(arg0);
        }
    }

    /**
     * Same retargeting stub, forwarding to clickWalletDetail.
     */
    public static class WalletDetailClickListener implements android.view.View.OnClickListener {
        public WalletActivity activity;

        public WalletDetailClickListener setActivity(WalletActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickWalletDetail(arg0);
        }
    }

    /**
     * Same retargeting stub, forwarding to clickHelp.
     */
    public static class HelpClickListener implements android.view.View.OnClickListener {
        public WalletActivity activity;

        public HelpClickListener setActivity(WalletActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickHelp(arg0);
        }
    }
}
