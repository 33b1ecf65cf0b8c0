/*
 * Data binding for the bill detail screen: it binds six observable string fields of a
 * BillDetailActivity (amount, status, subtitle, time, title, type) to text views. Field changes
 * and setActivity set bits in mDirtyFlags and request a rebind; executeBindings then snapshots and
 * clears those bits and rewrites only the views whose bits are set. Bits 1 to 32 mark the six
 * fields, 64 marks a new activity and 128 marks a full invalidation, so every view mask includes
 * 64 and 128.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.wallet.R;
import com.nortanex.wallet.feature.bill_detail.BillDetailActivity;

public class WalletBillDetailActivityBinding extends BillDetailActivityBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    /**
     * Pending-change bitmask; the bit meanings are given by the onChange methods, setActivity and
     * invalidateAll.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found by id go into binding slots 8 to 15; slots 0 to 7 hold the tagged views
        // wired in the constructor.
        sparseIntArray.put(R.id.statusBar, 8);
        sViewsWithIds.put(R.id.titleBar, 9);
        sViewsWithIds.put(R.id.iv_bg, 10);
        sViewsWithIds.put(R.id.rl_type, 11);
        sViewsWithIds.put(R.id.rl_status, 12);
        sViewsWithIds.put(R.id.rl_time, 13);
        sViewsWithIds.put(R.id.rl_serialNumber, 14);
        sViewsWithIds.put(R.id.rl_desc, 15);
    }

    public WalletBillDetailActivityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 16 is the total slot count, matching the highest slot index 15 plus one.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    public WalletBillDetailActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 6 is the number of observable fields tracked, matching localFieldId 0 to 5 in
        // onFieldChange; the other arguments are the id-mapped views plus slots 1 and 2.
        super(dataBindingComponent, view, 6, (ImageView) bindings[10], (RelativeLayout) bindings[15], (RelativeLayout) bindings[14], (RelativeLayout) bindings[12], (RelativeLayout) bindings[13], (RelativeLayout) bindings[11], (FrameLayout) bindings[8], (WtTitleBar) bindings[9], (TextView) bindings[1], (TextView) bindings[2]);
        // -1 marks everything dirty until invalidateAll narrows it to 128 at the end of this
        // constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared from the bound views after mapping; setRootTag then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final boolean onChangeAmountField(ObservableField<String> observableField, int fieldId) {
        // Only a whole-field change (BR._all) marks the amount bit 1; other property ids are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatusField(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitleField(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTimeField(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleField(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTypeField(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and reset in one locked step, so a change arriving while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BillDetailActivity activity = this.activity;
        String typeValue = null;
        String amountValue;
        String statusValue;
        String subtitleValue;
        String timeValue;
        String titleValue;
        // 255 covers every bit; when none is set, all values stay null and no view is touched
        // below.
        if ((dirtyFlags & 255) != 0) {
            // 193 is 128 + 64 + 1: the amount is reread after a full invalidation, a new activity
            // or an amount change. The masks below follow the same pattern with 2, 4, 8, 16 and
            // 32.
            if ((dirtyFlags & 193) != 0) {
                ObservableField<String> amountField = activity != null ? activity.amount : null;
                // Re-registering with slot 0 moves the change listener to the current activity's
                // field, or removes it when there is none, so later changes arrive as
                // onFieldChange with localFieldId 0.
                updateRegistration(0, amountField);
                // A null activity or field yields null, which clears the text view.
                amountValue = amountField != null ? amountField.get() : null;
            } else {
                amountValue = null;
            }
            if ((dirtyFlags & 194) != 0) {
                ObservableField<String> statusField = activity != null ? activity.status : null;
                updateRegistration(1, statusField);
                statusValue = statusField != null ? statusField.get() : null;
            } else {
                statusValue = null;
            }
            if ((dirtyFlags & 196) != 0) {
                ObservableField<String> subtitleField = activity != null ? activity.subtitle : null;
                updateRegistration(2, subtitleField);
                subtitleValue = subtitleField != null ? subtitleField.get() : null;
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 200) != 0) {
                ObservableField<String> timeField = activity != null ? activity.time : null;
                updateRegistration(3, timeField);
                timeValue = timeField != null ? timeField.get() : null;
            } else {
                timeValue = null;
            }
            if ((dirtyFlags & 208) != 0) {
                ObservableField<String> titleField = activity != null ? activity.title : null;
                updateRegistration(4, titleField);
                titleValue = titleField != null ? titleField.get() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 224) != 0) {
                ObservableField<String> typeField = activity != null ? activity.type : null;
                updateRegistration(5, typeField);
                if (typeField != null) {
                    typeValue = typeField.get();
                }
            }
        } else {
            amountValue = null;
            statusValue = null;
            subtitleValue = null;
            timeValue = null;
            titleValue = null;
        }
        // Example: only the status field changed, so the flags are 2; only the 194 test passes and
        // just mboundView4 is rewritten.
        if ((dirtyFlags & 224) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, typeValue);
        }
        if ((dirtyFlags & 194) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, statusValue);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, timeValue);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, amountValue);
        }
        if ((dirtyFlags & 208) != 0) {
            // The title is shown in two views, mboundView7 and the inherited titleView.
            TextViewBindingAdapter.setText(this.mboundView7, titleValue);
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means the views are stale.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone satisfies every view mask, so the next pass rereads all six fields and
            // rewrites every view.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 amount, 1 status, 2 subtitle, 3
        // time, 4 title, 5 type.
        switch (localFieldId) {
            case 0:
                return onChangeAmountField((ObservableField) object, fieldId);
            case 1:
                return onChangeStatusField((ObservableField) object, fieldId);
            case 2:
                return onChangeSubtitleField((ObservableField) object, fieldId);
            case 3:
                return onChangeTimeField((ObservableField) object, fieldId);
            case 4:
                return onChangeTitleField((ObservableField) object, fieldId);
            case 5:
                return onChangeTypeField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the activity variable is accepted; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((BillDetailActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable BillDetailActivity billDetailActivity) {
        this.activity = billDetailActivity;
        synchronized (this) {
            // Bit 64 is in every view mask, so a new activity causes all six fields to be reread
            // and re-registered.
            this.mDirtyFlags |= 64;
        }
        // Listeners on this binding hear that the activity property changed before the rebind is
        // queued.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
}
