package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * This class represents the view binding for the Wallet WithdrawDetail fragment.
 * It provides access to the views within the fragment's layout.
 */
public class WalletWithdrawDetailFragmentBinding extends WalletWithdrawDetailFragmentBindingBase {

    // Static fields to hold included layouts and views with IDs
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // Static block to initialize the sIncludes and sViewsWithIds fields
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_point1, 10);
        sViewsWithIds.put(R.id.iv_point2, 11);
        sViewsWithIds.put(R.id.iv_point3, 12);
        sViewsWithIds.put(R.id.v_line1, 13);
        sViewsWithIds.put(R.id.v_line2, 14);
        sViewsWithIds.put(R.id.tv_text1, 15);
        sViewsWithIds.put(R.id.tv_text2, 16);
        sViewsWithIds.put(R.id.tv_text3, 17);
        sViewsWithIds.put(R.id.v_divider, 18);
        sViewsWithIds.put(R.id.ll_infoContainer, 19);
        sViewsWithIds.put(R.id.tiv_bankIcon, 20);
    }

    // Root layout for the fragment
    @NonNull
    public final ConstraintLayout mRootLayout;

    // Fields to hold the bound views
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvBalance;

    // Dirty flags to keep track of pending bindings
    public long mDirtyFlags = -1L;

    /**
     * Constructor to initialize the view binding.
     *
     * @param bindingComponent Data binding component
     * @param view             Root view of the fragment
     */
    public WalletWithdrawDetailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor to initialize the view binding from the mapped views.
     *
     * @param bindingComponent Data binding component
     * @param view             Root view of the fragment
     * @param bindings         Bindings map
     */
    public WalletWithdrawDetailFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 9
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[19]
                , (TioImageView) bindings[20]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (View) bindings[18]
                , (View) bindings[13]
                , (View) bindings[14]
        );

        // Initialize the root layout
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);

        // Initialize the bound views
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[4];
        this.tvSubtitle.setTag(null);
        this.tvAmount = (TextView) bindings[5];
        this.tvAmount.setTag(null);
        this.tvStatus = (TextView) bindings[7];
        this.tvStatus.setTag(null);
        this.tvDate = (TextView) bindings[8];
        this.tvDate.setTag(null);
        this.tvBalance = (TextView) bindings[9];
        this.tvBalance.setTag(null);
        this.labelView.setTag(null);
        this.noteView.setTag(null);
        this.dateView.setTag(null);

        // Set the root tag
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Invalidate all data binding values.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Check if there are any pending bindings.
     *
     * @return true if there are pending bindings, false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Set the data binding variable with the given ID.
     *
     * @param variableId The ID of the variable to set
     * @param variable   The value of the variable to set
     * @return true if the variable is set, false otherwise
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WithdrawDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Set the data binding variable for the view model.
     *
     * @param viewModel The view model to bind
     */
    @Override
    public void setViewModel(@Nullable WithdrawDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a field in the view model changes.
     *
     * @param localFieldId The ID of the field that changed
     * @param object       The object that changed
     * @param fieldId      The ID of the field that changed
     * @return true if the change is handled, false otherwise
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelBank((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelBalance((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelNote((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // Callbacks for ObservableField<String> objects
    public final boolean onChangeViewModelTitle(ObservableField<String> observableField, int fieldId) {
        // Callback for ObservableField<String> object with title
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAmount(ObservableField<String> observableField, int fieldId) {
        // Callback for ObservableField<String> object with amount
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBank(ObservableField<String> observableField, int fieldId) {
        // Callback for ObservableField<String> object with bank
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSubtitle(ObservableField<String> observableField, int fieldId) {
        // Callback for ObservableField<String> object with subtitle
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStatus(ObservableField<String> observableField, int fieldId) {
        // Callback for ObservableField<String> object with status
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBalance(ObservableField<String> observableField, int fieldId) {
        // Callback for ObservableField<String> object with balance
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDate(ObservableField<String> observableField, int fieldId) {
        // Callback for ObservableField<String> object with date
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLabel(ObservableField<String> observableField, int fieldId) {
        // Callback for ObservableField<String> object with label
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelNote(ObservableField<String> observableField, int fieldId) {
        // Callback for ObservableField<String> object with note
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called when the data binding is executed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String ViewModelNote = null;
        String ViewModelTitle = null;
        String ViewModelStatus = null;
        String ViewModelBalance = null;
        String ViewModelDate = null;
        String ViewModelAmount = null;
        String ViewModelSubtitle = null;
        String ViewModelBank = null;
        String ViewModelLabel = null;
        WithdrawDetailViewModel ViewModel = this.mViewModel;

        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // Get the title from the view model
                ObservableField<String> ViewModelTitleObservableField = null;
                if (ViewModel != null) {
                    ViewModelTitleObservableField = ViewModel.title;
                }
                updateRegistration(0, ViewModelTitleObservableField);
                if (ViewModelTitleObservableField != null) {
                    ViewModelTitle = ViewModelTitleObservableField.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // Get the status from the view model
                ObservableField<String> ViewModelStatusObservableField = null;
                if (ViewModel != null) {
                    ViewModelStatusObservableField = ViewModel.status;
                }
                updateRegistration(1, ViewModelStatusObservableField);
                if (ViewModelStatusObservableField != null) {
                    ViewModelStatus = ViewModelStatusObservableField.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // Get the balance from the view model
                ObservableField<String> ViewModelBalanceObservableField = null;
                if (ViewModel != null) {
                    ViewModelBalanceObservableField = ViewModel.balance;
                }
                updateRegistration(2, ViewModelBalanceObservableField);
                if (ViewModelBalanceObservableField != null) {
                    ViewModelBalance = ViewModelBalanceObservableField.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // Get the date from the view model
                ObservableField<String> ViewModelDateObservableField = null;
                if (ViewModel != null) {
                    ViewModelDateObservableField = ViewModel.date;
                }
                updateRegistration(3, ViewModelDateObservableField);
                if (ViewModelDateObservableField != null) {
                    ViewModelDate = ViewModelDateObservableField.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // Get the amount from the view model
                ObservableField<String> ViewModelAmountObservableField = null;
                if (ViewModel != null) {
                    ViewModelAmountObservableField = ViewModel.amount;
                }
                updateRegistration(4, ViewModelAmountObservableField);
                if (ViewModelAmountObservableField != null) {
                    ViewModelAmount = ViewModelAmountObservableField.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // Get the subtitle from the view model
                ObservableField<String> ViewModelSubtitleObservableField = null;
                if (ViewModel != null) {
                    ViewModelSubtitleObservableField = ViewModel.subtitle;
                }
                updateRegistration(5, ViewModelSubtitleObservableField);
                if (ViewModelSubtitleObservableField != null) {
                    ViewModelSubtitle = ViewModelSubtitleObservableField.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // Get the bank from the view model
                ObservableField<String> ViewModelBankObservableField = null;
                if (ViewModel != null) {
                    ViewModelBankObservableField = ViewModel.bank;
                }
                updateRegistration(6, ViewModelBankObservableField);
                if (ViewModelBankObservableField != null) {
                    ViewModelBank = ViewModelBankObservableField.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // Get the label from the view model
                ObservableField<String> ViewModelLabelObservableField = null;
                if (ViewModel != null) {
                    ViewModelLabelObservableField = ViewModel.label;
                }
                updateRegistration(7, ViewModelLabelObservableField);
                if (ViewModelLabelObservableField != null) {
                    ViewModelLabel = ViewModelLabelObservableField.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                // Get the note from the view model
                ObservableField<String> ViewModelNoteObservableField = null;
                if (ViewModel != null) {
                    ViewModelNoteObservableField = ViewModel.note;
                }
                updateRegistration(8, ViewModelNoteObservableField);
                if (ViewModelNoteObservableField != null) {
                    ViewModelNote = ViewModelNoteObservableField.get();
                }
            }
        }

        if ((dirtyFlags & 0x601L) != 0) {
            // Set the title text
            TextViewBindingAdapter.setText(this.tvTitle, ViewModelTitle);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Set the subtitle text
            TextViewBindingAdapter.setText(this.tvSubtitle, ViewModelSubtitle);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Set the amount text
            TextViewBindingAdapter.setText(this.tvAmount, ViewModelAmount);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Set the status text
            TextViewBindingAdapter.setText(this.tvStatus, ViewModelStatus);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Set the bank text
            TextViewBindingAdapter.setText(this.tvDate, ViewModelBank);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Set the balance text
            TextViewBindingAdapter.setText(this.tvBalance, ViewModelBalance);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Set the label text
            TextViewBindingAdapter.setText(this.labelView, ViewModelLabel);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Set the note text
            TextViewBindingAdapter.setText(this.noteView, ViewModelNote);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Set the date text
            TextViewBindingAdapter.setText(this.dateView, ViewModelDate);
        }
    }
}
