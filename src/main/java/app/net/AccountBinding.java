/*
 * Binds an account screen to an AccountActivity: three of the activity's observable string fields
 * fill text views and decide whether hintContainer is shown, and five rows or views get click
 * listeners that forward to activity handlers. Each change is recorded as a bit in dirtyFlags by
 * setActivity, invalidateAll or the onChange methods, which onFieldChange calls. executeBindings
 * later takes and clears those bits under the instance lock and updates only the views whose
 * inputs changed. The constructor ends with invalidateAll, so the first pass refreshes everything.
 */
package app.net;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrafen.account.R;
import com.lanrafen.account.feature.account.AccountActivity;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public class AccountBinding extends AccountBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids of views without binding expressions to slots 10 to 12 of the array built by
     * mapBindings; the array constructor passes those slots to the base class.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Listener objects are created on first need in executeBindings and kept here, so later passes
     * reuse them and only rebind the activity.
     */
    public ResetPayPsdClickListener resetPwdClickListener;
    public ModifyPhoneClickListener modifyPhoneClickListener;
    public SetPayPsdClickListener setPayPsdClickListener;
    public UnregisterClickListener unregisterClickListener;
    public ModifyPwdClickListener modifyPwdClickListener;

    /**
     * Bits: 0x1, 0x2 and 0x4 mark the first, second and third field, 0x8 the activity, 0x10 a full
     * refresh. Starting at -1 sets every bit until the constructor's invalidateAll narrows it to
     * 0x10.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout hintContainer;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RelativeLayout unregisterRow;
    @NonNull
    public final RelativeLayout setPayPsdRow;
    @NonNull
    public final RelativeLayout resetPayPsdRow;

    static {
        viewsWithIds.put(R.id.statusBar, 10);

        viewsWithIds.put(R.id.titleBar, 11);

        viewsWithIds.put(R.id.tv_verifyAddFriend, 12);
    }

    /**
     * Collects the layout's views into a 13-slot array (indexes 0 to 12), including the id-mapped
     * ones above, and hands it to the array constructor.
     */
    public AccountBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, includes, viewsWithIds));
    }

    /**
     * Bit 0x8 makes the next pass reread all three fields and rebind every click listener to the
     * new activity, even when it is null.
     */
    @Override
    public void setActivity(@Nullable AccountActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(AccountBR.activity);
        super.requestRebind();
    }

    /**
     * Only a change reported for the whole field (_all) sets bit 0x1 and returns true to show it
     * was recorded; any other property id is ignored and returns false.
     */
    public final boolean onChangeFirstField(ObservableField<String> firstField, int i) {
        if (i == AccountBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeFirstField, using bit 0x2.
     */
    public final boolean onChangeSecondField(ObservableField<String> secondField, int i) {
        if (i == AccountBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, using bit 0x4.
     */
    public final boolean onChangeThirdField(ObservableField<String> thirdField, int i) {
        if (i == AccountBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and resetting inside the lock means a change arriving while views are updated
        // sets a fresh bit for a later pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ModifyPwdClickListener modifyPwdClickListener = null;
        AccountActivity activity = this.activity;
        String thirdText = null;
        ResetPayPsdClickListener resetPwdClickListener = null;
        UnregisterClickListener unregisterClickListener = null;
        String firstText = null;

        String secondText = null;
        SetPayPsdClickListener setPayPsdClickListener = null;
        ModifyPhoneClickListener modifyPhoneClickListener = null;
        int visibility = 0;
        // 0x1F covers bits 0x1 to 0x10; each inner mask joins one field bit with the activity and
        // full-refresh bits (0x18). Example: only the second field changed (0x2), so just the 0x1A
        // blocks run and only hintContainer and valueText are written, while listeners and the
        // other texts stay as they are.
        if ((dirtyFlags & 0x1FL) != 0L) {
            // Listeners depend only on the activity. With a null activity each stays null, so the
            // later setOnClickListener calls remove click handling; otherwise the cached listener
            // is pointed at the current activity by bind.
            if ((dirtyFlags & 0x18L) != 0L) {
                if (activity != null) {
                    resetPwdClickListener = this.resetPwdClickListener;
                    if (resetPwdClickListener == null) {
                        resetPwdClickListener = new ResetPayPsdClickListener();
                        this.resetPwdClickListener = resetPwdClickListener;
                    }
                    resetPwdClickListener = resetPwdClickListener.bind(activity);
                }
                if (activity != null) {
                    modifyPhoneClickListener = this.modifyPhoneClickListener;
                    if (modifyPhoneClickListener == null) {
                        modifyPhoneClickListener = new ModifyPhoneClickListener();
                        this.modifyPhoneClickListener = modifyPhoneClickListener;
                    }
                    modifyPhoneClickListener = modifyPhoneClickListener.bind(activity);
                }
                if (activity != null) {
                    setPayPsdClickListener = this.setPayPsdClickListener;
                    if (setPayPsdClickListener == null) {
                        setPayPsdClickListener = new SetPayPsdClickListener();
                        this.setPayPsdClickListener = setPayPsdClickListener;
                    }
                    setPayPsdClickListener = setPayPsdClickListener.bind(activity);
                }
                if (activity != null) {
                    unregisterClickListener = this.unregisterClickListener;
                    if (unregisterClickListener == null) {
                        unregisterClickListener = new UnregisterClickListener();
                        this.unregisterClickListener = unregisterClickListener;
                    }
                    unregisterClickListener = unregisterClickListener.bind(activity);
                }
                if (activity != null) {
                    modifyPwdClickListener = this.modifyPwdClickListener;
                    if (modifyPwdClickListener == null) {
                        modifyPwdClickListener = new ModifyPwdClickListener();
                        this.modifyPwdClickListener = modifyPwdClickListener;
                    }
                    modifyPwdClickListener = modifyPwdClickListener.bind(activity);
                }
            }

            if ((dirtyFlags & 0x19L) != 0L) {

                ObservableField<String> firstField = null;
                if (activity != null) {
                    firstField = activity.firstText;
                }
                // Slot 0 follows the current activity's field; passing null when there is no
                // activity drops the earlier registration, so an old field stops triggering
                // rebinds.
                this.updateRegistration(0, firstField);
                if (firstField != null) {
                    firstText = firstField.get();
                }
            }

            if ((dirtyFlags & 0x1AL) != 0L) {

                ObservableField<String> secondField = null;
                if (activity != null) {
                    secondField = activity.secondText;
                }
                this.updateRegistration(1, secondField);
                if (secondField != null) {
                    secondText = secondField.get();
                }

                // TextUtils.isEmpty treats both null and "" as empty, so hintContainer gets 0
                // (View.VISIBLE) only for real text and 8 (View.GONE) otherwise.
                boolean hasSecondText = !TextUtils.isEmpty(secondText);
                if ((dirtyFlags & 0x1AL) != 0L) {
                    if (hasSecondText) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                if (hasSecondText) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }

            }

            if ((dirtyFlags & 0x1CL) != 0L) {

                ObservableField<String> thirdField = null;
                if (activity != null) {
                    thirdField = activity.thirdText;
                }
                // Slot 2 follows the same registration rule as slots 0 and 1.
                this.updateRegistration(2, thirdField);
                if (thirdField != null) {
                    thirdText = thirdField.get();
                }

            }
        }

        // View writes come after all values are read and reuse the same masks, so each view is
        // touched only when one of its inputs was dirty; a null value is passed through to
        // setText.
        if ((dirtyFlags & 0x1AL) != 0L) {
            this.hintContainer.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.valueText, secondText);
        }
        if ((dirtyFlags & 0x1CL) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, thirdText);
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            this.unregisterRow.setOnClickListener(unregisterClickListener);
            this.setPayPsdRow.setOnClickListener(setPayPsdClickListener);
            this.resetPayPsdRow.setOnClickListener(resetPwdClickListener);
            // modifyPwdView, modifyPhoneView and firstTextView are inherited from the base class.
            this.modifyPwdView.setOnClickListener(modifyPwdClickListener);
            this.modifyPhoneView.setOnClickListener(modifyPhoneClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.firstTextView, firstText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than adds to the flags: 0x10 is part of every mask in executeBindings,
        // so the next pass refreshes every view and listener.
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstField((ObservableField<String>)object, fieldId);
            case 1:
                return onChangeSecondField((ObservableField<String>)object, fieldId);
            case 2:
                return onChangeThirdField((ObservableField<String>)object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (AccountBR.activity == variableId) {
            setActivity((AccountActivity)variable);
        } else {
            handled = false;
        }
        return handled;
    }
    /**
     * The 3 passed to the base class is the number of observable slots, matching ids 0 to 2 used
     * with updateRegistration. Tags are cleared on each bound view after it is taken from the
     * array, and invalidateAll at the end schedules the first full binding.
     */
    public AccountBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 3
                , (FrameLayout) objects[10]
                , (WtTitleBar) objects[11]
                , (TextView) objects[1]
                , (TextView) objects[9]
                , (TextView) objects[5]
                , (TextView) objects[12]

        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.hintContainer = (RelativeLayout) objects[2];
        this.hintContainer.setTag(null);
        this.valueText = (TextView) objects[3];
        this.valueText.setTag(null);
        this.labelText = (TextView) objects[4];
        this.labelText.setTag(null);
        this.unregisterRow = (RelativeLayout) objects[6];
        this.unregisterRow.setTag(null);
        this.setPayPsdRow = (RelativeLayout) objects[7];
        this.setPayPsdRow.setTag(null);
        this.resetPayPsdRow = (RelativeLayout) objects[8];
        this.resetPayPsdRow.setTag(null);
        this.firstTextView.setTag(null);
        this.modifyPwdView.setTag(null);
        this.modifyPhoneView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

        /**
         * bind returns null for a null activity so its result can go straight to
         * setOnClickListener; onClick uses the activity stored by the last bind.
         */
        public static class ModifyPhoneClickListener implements View.OnClickListener {
        public AccountActivity activity;

        public ModifyPhoneClickListener bind(AccountActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.activity.onClick_modifyPhone(view);
        }
    }

    public static class ModifyPwdClickListener implements View.OnClickListener {
        public AccountActivity activity;

        public ModifyPwdClickListener bind(AccountActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.activity.onClick_modifyPwd(view);
        }
    }

    public static class ResetPayPsdClickListener implements View.OnClickListener {
        public AccountActivity activity;

        public ResetPayPsdClickListener bind(AccountActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.activity.onClick_resetpaypsw(view);
        }
    }

    public static class SetPayPsdClickListener implements View.OnClickListener {
        public AccountActivity activity;

        public SetPayPsdClickListener bind(AccountActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.activity.onClick_setpaypsd(view);
        }
    }

    /**
     * Same bind contract as the other listeners, with bind declared after onClick.
     */
    public static class UnregisterClickListener implements View.OnClickListener {
        public AccountActivity activity;

        @Override
        public void onClick(View view) {
            this.activity.onClick_unregisterAccount(view);
        }

        public UnregisterClickListener bind(AccountActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }


}
