/*
 * Data binding that fills three text views from an AvatarListViewModel's primaryText,
 * secondaryText and tertiaryText observable fields. A dirty mask records what changed: 0x1, 0x2
 * and 0x4 for those fields, 0x8 for a new view model and 0x10 for invalidateAll. Field callbacks
 * and setViewModel set bits, and executeBindings takes and clears the mask under the lock. It then
 * re-registers listeners on the current fields and writes only the texts whose bits are set.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortanex.wallet.R;

public class WalletRedpacketSendFragmentBinding extends FragmentAvatarListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 4 to 9 hold views with no binding expressions; slots 0 to 3 are the root and the
        // three bound text views, ten slots in all.
        sViewsWithIds.put(R.id.fl_avatar, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_yuan, 6);
        sViewsWithIds.put(R.id.tv_center_left, 7);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public WalletRedpacketSendFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public WalletRedpacketSendFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the ids 0 to 2 handled in
        // onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[4]
                , (com.nortanex.androidutils.widget.imageview.TioImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask tested in executeBindings (0x19, 0x1a, 0x1c), so a full
            // invalidate refreshes all three texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock its writers use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((AvatarListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AvatarListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of all three text masks, so a new view model re-reads and re-registers
            // every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of updateRegistration in executeBindings: 0
        // primaryText, 1 secondaryText, 2 tertiaryText.
        switch (localFieldId) {
            case 0:
                return onPrimaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onSecondaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onTertiaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onPrimaryTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPrimaryText, int fieldId) {
        // Only a whole-value change (BR._all) marks the text dirty; returning true lets the
        // binding framework schedule a rebind, while other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondaryTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTertiaryTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTertiaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive while binding set fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTertiaryTextGet = null;
        java.lang.String viewModelSecondaryTextGet = null;
        java.lang.String viewModelPrimaryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrimaryText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondaryText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTertiaryText = null;
        // Reads the view model once so every field in this pass comes from the same instance.
        app.net.AvatarListViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1. For example, if only primaryText fired (mask 0x1), this
            // block runs but the 0x1a and 0x1c blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.primaryText
                    viewModelPrimaryText = viewModel.primaryText;
                }
                // Registering null drops the listener on a previous field, so an old view model's
                // text no longer marks this binding dirty.
                updateRegistration(0, viewModelPrimaryText);


                if (viewModelPrimaryText != null) {
                    // read ViewModel.primaryText.get()
                    viewModelPrimaryTextGet = viewModelPrimaryText.get();
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2 for secondaryText.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.secondaryText
                    viewModelSecondaryText = viewModel.secondaryText;
                }
                updateRegistration(1, viewModelSecondaryText);


                if (viewModelSecondaryText != null) {
                    // read ViewModel.secondaryText.get()
                    viewModelSecondaryTextGet = viewModelSecondaryText.get();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4 for tertiaryText.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.tertiaryText
                    viewModelTertiaryText = viewModel.tertiaryText;
                }
                updateRegistration(2, viewModelTertiaryText);


                if (viewModelTertiaryText != null) {
                    // read ViewModel.tertiaryText.get()
                    viewModelTertiaryTextGet = viewModelTertiaryText.get();
                }
            }
        }
        // Uses the same masks as the reads above; a null view model or field writes null text.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelPrimaryTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelSecondaryTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, viewModelTertiaryTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
