/*
 * Data binding that shows a BankCardViewModel3's title, subtitle, value, hint and detail
 * observable strings in five text views, and routes actionView clicks to the view model's select.
 * Dirty bits 0x1 to 0x10 stand for those five fields in that order, 0x20 for a new view model and
 * 0x40 for invalidateAll. Each text's mask joins its own bit with 0x60. Change callbacks and
 * setViewModel set bits, and executeBindings snapshots and clears the mask, re-registers the
 * current fields and updates only views whose bits are set. A single ClickHandler is created on
 * demand and pointed at each new view model.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortanex.wallet.R;

public class WalletWithdrawResultFragmentBinding extends ItemBankCardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 7 to 9 hold views with no binding expressions; slots 0 to 6 are the root and bound
        // views, ten slots in all.
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.ll_infoContainer, 8);
        sViewsWithIds.put(R.id.iv_bankIcon, 9);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * bindings[2] is not passed to ItemBankCardBinding, so this class keeps that text view itself.
     */
    @NonNull
    public final android.widget.TextView valueText;
    // listeners
    public app.net.WalletWithdrawResultFragmentBinding.ClickHandler clickHandler;

    public WalletWithdrawResultFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public WalletWithdrawResultFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (com.nortanex.androidutils.widget.imageview.TioImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.actionView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask tested in executeBindings, so a full invalidate refreshes all
            // five texts and the click listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            setViewModel((BankCardViewModel3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BankCardViewModel3 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is part of every mask, including 0x60 for the click listener, so a new view
            // model rebinds everything.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match updateRegistration's first argument: 0 title, 1 subtitle, 2 value,
        // 3 hint, 4 detail.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onDetailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true lets the
        // framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDetailChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so bits set during binding survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintGet = null;
        java.lang.String viewModelValueGet = null;
        app.net.WalletWithdrawResultFragmentBinding.ClickHandler viewModelSelectOnVmClickListenerAndViewModel = null;
        app.net.BankCardViewModel3 viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelDetailGet = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;

        // 0x7f covers all seven bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x40 | 0x20 | 0x1. For example, a subtitle change (0x2) skips this block and
            // only runs the 0x62 one.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registering null removes the listener from a previous view model's field.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read ViewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.value
                    viewModelValue = viewModel.value;
                }
                updateRegistration(2, viewModelValue);


                if (viewModelValue != null) {
                    // read ViewModel.value.get()
                    viewModelValueGet = viewModelValue.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.hint
                    viewModelHint = viewModel.hint;
                }
                updateRegistration(3, viewModelHint);


                if (viewModelHint != null) {
                    // read ViewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
            }
            // The listener depends only on the view model, so field bits alone never rebuild it.
            if ((dirtyFlags & 0x60L) != 0) {

                // With a null view model the listener stays null, and the setter below then clears
                // click handling on actionView.
                if (viewModel != null) {
                    // read ViewModel::select
                    viewModelSelectOnVmClickListenerAndViewModel = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.detail
                    viewModelDetail = viewModel.detail;
                }
                updateRegistration(4, viewModelDetail);


                if (viewModelDetail != null) {
                    // read ViewModel.detail.get()
                    viewModelDetailGet = viewModelDetail.get();
                }
            }
        }
        // Each view write uses the same mask as its read above; a null view model or field writes
        // null text.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelValueGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelHintGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelDetailGet);
        }
        // Applied on view model change or invalidate, possibly with a null listener.
        if ((dirtyFlags & 0x60L) != 0) {
            this.actionView.setOnClickListener(viewModelSelectOnVmClickListenerAndViewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
    }

    // forwards clicks to the view model's select
    public static class ClickHandler implements View.OnClickListener {
        public app.net.BankCardViewModel3 value;

        /**
         * Returns null for a null value, so the result can be used directly as the listener to set
         * or clear.
         */
        public app.net.WalletWithdrawResultFragmentBinding.ClickHandler setValue(app.net.BankCardViewModel3 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null here when attached by executeBindings, which calls setValue only
            // with a non-null view model.
            this.value.select(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
