/*
 * Data binding for the open-wallet screen: it ties an OpenWalletActivity's observable name, phone,
 * password and agreement fields to three edit texts and the open button, and routes four clickable
 * views to activity methods. Changes arrive through onFieldChange or setActivity, which set bits
 * in dirtyFlags and request a rebind. executeBindings then snapshots and clears those bits, reads
 * only the affected fields, and pushes text, button state and listeners to the views. Typed text
 * flows back through the three inverse watchers into the same fields, which marks them dirty again
 * and re-evaluates the button.
 */
package app.net;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.open.OpenWalletActivity;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public class OpenWalletActivityBinding extends WalletBindingBase2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Bits: 0x1 isAgree, 0x2 phone, 0x4 name, 0x8 password, 0x10 activity, 0x20 full invalidation;
     * executeBindings adds 0x40 and higher only to its local copy, to record which branch of the
     * button condition was taken.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps the ids of views that no expression writes to onto slots 8–19 of the bindings
        // array; slots 0–7 hold the root and the views the bindings write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 8);
        sViewsWithIds.put(R.id.titleBar, 9);
        sViewsWithIds.put(R.id.tv_explain_title, 10);
        sViewsWithIds.put(R.id.tv_explain_content, 11);
        sViewsWithIds.put(R.id.ll_userName, 12);
        sViewsWithIds.put(R.id.tv_userName, 13);
        sViewsWithIds.put(R.id.ll_userId, 14);
        sViewsWithIds.put(R.id.tv_userId, 15);
        sViewsWithIds.put(R.id.ll_userPhone, 16);
        sViewsWithIds.put(R.id.tv_userPhone, 17);
        sViewsWithIds.put(R.id.ll_1, 18);
        sViewsWithIds.put(R.id.tv_openSetupPayPwd, 19);
    }

    public OpenWalletActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the bindings array length, one slot for each index 0–19 that the next constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    // 构造函数，初始化views
    public OpenWalletActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the four observation slots 0–3 used by updateRegistration and onFieldChange;
        // each cast relies on the slot numbers set up in sViewsWithIds and the layout.
        super(bindingComponent, root, 4
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (EditText) bindings[3]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[16]
                , (FrameLayout) bindings[8]
                , (WtTitleBar) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[19]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[17]
                , (TextView) bindings[5]
        );
        // Tags are cleared once mapBindings has used them to locate these views.
        mboundView4.setTag(null);
        mboundView3.setTag(null);
        mboundView2.setTag(null);
        rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        btnOpenWallet.setTag(null);
        tvAgreement.setTag(null);
        tvPrivateProtocol.setTag(null);
        tvServiceProtocol.setTag(null);

        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes all values and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings consumes the bits.
            return dirtyFlags != 0;
        }
    }

    // =============================== 刷数据 ===============================
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because every primary check in executeBindings uses a mask
            // that contains 0x20 (0x3f, 0x38, 0x34, 0x32, 0x30 or 0x20 itself).
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // 接收数据，刷新then执行executeBindings()
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the activity variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.activity == variableId) {
            setActivity((OpenWalletActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // 刷新data数据并更新到views
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // data field
        OpenWalletActivity activity = mActivity;
        // 先记录是否有缺项，最后取反得到按钮是否可用
        boolean isOpenWalletBtnEnable = false;
        ObservableField<String> password = null;
        ObservableField<String> phone = null;
        ObservableField<String> name = null;
        String passwordGet = null;
        String phoneGet = null;
        String nameGet = null;
        boolean nameEmpty = false;
        boolean passwordEmpty = false;
        boolean phoneEmpty = false;
        ObservableField<Boolean> isAgree = null;
        Boolean isAgreeGet = null;
        boolean isAgreeNotGet = false;
        // view
        ServiceProtocolClickListener activityClickServiceProtocolAndroidViewViewOnClickListener = null;
        PrivateProtocolClickListener activityClickPrivateProtocolAndroidViewViewOnClickListener = null;
        AgreeClickListener activityClickAgreeBtnAndroidViewViewOnClickListener = null;
        CheckBoxClickListener activityClickCheckBoxAndroidViewViewOnClickListener = null;
        float btnOpenWalletAlpha = 0;

        // Any of bits 0x1–0x20 means some input changed, so at least the button state is
        // recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x32 covers phone, activity or full; re-registering slot 1 keeps later phone changes
            // flowing into onFieldChange.
            if ((dirtyFlags & 0x32L) != 0) {
                if (activity != null) {
                    phone = activity.phone;
                }
                updateRegistration(1, phone);
                if (phone != null) {
                    phoneGet = phone.get();
                }
            }
            // Listeners are refreshed only when the activity or everything changed. Each instance
            // is created once and reused. When the activity is null, these locals stay null and
            // the views' handlers are cleared.
            if ((dirtyFlags & 0x30L) != 0) {
                if (activity != null) {
                    if (serviceProtocolListener == null) {
                        serviceProtocolListener = new ServiceProtocolClickListener();
                    }
                    activityClickServiceProtocolAndroidViewViewOnClickListener = serviceProtocolListener.setActivity(activity);
                    if (privateProtocolListener == null) {
                        privateProtocolListener = new PrivateProtocolClickListener();
                    }
                    activityClickPrivateProtocolAndroidViewViewOnClickListener = privateProtocolListener.setActivity(activity);
                    if (agreeListener == null) {
                        agreeListener = new AgreeClickListener();
                    }
                    activityClickAgreeBtnAndroidViewViewOnClickListener = agreeListener.setActivity(activity);
                    if (checkBoxListener == null) {
                        checkBoxListener = new CheckBoxClickListener();
                    }
                    activityClickCheckBoxAndroidViewViewOnClickListener = checkBoxListener.setActivity(activity);
                }
            }
            // Name is read on every pass because it is the first term of the button condition.
            if (activity != null) {
                name = activity.name;
            }
            updateRegistration(2, name);
            if (name != null) {
                nameGet = name.get();
            }
            nameEmpty = TextUtils.isEmpty(nameGet);
            // 0x80 records an empty name and 0x40 a filled one; only 0x40 leads on to checking the
            // password, which mimics short-circuit evaluation.
            if ((dirtyFlags & 0x3fL) != 0) {
                if (nameEmpty) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
            // 0x38 covers password, activity or full, and supplies the password text itself.
            if ((dirtyFlags & 0x38L) != 0) {
                if (activity != null) {
                    password = activity.password;
                }
                updateRegistration(3, password);
                if (password != null) {
                    passwordGet = password.get();
                }
            }
        }
        // Password emptiness is tested only when the name is filled; otherwise passwordEmpty stays
        // false and the empty name alone marks the input incomplete.
        if ((dirtyFlags & 0x40L) != 0) {
            if (activity != null) {
                password = activity.password;
            }
            updateRegistration(3, password);
            if (password != null) {
                passwordGet = password.get();
            }
            passwordEmpty = TextUtils.isEmpty(passwordGet);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // Here the flag still means that something is missing; 0x2000 records missing so far
            // and 0x1000 all present so far.
            isOpenWalletBtnEnable = nameEmpty || passwordEmpty;
            if ((dirtyFlags & 0x3fL) != 0) {
                if (isOpenWalletBtnEnable) {
                    dirtyFlags |= 0x2000;
                } else {
                    dirtyFlags |= 0x1000;
                }
            }
        }
        // Phone emptiness is tested only when both name and password are filled.
        if ((dirtyFlags & 0x1000) != 0) {
            if (activity != null) {
                phone = activity.phone;
            }
            updateRegistration(1, phone);
            if (phone != null) {
                phoneGet = phone.get();
            }
            phoneEmpty = TextUtils.isEmpty(phoneGet);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            isOpenWalletBtnEnable = isOpenWalletBtnEnable || phoneEmpty;
            if ((dirtyFlags & 0x3fL) != 0) {
                if (isOpenWalletBtnEnable) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
        }
        // Agreement is read only when all three texts are filled; safeUnbox turns a null Boolean
        // into false, so an unset agreement counts as not agreed.
        if ((dirtyFlags & 0x100) != 0) {
            if (activity != null) {
                isAgree = activity.isAgree;
            }
            updateRegistration(0, isAgree);
            if (isAgree != null) {
                isAgreeGet = isAgree.get();
            }
            isAgreeNotGet = !ViewDataBinding.safeUnbox(isAgreeGet);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            isOpenWalletBtnEnable = isOpenWalletBtnEnable || isAgreeNotGet;
            if ((dirtyFlags & 0x3fL) != 0) {
                if (isOpenWalletBtnEnable) {
                    dirtyFlags |= 0x800;
                } else {
                    dirtyFlags |= 0x400;
                }
            }
            // Inverting gives the button state: enabled only when nothing is missing and the user
            // agreed. Example: name "A" with an empty password makes missing true, the phone and
            // agreement checks are skipped, and the button ends up disabled at alpha 0.3.
            isOpenWalletBtnEnable = !isOpenWalletBtnEnable;
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            if (isOpenWalletBtnEnable) {
                btnOpenWalletAlpha = 1.0f;
            } else {
                btnOpenWalletAlpha = 0.3f;
            }
        }
        // set
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, passwordGet);
        }
        // Watchers are attached only on a full invalidation, which the constructor triggers, so
        // each edit text gets its watcher on the first pass.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneWatcher);
        }
        // 0x34 covers name, activity or full.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, nameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, phoneGet);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // setAlpha exists only from API 11, so older builds only toggle the enabled state.
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.btnOpenWallet.setAlpha(btnOpenWalletAlpha);
            }
            this.btnOpenWallet.setEnabled(isOpenWalletBtnEnable);
        }
        // When there is no activity these locals are null, so the click handlers are removed.
        if ((dirtyFlags & 0x30L) != 0) {
            this.btnOpenWallet.setOnClickListener(activityClickAgreeBtnAndroidViewViewOnClickListener);
            this.tvAgreement.setOnClickListener(activityClickCheckBoxAndroidViewViewOnClickListener);
            this.tvPrivateProtocol.setOnClickListener(activityClickPrivateProtocolAndroidViewViewOnClickListener);
            this.tvServiceProtocol.setOnClickListener(activityClickServiceProtocolAndroidViewViewOnClickListener);
        }
    }

    // 接收数据后，更新变量字段
    @Override
    public void setActivity(@Nullable OpenWalletActivity activity) {
        // The field is assigned before bit 0x10 is raised, so the next pass reads the new
        // activity.
        this.mActivity = activity;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Observers of this binding learn that the activity property changed, and executeBindings
        // is then scheduled.
        notifyPropertyChanged(app.net.BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration (0 isAgree, 1 phone, 2 name, 3
        // password); returning true tells the base binding that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeActivityIsAgree((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeActivityPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeActivityName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeActivityPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // field change listener
    public final boolean onChangeActivityPhone(ObservableField<String> ActivityPhone, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set sends, marks the phone
        // bit; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeActivityIsAgree(ObservableField<Boolean> ActivityIsAgree, int fieldId) {
        // Same rule as for phone, using bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeActivityName(ObservableField<String> ActivityName, int fieldId) {
        // Same rule as for phone, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeActivityPassword(ObservableField<String> ActivityPassword, int fieldId) {
        // Same rule as for phone, using bit 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // 反向绑定
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the password box's text into activity.password, and does nothing while the
            // activity or that field is null; the set comes back through onFieldChange as bit 0x8
            // and re-evaluates the button.
            String passwordBindingAdapterGetTextMboundView4 = TextViewBindingAdapter.getTextString(mboundView4);
            // activity null check
            OpenWalletActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            // activity.password
            ObservableField<String> activityPassword = null;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activityPassword = activity.password;
                boolean activityPasswordJavaLangObjectNull = false;

                activityPasswordJavaLangObjectNull = (activityPassword) != (null);
                if (activityPasswordJavaLangObjectNull) {
                    activityPassword.set(passwordBindingAdapterGetTextMboundView4);
                }
            }
        }
    };
    /**
     * Same as the password watcher, for the name box and activity.name.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameBindingAdapterGetTextMboundView3 = TextViewBindingAdapter.getTextString(mboundView3);
            // activity null check
            OpenWalletActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            // activity.name
            ObservableField<String> activityName = null;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activityName = activity.name;
                boolean activityNameJavaLangObjectNull = false;

                activityNameJavaLangObjectNull = (activityName) != (null);
                if (activityNameJavaLangObjectNull) {
                    activityName.set(nameBindingAdapterGetTextMboundView3);
                }
            }
        }
    };
    /**
     * Same as the password watcher, for the phone box and activity.phone.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneBindingAdapterGetTextMboundView2 = TextViewBindingAdapter.getTextString(mboundView2);
            // activity null check
            OpenWalletActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            // activity.phone
            ObservableField<String> activityPhone = null;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activityPhone = activity.phone;
                boolean activityPhoneJavaLangObjectNull = false;

                activityPhoneJavaLangObjectNull = (activityPhone) != (null);
                if (activityPhoneJavaLangObjectNull) {
                    activityPhone.set(phoneBindingAdapterGetTextMboundView2);
                }
            }
        }
    };
    /**
     * Created lazily in executeBindings, then reused across rebinds and pointed at the current
     * activity each time.
     */
    public ServiceProtocolClickListener serviceProtocolListener;
    public PrivateProtocolClickListener privateProtocolListener;
    public AgreeClickListener agreeListener;
    public CheckBoxClickListener checkBoxListener;

    // listeners 视图监听
    public static class ServiceProtocolClickListener implements android.view.View.OnClickListener {
        public OpenWalletActivity value;

        /**
         * Returns null for a null activity, so the caller installs no listener; clicks are
         * forwarded to clickServiceProtocol.
         */
        public ServiceProtocolClickListener setActivity(OpenWalletActivity value) {
            this.value = value;
            return (value) == (null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickServiceProtocol(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to clickPrivateProtocol.
     */
    public static class PrivateProtocolClickListener implements android.view.View.OnClickListener {
        public OpenWalletActivity value;

        public PrivateProtocolClickListener setActivity(OpenWalletActivity value) {
            this.value = value;
            return (value) == (null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickPrivateProtocol(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks on the open button to clickAgreeBtn.
     */
    public static class AgreeClickListener implements android.view.View.OnClickListener {
        public OpenWalletActivity value;

        public AgreeClickListener setActivity(OpenWalletActivity value) {
            this.value = value;
            return (value) == (null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickAgreeBtn(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks on the agreement text to clickCheckBox.
     */
    public static class CheckBoxClickListener implements android.view.View.OnClickListener {
        public OpenWalletActivity value;

        public CheckBoxClickListener setActivity(OpenWalletActivity value) {
            this.value = value;
            return (value) == (null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickCheckBox(arg0);
        }
    }
}
