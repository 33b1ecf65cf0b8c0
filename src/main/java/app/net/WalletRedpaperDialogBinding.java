/*
 * Data binding for the redpaper dialog layout. It maps the layout's views, observes the view
 * model's title, subtitle and visible fields, and writes them into two text views and the withdraw
 * button's visibility. It also wires the recharge, pay and withdraw buttons to the view model's
 * click handlers. Changes are kept as bits in dirtyFlags under the binding's own lock.
 * setViewModel, invalidateAll and the field callbacks set bits and request a rebind;
 * executeBindings then takes and clears the bits and updates only the views whose mask matches.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.wallet.R;

public class WalletRedpaperDialogBinding extends BaseRedpaperDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseIntArray = new SparseIntArray();
    /**
     * Listener instances are created on the first bind and reused, being rebound to whichever view
     * model is current.
     */
    public WithdrawClickListener withdrawListener;
    public PayClickListener payListener;
    public RechargeClickListener rechargeListener;
    // bits 0-2: title, subtitle, visible changed; bit 3: view model changed; bit 4: rebind all
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Views with no bound data are still located by id into slots 6 and 7 of the eight-slot
        // bindings array that mapBindings fills.
        sparseIntArray.put(R.id.iv_paperBg, 6);
        sparseIntArray.put(R.id.iv_avatar, 7);
    }

    public WalletRedpaperDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, includedLayouts, sparseIntArray)
        );
    }

    public WalletRedpaperDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding tracks, matching local field ids 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3,
                (TioImageView) bindings[7],
                (ImageView) bindings[1],
                (ImageView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]
        );
        // mapBindings finds these views by their tags, so once captured their tags are cleared.
        this.rechargeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.payButton.setTag(null);
        this.withdrawButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the rebind-all bit alone is enough, since every mask in
            // executeBindings includes 0x10.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writers, so a bit set on another thread is not
            // missed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this binding does not take that
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((RedpaperViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RedpaperViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 appears in every mask, so a new view model refreshes all three texts and
            // visibility and rebinds the click listeners.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the indices given to updateRegistration: 0 title, 1 subtitle, 2 visible. A
        // true result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        // ObservableField.set reports its change as BR._all; any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleChanged(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibleChanged(ObservableField<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags$;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving mid-binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags$ = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String ViewModelTitleGet = null;
        String ViewModelSubtitleGet = null;
        int ViewModelVisibleViewVISIBLEViewGONE = 0;
        Boolean ViewModelVisibleGet = null;
        final RedpaperViewModel viewModel = this.viewModel;
        WithdrawClickListener viewModelLWithdrawViewAndroidViewViewOnClickListener = null;
        PayClickListener viewModelKPayViewAndroidViewViewOnClickListener = null;
        ObservableField<Boolean> ViewModelVisible = null;
        ObservableField<String> ViewModelTitle = null;
        RechargeClickListener viewModelJRechargeViewAndroidViewViewOnClickListener = null;
        ObservableField<String> ViewModelSubtitle = null;

        if ((0x1fL & dirtyFlags$) != 0) {
            if ((dirtyFlags$ & 0x18L) != 0) {
                // With no view model the three listeners stay null, so the buttons below lose
                // their click handlers instead of keeping ones bound to an old model.
                if (viewModel != null) {
                    WithdrawClickListener viewModelLWithdrawViewAndroidViewViewOnClickListener1 = this.withdrawListener;
                    if (viewModelLWithdrawViewAndroidViewViewOnClickListener1 == null) {
                        viewModelLWithdrawViewAndroidViewViewOnClickListener1 = new WithdrawClickListener();
                        this.withdrawListener = viewModelLWithdrawViewAndroidViewViewOnClickListener1;
                    }
                    viewModelLWithdrawViewAndroidViewViewOnClickListener = viewModelLWithdrawViewAndroidViewViewOnClickListener1.bind(viewModel);
                    PayClickListener viewModelKPayViewAndroidViewViewOnClickListener1 = this.payListener;
                    if (viewModelKPayViewAndroidViewViewOnClickListener1 == null) {
                        viewModelKPayViewAndroidViewViewOnClickListener1 = new PayClickListener();
                        this.payListener = viewModelKPayViewAndroidViewViewOnClickListener1;
                    }
                    viewModelKPayViewAndroidViewViewOnClickListener = viewModelKPayViewAndroidViewViewOnClickListener1.bind(viewModel);
                    RechargeClickListener viewModelJRechargeViewAndroidViewViewOnClickListener1 = this.rechargeListener;
                    if (viewModelJRechargeViewAndroidViewViewOnClickListener1 == null) {
                        viewModelJRechargeViewAndroidViewViewOnClickListener1 = new RechargeClickListener();
                        this.rechargeListener = viewModelJRechargeViewAndroidViewViewOnClickListener1;
                    }
                    viewModelJRechargeViewAndroidViewViewOnClickListener = viewModelJRechargeViewAndroidViewViewOnClickListener1.bind(viewModel);
                }
            }
            if ((dirtyFlags$ & 0x19L) != 0) {
                if (viewModel != null) {
                    ViewModelTitle = viewModel.title;
                }
                // Called even when the field is null, so the registration for id 0 always follows
                // the current view model's field.
                updateRegistration(0, ViewModelTitle);

                if (ViewModelTitle != null) {
                    ViewModelTitleGet = ViewModelTitle.get();
                }
            }
            if ((dirtyFlags$ & 0x1aL) != 0) {
                if (viewModel != null) {
                    ViewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(1, ViewModelSubtitle);

                if (ViewModelSubtitle != null) {
                    ViewModelSubtitleGet = ViewModelSubtitle.get();
                }
            }
            if ((dirtyFlags$ & 0x1cL) != 0) {
                if (viewModel != null) {
                    ViewModelVisible = viewModel.visible;
                }
                updateRegistration(2, ViewModelVisible);

                if (ViewModelVisible != null) {
                    ViewModelVisibleGet = ViewModelVisible.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // visible value hides the withdraw button.
                boolean ViewModelVisibleGetBoolean = ViewDataBinding.safeUnbox(ViewModelVisibleGet);
                if ((dirtyFlags$ & 0x1cL) != 0) {
                    if (ViewModelVisibleGetBoolean) {
                        dirtyFlags$ |= 0x40L;
                    } else {
                        dirtyFlags$ |= 0x20L;
                    }
                }
                // Example: visible.set(true) makes onVisibleChanged set 0x4. The next pass then
                // matches only the 0x1c mask, so only withdrawButton changes, to VISIBLE, while
                // texts and listeners are left alone.
                ViewModelVisibleViewVISIBLEViewGONE = (ViewModelVisibleGetBoolean) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // Only a new view model or a full rebind touches click listeners; field changes never do.
        if ((dirtyFlags$ & 0x18L) != 0) {
            rechargeButton.setOnClickListener(viewModelJRechargeViewAndroidViewViewOnClickListener);
            this.payButton.setOnClickListener(viewModelKPayViewAndroidViewViewOnClickListener);
            this.withdrawButton.setOnClickListener(viewModelLWithdrawViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags$ & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, ViewModelSubtitleGet);
        }
        if ((dirtyFlags$ & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ViewModelTitleGet);
        }
        if ((dirtyFlags$ & 0x1cL) != 0) {
            this.withdrawButton.setVisibility(ViewModelVisibleViewVISIBLEViewGONE);
        }
    }

    public static class RechargeClickListener implements View.OnClickListener {
        public RedpaperViewModel viewModel;

        public RechargeClickListener bind(RedpaperViewModel value) {
            this.viewModel = value;
            // Returning null for a null value lets a missing view model clear the click listener
            // rather than install one with nothing to call.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on bind having stored a non-null view model, which executeBindings guarantees
            // before installing this listener.
            this.viewModel.onRechargeClick(view);
        }
    }

    public static class PayClickListener implements View.OnClickListener {
        public RedpaperViewModel viewModel;

        public PayClickListener bind(RedpaperViewModel value) {
            this.viewModel = value;
            // Same null rule as the recharge listener: no view model, no listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onPayClick(view);
        }
    }

    public static class WithdrawClickListener implements View.OnClickListener {
        public RedpaperViewModel viewModel;

        public WithdrawClickListener bind(RedpaperViewModel value) {
            this.viewModel = value;
            // Same null rule: a null view model yields no listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onWithdrawClick(view);
        }
    }
}
