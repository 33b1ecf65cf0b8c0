/*
 * Binds the red-packet receive screen's four text views to a BalanceViewModel's title, subtitle,
 * amount and avatarName observable fields. The constructors map the inflated views into a 12-slot
 * array and pass them to the base binding, then clear tags and mark everything dirty. Field
 * changes and setViewModel set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears those bits. It re-registers and reads only the fields whose
 * bits, or the view-model or full-rebind bits, are set, then pushes the values into the matching
 * text views. Reads and writes of mDirtyFlags all lock on this, so change callbacks and rebinds
 * agree.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.nortanex.wallet.R;

public class WalletRedpacketReceiveFragmentBinding extends BaseBalanceBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 5 to 11 are plain id'd views,
     * while 1 to 4 are the bound text views and 0 the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_avatar, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_yuan, 7);
        sViewsWithIds.put(R.id.tv_tip_left, 8);
        sViewsWithIds.put(R.id.tv_tip_right, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    // views
    @NonNull
    public final CoordinatorLayout mboundView0;

    public WalletRedpacketReceiveFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11: the root, four bound text views and the seven views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public WalletRedpacketReceiveFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (FrameLayout) bindings[5]
                , (com.nortanex.androidutils.widget.imageview.TioImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Tags are cleared on the root and the four bound text views, the views this class itself
        // rebinds.
        this.mboundView0.setTag(null);
        this.tvAvatarName.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvYuanAmount.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty at once so the first executeBindings fills every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any pending bits, since 0x20 alone already passes
            // every mask used in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is still set, from construction until executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((BalanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The view-model bit is part of all four masks, so a new model refreshes every text
            // view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids 0 to 3 match the slots passed to updateRegistration for title, subtitle,
        // amount and avatarName; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onAmountChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onAvatarNameChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(ObservableField<java.lang.String> TitleObj, int fieldId) {
        // Only a change to the whole value (BR._all) marks the title dirty; other field ids return
        // false and leave flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleChanged(ObservableField<java.lang.String> SubtitleObj, int fieldId) {
        // Like onTitleChanged, but sets the subtitle bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAmountChanged(ObservableField<java.lang.String> amountObj, int fieldId) {
        // Like onTitleChanged, but sets the amount bit 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAvatarNameChanged(ObservableField<java.lang.String> AvatarNameObj, int fieldId) {
        // Like onTitleChanged, but sets the avatarName bit 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change arriving during the rebind sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        BalanceViewModel viewModel = mViewModel;
        java.lang.String viewModelAvatarNameGet = null;
        java.lang.String viewModelAmountGet = null;

        // 0x3f is the union of all six bits; with none set no field is read or re-registered.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the title bit 0x1 plus the view-model and full-rebind bits; for example
            // flags 0x10 from setViewModel pass all four masks, while 0x4 from an amount change
            // passes only 0x34.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel != null ? viewModel.title : null
                androidx.databinding.ObservableField<java.lang.String> viewModelTitl = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitl = viewModel.title;
                }
                // Re-registering slot 0 moves the change listener to the current model's title
                // field, or drops it when that field is null.
                updateRegistration(0, viewModelTitl);


                // A null model or null field leaves the text null, which then clears the view.
                if (viewModelTitl != null) {
                    // read viewModel.title.get()
                    viewModelTitle = viewModelTitl.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel != null ? viewModel.subtitle : null
                androidx.databinding.ObservableField<java.lang.String> viewModelSubtitl = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitl = viewModel.subtitle;
                }
                // Same as the title step, using slot 1 for the subtitle field.
                updateRegistration(1, viewModelSubtitl);


                if (viewModelSubtitl != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitle = viewModelSubtitl.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel != null ? viewModel.amount : null
                androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.amount;
                }
                // Same as the title step, using slot 2 for the amount field.
                updateRegistration(2, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.get()
                    viewModelAmountGet = viewModelAmount.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel != null ? viewModel.avatarName : null
                androidx.databinding.ObservableField<java.lang.String> viewModelAvatarName = null;
                if (viewModel != null) {
                    // read viewModel.avatarName
                    viewModelAvatarName = viewModel.avatarName;
                }
                // Same as the title step, using slot 3 for the avatarName field.
                updateRegistration(3, viewModelAvatarName);


                if (viewModelAvatarName != null) {
                    // read viewModel.avatarName.get()
                    viewModelAvatarNameGet = viewModelAvatarName.get();
                }
            }
        }
        // Each view is written only under the same mask that read its value, so an unchanged field
        // keeps its current text.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYuanAmount, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvatarName, viewModelAvatarNameGet);
        }
    }

    // bits 0x1..0x8 mark the four observed fields, 0x10 the view model, 0x20 a full rebind
    public long mDirtyFlags = -1;
}
