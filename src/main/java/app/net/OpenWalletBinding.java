/*
 * Binds the open-wallet screen's three text inputs two ways to the activity's name, idNumber and
 * phone fields, and routes four clicks to activity methods. setActivity, invalidateAll and changes
 * in registered observable fields only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views the bits touch. Edits typed into the inputs flow back through the inverse listeners into
 * the same fields. The agree button is enabled at full opacity only when id, name and phone are
 * non-empty and agreed is true; otherwise it is disabled at 0.3 alpha.
 */
package app.net;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortanex.wallet.R;
import com.nortanex.wallet.feature.open.OpenWalletActivity;

/**
 * 开通钱包页面
 */
public class OpenWalletBinding extends OpenWalletBindingBase  {
    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the ids of views without binding expressions to their slot in the bindings array; slots
     * 0 to 7 hold the root and the bound views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.statusBar, 8);
        VIEW_IDS.put(R.id.titleBar, 9);
        VIEW_IDS.put(R.id.tv_explain_title, 10);
        VIEW_IDS.put(R.id.tv_explain_content, 11);
        VIEW_IDS.put(R.id.ll_userName, 12);
        VIEW_IDS.put(R.id.tv_userName, 13);
        VIEW_IDS.put(R.id.ll_userId, 14);
        VIEW_IDS.put(R.id.tv_userId, 15);
        VIEW_IDS.put(R.id.ll_userPhone, 16);
        VIEW_IDS.put(R.id.tv_userPhone, 17);
        // The highest slot is 18, which is why mapBindings is asked for an array of 19.
        VIEW_IDS.put(R.id.ll_1, 18);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    public ServiceProtocolClickListener serviceListener;
    /**
     * Together with serviceListener above, these click listeners are created lazily once and
     * reused; executeBindings points them at the current activity on each activity or full rebind.
     */
    public PrivateProtocolClickListener privateListener;
    public AgreeClickListener agreeListener;
    public CheckBoxClickListener checkListener;
    // listeners
    @NonNull
    public InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when etName's text changes and copies it into activity.name, doing nothing when
            // no activity is set or its name field is null.
            String data = TextViewBindingAdapter.getTextString(etName);
            OpenWalletActivity activity = OpenWalletBinding.this.activity;
            boolean activityNotNull = activity != null;
            if (activityNotNull) {
                ObservableField<String> name = activity.name;
                boolean nameNotNull = name != null;
                if (nameNotNull) {
                    name.set(data);
                }
            }
        }
    };
    @NonNull
    public InverseBindingListener idChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the name listener, copying etIdNumber's text into activity.idNumber.
            String data = TextViewBindingAdapter.getTextString(etIdNumber);
            OpenWalletActivity activity = OpenWalletBinding.this.activity;
            boolean activityNotNull = activity != null;
            if (activityNotNull) {
                ObservableField<String> idNumber = activity.idNumber;
                boolean idNumberNotNull = idNumber != null;
                if (idNumberNotNull) {
                    idNumber.set(data);
                }
            }
        }
    };
    @NonNull
    public InverseBindingListener phoneChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the name listener, copying etPhone's text into activity.phone.
            String data = TextViewBindingAdapter.getTextString(etPhone);
            OpenWalletActivity activity = OpenWalletBinding.this.activity;
            boolean activityNotNull = activity != null;
            if (activityNotNull) {
                ObservableField<String> phone = activity.phone;
                boolean phoneNotNull = phone != null;
                if (phoneNotNull) {
                    phone.set(data);
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = -1L;

    /**
     * Finds the 19 views under the inflated root and passes them to the array constructor.
     */
    public OpenWalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    public OpenWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding registers, matching localFieldId 0
        // to 3 in onFieldChange; each cast fixes a bindings slot to its view type.
        super(bindingComponent, root, 4
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[8]
                , (com.nortanex.androidutils.widget.titlebar.WtTitleBar) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate the bound views.
        this.etName.setTag(null);
        this.etIdNumber.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAgree.setTag(null);
        this.tvCheckBox.setTag(null);
        this.tvPrivateProtocol.setTag(null);
        this.tvServiceProtocol.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings installs
        // the text watchers and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x20; every view-update mask in executeBindings includes
            // 0x20, so this one bit forces all of them.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means some change has not yet been applied by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // activity is the only variable; any other id returns false to tell the caller it was not
        // set.
        if (BR.activity == variableId) {
            setActivity((OpenWalletActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable OpenWalletActivity activity) {
        // Bit 0x10 makes executeBindings re-read all three input fields and rebuild the click
        // listeners.
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    // ----------------------------------------------------------------------------------------------------
    // 属性改变事件处理
    // ----------------------------------------------------------------------------------------------------
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 agreed, 1
        // phone, 2 idNumber, 3 name.
        switch (localFieldId) {
            case 0:
                return onAgreeChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onIdChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onAgreeChanged(ObservableField<Boolean> agreed, int fieldId) {
        // Only whole-object change notifications mark the field dirty; any other field id is
        // ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNameChanged(ObservableField<String> name, int fieldId) {
        // Sets bit 8 for name under the same rule as onAgreeChanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIdChanged(ObservableField<String> idNumber, int fieldId) {
        // Sets bit 4 for idNumber under the same rule as onAgreeChanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPhoneChanged(ObservableField<String> phone, int fieldId) {
        // Sets bit 2 for phone under the same rule as onAgreeChanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    // ----------------------------------------------------------------------------------------------------
    // UI绑定
    // ----------------------------------------------------------------------------------------------------
    @Override
    public void executeBindings() {
        // Bits: 0x1 agreed, 0x2 phone, 0x4 idNumber, 0x8 name, 0x10 activity, 0x20 full rebind, so
        // 0x3f means any of these. Higher bits record intermediate results on this local copy
        // only: 0x40 or 0x80 for id filled or empty, 0x1000 or 0x2000 for name and id filled or
        // not, 0x100 or 0x200 for all inputs filled or not, 0x400 or 0x800 for agree enabled or
        // disabled.
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this bind
        // sets fresh bits that are kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OpenWalletActivity activity = this.activity;
        ObservableField<String> phone = null;
        String phoneGet = null;
        ObservableField<String> idNumber = null;
        String idGet = null;
        ObservableField<String> name = null;
        String nameGet = null;
        ObservableField<Boolean> agree = null;
        OpenWalletBinding.ServiceProtocolClickListener serviceListenerActivity = null;
        OpenWalletBinding.PrivateProtocolClickListener privateListenerActivity = null;
        OpenWalletBinding.AgreeClickListener agreeListenerActivity = null;
        OpenWalletBinding.CheckBoxClickListener checkListenerActivity = null;
        boolean idIsEmpty = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                // phone is read here only on a phone, activity or full change.
                phone = (activity != null) ? activity.phone : null;
                // Registers phone under local id 1 so its changes reach onPhoneChanged; passing
                // null drops the earlier registration.
                updateRegistration(1, phone);
                phoneGet = (phone != null) ? phone.get() : null;
            }
            // Listeners are rebuilt only on an activity or full change and only with a non-null
            // activity; otherwise their locals stay null and the views' click listeners are
            // cleared below.
            if (((dirtyFlags & 0x30L) != 0) && (activity != null)) {
                // read activity::clickServiceProtocol
                serviceListenerActivity = (serviceListener == null) ? (serviceListener = new OpenWalletBinding.ServiceProtocolClickListener()) : serviceListener;
                serviceListenerActivity = serviceListenerActivity.setActivity(activity);
                // read activity::clickPrivateProtocol
                privateListenerActivity = (privateListener == null) ? (privateListener = new OpenWalletBinding.PrivateProtocolClickListener()) : privateListener;
                privateListenerActivity = privateListenerActivity.setActivity(activity);
                // read activity::clickAgreeBtn
                agreeListenerActivity = (agreeListener == null) ? (agreeListener = new OpenWalletBinding.AgreeClickListener()) : agreeListener;
                agreeListenerActivity = agreeListenerActivity.setActivity(activity);
                // read activity::clickCheckBox
                checkListenerActivity = (checkListener == null) ? (checkListener = new OpenWalletBinding.CheckBoxClickListener()) : checkListener;
                checkListenerActivity = checkListenerActivity.setActivity(activity);
            }
            // idNumber is read on any change because its emptiness gates the name, phone and agree
            // checks.
            idNumber = (activity != null) ? activity.idNumber : null;
            updateRegistration(2, idNumber);
            idGet = (idNumber != null) ? idNumber.get() : null;
            idIsEmpty = TextUtils.isEmpty(idGet);
            // Records the id result as a bit, 0x80 when empty and 0x40 when filled; only 0x40 lets
            // the name be tested below.
            if ((dirtyFlags & 0x3fL) != 0) {
                if (idIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // name is read here only on a name, activity or full change.
            if ((dirtyFlags & 0x38L) != 0) {
                name = (activity != null) ? activity.name : null;
                updateRegistration(3, name);
                nameGet = (name != null) ? name.get() : null;
            }
        }

        // the name is only checked when the id number is filled in
        boolean nameOrIdEmpty = false;
        // Runs only when the id is filled and reads name even without 0x38; for example, flags 0x4
        // with idGet "X" set 0x40, so name is still read and tested.
        if ((dirtyFlags & 0x40L) != 0) {
            if (activity != null) {
                name = activity.name;
            }
            updateRegistration(3, name);
            if (name != null) {
                nameGet = name.get();
            }
            nameOrIdEmpty = TextUtils.isEmpty(nameGet);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // An empty id forces the result without reading name; for example, flags 0x4 with an
            // empty idGet set 0x80, skip the name read and then set 0x2000.
            if (idIsEmpty) {
                nameOrIdEmpty = true;
            }
            if ((dirtyFlags & 0x3fL) != 0) {
                if (nameOrIdEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            // Without any base bit nothing changed, so the result stays false.
            nameOrIdEmpty = false;
        }

        // the phone is only checked when name and id number are filled in
        boolean anyInputEmpty = false;
        // Phone is tested only when both name and id are filled, marked by 0x1000.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (activity != null) {
                phone = activity.phone;
            }
            updateRegistration(1, phone);
            if (phone != null) {
                phoneGet = phone.get();
            }
            anyInputEmpty = TextUtils.isEmpty(phoneGet);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // An empty name or id forces the combined result, so phone is never read in that case.
            if (nameOrIdEmpty) {
                anyInputEmpty = true;
            }
            if ((dirtyFlags & 0x3fL) != 0) {
                if (anyInputEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            anyInputEmpty = false;
        }

        // the agreement is only checked when all inputs are filled in
        boolean agreeEnabled = false;
        boolean agreeDisabled = false;
        if ((dirtyFlags & 0x100L) != 0) {
            // agreed is read only when all three inputs are filled; safeUnbox turns a null Boolean
            // into false, so a missing value leaves the button disabled.
            agree = (activity != null) ? activity.agreed : null;
            updateRegistration(0, agree);
            agreeDisabled = !ViewDataBinding.safeUnbox((agree != null) ? agree.get() : null);
        }
        float agreeAlpha = 0;
        // For example, id, name and phone filled with agreed true give 0x100, agreeDisabled false,
        // alpha 1.0 and an enabled button; an empty phone instead gives 0x200, alpha 0.3 and a
        // disabled button.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (anyInputEmpty) {
                agreeDisabled = true;
            }
            if ((dirtyFlags & 0x3fL) != 0) {
                dirtyFlags |= agreeDisabled ? 0x800L : 0x400L;
            }
            agreeEnabled = !agreeDisabled;
            agreeAlpha = agreeDisabled ? 0.3f : 1.0f;
        }

        // 直接去更新视图
        if ((dirtyFlags & 0x38L) != 0) {
            // Text is pushed to the view only on a name, activity or full change; the adapter's
            // setText skips text equal to what is shown, so echoing the user's own edit does not
            // loop.
            TextViewBindingAdapter.setText(this.etName, nameGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Text watchers are attached only on a full rebind, so they are installed once after
            // construction rather than on every change.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.etIdNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, idChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneChangeListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.etIdNumber, idGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, phoneGet);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // View.setAlpha requires API 11, hence the build check; the enabled state is set on
            // every build.
            if (getBuildSdkInt() >= 11) {
                this.tvAgree.setAlpha(agreeAlpha);
            }
            this.tvAgree.setEnabled(agreeEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With no activity these locals are null, which removes the click listeners from the
            // views.
            this.tvAgree.setOnClickListener(agreeListenerActivity);
            this.tvCheckBox.setOnClickListener(checkListenerActivity);
            this.tvPrivateProtocol.setOnClickListener(privateListenerActivity);
            this.tvServiceProtocol.setOnClickListener(serviceListenerActivity);
        }
    }

    /**
     * Forwards a click to activity.clickServiceProtocol; setActivity returns null for a null
     * activity, so a view never receives a listener without an activity behind it.
     */
    public static class ServiceProtocolClickListener implements View.OnClickListener {
        public OpenWalletActivity activity;

        public ServiceProtocolClickListener setActivity(OpenWalletActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            activity.clickServiceProtocol(arg0);
        }
    }

    /**
     * Same pattern as the service listener, forwarding to clickPrivateProtocol.
     */
    public static class PrivateProtocolClickListener implements View.OnClickListener {
        public OpenWalletActivity activity;

        public PrivateProtocolClickListener setActivity(OpenWalletActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            activity.clickPrivateProtocol(arg0);
        }
    }

    /**
     * Same pattern as the service listener, forwarding to clickAgreeBtn.
     */
    public static class AgreeClickListener implements View.OnClickListener {
        public OpenWalletActivity activity;

        public AgreeClickListener setActivity(OpenWalletActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            activity.clickAgreeBtn(arg0);
        }
    }

    /**
     * Same pattern as the service listener, forwarding to clickCheckBox.
     */
    public static class CheckBoxClickListener implements View.OnClickListener {
        public OpenWalletActivity activity;

        public CheckBoxClickListener setActivity(OpenWalletActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            activity.clickCheckBox(arg0);
        }
    }
}
