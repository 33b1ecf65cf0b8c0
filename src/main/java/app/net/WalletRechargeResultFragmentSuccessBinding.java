package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortanex.wallet.R;

public class WalletRechargeResultFragmentSuccessBinding extends WalletRechargeResultBinding {

    // Views with IDs
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null; // No included layouts in this layout
    @Nullable
    public static final SparseIntArray sViewsWithIds; // Map of view IDs to binding indexes

    static {
        // Map the views with IDs to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_success, 3); // Map tv_success to binding index 3
        sViewsWithIds.put(R.id.tv_rmb, 4); // Map tv_rmb to binding index 4
    }

    // Root layout for this view binding
    @NonNull
    public final ConstraintLayout mRootLayout;

    // Click listener for this view binding
    public ClickListener mClickListener;

    // Dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    /**
     * Constructor for the WalletRechargeResultFragmentSuccessBinding class.
     * This constructor maps the bound views of the given root view.
     */
    public WalletRechargeResultFragmentSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Map the binding component to the view and its bindings
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor for the WalletRechargeResultFragmentSuccessBinding class.
     * This constructor is used to initialize the view bindings.
     */
    public WalletRechargeResultFragmentSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Call the superclass constructor with the binding component, view, and bindings
        super(bindingComponent, view, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );

        // Find the root layout and initialize it
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);

        // Set the root tag for this view binding
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Invalidate all the binding properties.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 4; }
        // Request a rebind to update the view with the new data
        requestRebind();
    }

    /**
     * Check if there are any pending bindings.
     *
     * @return true if there are pending bindings, false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (mDirtyFlags != 0) { return true; } return false; }
    }

    /**
     * Set the variable with the given ID to the given value.
     *
     * @return true if the variable was set successfully, false otherwise
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Set the view model variable
            setViewModel((RechargeSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Set the view model variable.
     */
    @Override
    public void setViewModel(@Nullable RechargeSuccessViewModel ViewModel) {
        // Set the view model variable
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notify the view model property changed
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Handle property changes.
     *
     * @return true if the property change was handled, false otherwise
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelText(ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Execute the bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Get the view model
        RechargeSuccessViewModel ViewModel = this.viewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelText = null;
        // Get the click listener
        ClickListener ViewModelOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (ViewModel != null) {
                    // Get the click listener for the view model
                    if (mClickListener == null) {
                        // Create a new click listener if it does not exist
                        mClickListener = new ClickListener();
                    }
                    ViewModelOnClickListener = mClickListener.withViewModel(ViewModel);
                }
            }
            ObservableField<java.lang.String> ViewModelTextObservableField = null;
            if (ViewModel != null) {
                ViewModelTextObservableField = ViewModel.text;
            }
            // Registers the field, or drops the registration when there is none
            updateRegistration(0, ViewModelTextObservableField);
            if (ViewModelTextObservableField != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelText = ViewModelTextObservableField.get();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {
            // Set the text of the text view
            TextViewBindingAdapter.setText(this.primaryText, androidxDatabindingViewDataBindingSafeUnboxViewModelText);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Set the click listener
            this.secondaryText.setOnClickListener(ViewModelOnClickListener);
        }
    }
    // Forwards clicks to the view model
    public static class ClickListener implements View.OnClickListener {
        public RechargeSuccessViewModel viewModel;

        public ClickListener withViewModel(RechargeSuccessViewModel view) {
            this.viewModel = view;
            return (view == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
}
