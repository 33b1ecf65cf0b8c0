/*
 * Binds a payment amount form to a PayAmountViewModel: three text inputs with hints, a unit label
 * and a text view that acts as the submit control, whose enabled state and transparency follow the
 * inputs. Field callbacks, setViewModel and invalidateAll set bits in mDirtyFlags. executeBindings
 * copies and clears those bits under the lock, re-reads and re-registers only the fields whose
 * masks match, and updates only the matching views. Inverse listeners write typed text back into
 * the amount, money and gift fields, which sets bits again and triggers another pass.
 */
package app.net;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

public class PayAmountBinding extends FragmentRedPaperSingleBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 15 of the 16-slot bindings array are the views located by id; slots 0 to 5 hold
     * the root and the views executeBindings updates.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_white, 6);
        sViewsWithIds.put(R.id.rl_money, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.tv_yuan, 9);
        sViewsWithIds.put(R.id.rl_amount, 10);
        sViewsWithIds.put(R.id.tv_amount, 11);
        sViewsWithIds.put(R.id.tv_ge, 12);
        sViewsWithIds.put(R.id.rl_gift, 13);
        sViewsWithIds.put(R.id.tv_gift, 14);
        sViewsWithIds.put(R.id.tv_moneySymbol, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    public PayAmountClickListener clickListener;
    // Inverse Binding Event Handlers

        public InverseBindingListener amountListener = new InverseBindingListener() {
            // Attached to the first input during a full refresh; each text change copies that
            // input's text into viewModel.amount, using the model held at that moment, and drops
            // it when there is no model or field.
            @Override
            public void onChange() {
                // Inverse of viewModel.amount.set(text)
                String text = TextViewBindingAdapter.getTextString(firstEditText);
                PayAmountViewModel viewModel = PayAmountBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelAmount = viewModel.amount;
                    if (viewModelAmount != null) {
                        viewModelAmount.set(text);
                    }
                }
            }
        };
        public InverseBindingListener moneyListener = new InverseBindingListener() {
            // Same pattern: the third input's text goes to viewModel.money.
            @Override
            public void onChange() {
                // Inverse of viewModel.money.set(text)
                String text = TextViewBindingAdapter.getTextString(thirdEditText);
                PayAmountViewModel viewModel = PayAmountBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelMoney = viewModel.money;
                    if (viewModelMoney != null) {
                        viewModelMoney.set(text);
                    }
                }
            }
        };
        public InverseBindingListener giftListener = new InverseBindingListener() {
            // Same pattern: the second input's text goes to viewModel.gift.
            @Override
            public void onChange() {
                // Inverse of viewModel.gift.set(text)
                String text = TextViewBindingAdapter.getTextString(secondEditText);
                PayAmountViewModel viewModel = PayAmountBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelGift = viewModel.gift;
                    if (viewModelGift != null) {
                        viewModelGift.set(text);
                    }
                }
            }
        };

    /**
     * Bits: 0x1 gift, 0x2 amount hint, 0x4 gift hint, 0x8 amount, 0x10 money, 0x20 unit, 0x40
     * money hint, 0x80 model replaced, 0x100 full refresh; 0x200 and above are set only on the
     * local copy inside executeBindings. The start value -1 lasts until the constructor's
     * invalidateAll sets 0x100.
     */
    public long mDirtyFlags = -1L;

    public PayAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) 
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public PayAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldIds 0 to 6 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 7
            , (View) bindings[6], (EditText) bindings[2]
            , (EditText) bindings[3], (EditText) bindings[1]
            , (RelativeLayout) bindings[10], (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[7], (TextView) bindings[11]
            , (TextView) bindings[12], (TextView) bindings[14]
            , (TextView) bindings[8], (TextView) bindings[4]
            , (TextView) bindings[15], (TextView) bindings[5]
            , (TextView) bindings[9]);
        this.firstEditText.setTag(null);
        this.thirdEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTextView.setTag(null);
        this.firstTextView.setTag(null);
        setRootTag(root);
        // Must run after every view field is assigned; it sets the full-refresh bit and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every field mask in executeBindings contains 0x100, so this single bit forces
                // every read, every view update and the text watcher setup.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BankBR.viewModel is handled; other ids return false and change nothing.
        if (BankBR.viewModel == variableId) {
            setViewModel((PayAmountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PayAmountViewModel ViewModel) {
        // Set before the bit so the pass reads the new model; 0x80 lies in every field mask, so
        // all fields are re-read and re-registered and the click adapter re-pointed, while the
        // watchers stay as attached.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BankBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot executeBindings registered each field under: 0 gift, 1 amount
        // hint, 2 gift hint, 3 amount, 4 money, 5 unit, 6 money hint. Each handler sets bit 1
        // shifted left by its slot, and only for a whole-object change (BankBR._all).
        switch (localFieldId) {
            case 0 :
                return onPriceFieldChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onHintFieldChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSubtitleFieldChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onInputFieldChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onTitleFieldChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onAmountFieldChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onUnitFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the gift; bit 0x1 refreshes the second input's text (0x181) and the submit
     * state (0x189).
     */
    public final boolean onPriceFieldChanged(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the amount hint: its bit only updates the first input's hint.
     */
    public final boolean onHintFieldChanged(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the gift hint, shown on the second input.
     */
    public final boolean onSubtitleFieldChanged(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the amount; bit 0x8 refreshes the first input's text and, since 0x189 contains
     * it, the submit state.
     */
    public final boolean onInputFieldChanged(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the money field shown in the third input.
     */
    public final boolean onTitleFieldChanged(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the unit text shown by the second text view.
     */
    public final boolean onAmountFieldChanged(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the hint of the third input.
     */
    public final boolean onUnitFieldChanged(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copied and cleared under the lock so a change arriving mid-pass sets a fresh bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PayAmountViewModel viewModel = this.viewModel;
        String viewModelGiftGet;
        boolean giftEmpty;
        PayAmountClickListener viewModelClickListener;
        String viewModelAmountHintGet;
        String viewModelGiftHintGet;
        ObservableField<String> viewModelAmount;
        String viewModelMoneyGet;
        String viewModelUnitGet;
        String viewModelMoneyHintGet;
        String viewModelAmountGet;
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x189: the gift is read for its own bit or the amount bit, because the submit state
            // depends on both.
            long giftFlags = dirtyFlags & 0x189L;
            if (giftFlags != 0L) {
                ObservableField<String> viewModelGift;
                if (viewModel != null) {
                    viewModelGift = viewModel.gift;
                } else {
                    viewModelGift = null;
                }
                updateRegistration(0, viewModelGift);
                if (viewModelGift != null) {
                    viewModelGiftGet = viewModelGift.get();
                } else {
                    viewModelGiftGet = null;
                }
                giftEmpty = TextUtils.isEmpty(viewModelGiftGet);
                if (giftFlags != 0L) {
                    // Recorded as 0x400 (gift empty) or 0x200 (gift present); only 0x200 leads to
                    // the amount check below.
                    if (giftEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                viewModelGiftGet = null;
                giftEmpty = false;
            }
            // The click adapter is refreshed only for a new model or a full refresh; a null model
            // leaves it null, which removes the click handler.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                PayAmountClickListener clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new PayAmountClickListener();
                    this.clickListener = clickListener;
                }
                // setValue returns null for a null model, otherwise the cached instance pointing
                // at it.
                viewModelClickListener = clickListener.setValue(viewModel);
            } else {
                viewModelClickListener = null;
            }
            // Each remaining field is read under its own bit plus 0x180; updateRegistration runs
            // even for a null field so its slot drops any field from a previous model.
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField<String> viewModelAmountHint;
                if (viewModel != null) {
                    viewModelAmountHint = viewModel.amountHint;
                } else {
                    viewModelAmountHint = null;
                }
                updateRegistration(1, viewModelAmountHint);
                if (viewModelAmountHint != null) {
                    viewModelAmountHintGet = viewModelAmountHint.get();
                } else {
                    viewModelAmountHintGet = null;
                }
            } else {
                viewModelAmountHintGet = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableField<String> viewModelGiftHint;
                if (viewModel != null) {
                    viewModelGiftHint = viewModel.giftHint;
                } else {
                    viewModelGiftHint = null;
                }
                updateRegistration(2, viewModelGiftHint);
                if (viewModelGiftHint != null) {
                    viewModelGiftHintGet = viewModelGiftHint.get();
                } else {
                    viewModelGiftHintGet = null;
                }
            } else {
                viewModelGiftHintGet = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                if (viewModel != null) {
                    viewModelAmount = viewModel.amount;
                } else {
                    viewModelAmount = null;
                }
                updateRegistration(3, viewModelAmount);
                if (viewModelAmount != null) {
                    viewModelAmountGet = viewModelAmount.get();
                } else {
                    viewModelAmountGet = null;
                }
            } else {
                viewModelAmount = null;
                viewModelAmountGet = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableField<String> viewModelMoney;
                if (viewModel != null) {
                    viewModelMoney = viewModel.money;
                } else {
                    viewModelMoney = null;
                }
                updateRegistration(4, viewModelMoney);
                if (viewModelMoney != null) {
                    viewModelMoneyGet = viewModelMoney.get();
                } else {
                    viewModelMoneyGet = null;
                }
            } else {
                viewModelMoneyGet = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableField<String> viewModelUnit;
                if (viewModel != null) {
                    viewModelUnit = viewModel.unit;
                } else {
                    viewModelUnit = null;
                }
                updateRegistration(5, viewModelUnit);
                if (viewModelUnit != null) {
                    viewModelUnitGet = viewModelUnit.get();
                } else {
                    viewModelUnitGet = null;
                }
            } else {
                viewModelUnitGet = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableField<String> viewModelMoneyHint;
                if (viewModel != null) {
                    viewModelMoneyHint = viewModel.moneyHint;
                } else {
                    viewModelMoneyHint = null;
                }
                updateRegistration(6, viewModelMoneyHint);
                if (viewModelMoneyHint != null) {
                    viewModelMoneyHintGet = viewModelMoneyHint.get();
                } else {
                    viewModelMoneyHintGet = null;
                }
            } else {
                viewModelMoneyHintGet = null;
            }
        } else {
            viewModelMoneyHintGet = null;
            viewModelGiftGet = null;
            giftEmpty = false;
            viewModelGiftHintGet = null;
            viewModelClickListener = null;
            viewModelMoneyGet = null;
            viewModelUnitGet = null;
            viewModelAmountHintGet = null;
            viewModelAmount = null;
            viewModelAmountGet = null;
        }
        boolean submitDisabled;
        // 0x200: the gift is not empty, so the amount decides the submit state
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                viewModelAmount = viewModel.amount;
            }
            // The amount is fetched here even when its own step was skipped, as on a gift-only
            // change, because submit needs it.
            updateRegistration(3, viewModelAmount);
            if (viewModelAmount != null) {
                viewModelAmountGet = viewModelAmount.get();
            }
            // An empty or null amount disables submit even with the gift present.
            submitDisabled = TextUtils.isEmpty(viewModelAmountGet);
        } else {
            submitDisabled = false;
        }
        // Submit is enabled only when gift and amount both hold text. Example: dirty 0x8 after the
        // amount is cleared while the gift holds "5": the gift read finds text and sets 0x200, the
        // 0x200 step reads an empty amount so submitDisabled is true, and the first text view gets
        // alpha 0.3 and is disabled; typing "1" afterwards gives alpha 1.0 and enables it.
        long submitFlags = dirtyFlags & 0x189L;
        float submitAlpha;
        boolean submitEnabled;
        if (submitFlags != 0L) {
            if (giftEmpty) {
                submitDisabled = true;
            }
            if (submitFlags != 0L) {
                // Records the outcome in the local flags as 0x1000 (disabled) or 0x800 (enabled).
                dirtyFlags |= submitDisabled ? 4096L : 2048L;
            }
            submitAlpha = submitDisabled ? 0.3F : 1.0F;
            submitEnabled = !submitDisabled;
        } else {
            // These defaults are never applied: the alpha and enabled updates below test the same
            // 0x189 mask.
            submitEnabled = false;
            submitAlpha = 0.0F;
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // The first input takes the amount hint here; its text follows amount under 0x188.
            this.firstEditText.setHint(viewModelAmountHintGet);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.firstEditText, viewModelAmountGet);
        }
        // Watchers are attached only on a full refresh; they read the model when they fire, so a
        // later setViewModel needs no re-attach.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null
                    , amountListener);
                TextViewBindingAdapter.setTextWatcher(this.thirdEditText, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null
                    , moneyListener);
                TextViewBindingAdapter.setTextWatcher(this.secondEditText, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null
                    , giftListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // The third input shows the money hint and, under 0x190, the money text.
            this.thirdEditText.setHint(viewModelMoneyHintGet);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdEditText, viewModelMoneyGet);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // The second input shows the gift hint and, under 0x181, the gift text.
            this.secondEditText.setHint(viewModelGiftHintGet);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.secondEditText, viewModelGiftGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // The unit text goes to the second text view.
            TextViewBindingAdapter.setText(this.secondTextView, viewModelUnitGet);
        }
        if ((dirtyFlags & 0x189L) != 0L) {
            // View.setAlpha exists from API 11, so older builds only get the enabled state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.firstTextView.setAlpha(submitAlpha);
            }
            this.firstTextView.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // A null model gives a null listener here, removing the click handler.
            this.firstTextView.setOnClickListener(viewModelClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PayAmountClickListener implements android.view.View.OnClickListener{
        public PayAmountViewModel value;
        public PayAmountClickListener setValue(PayAmountViewModel viewModel) {
            this.value = viewModel;
            // Returns null for a null model so no handler is installed whose onClick would
            // dereference null.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the model's onSubmitClick.
            this.value.onSubmitClick(view);
        }
    }
}
