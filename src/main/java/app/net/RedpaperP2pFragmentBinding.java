/*
 * Keeps a fragment layout's views in step with a RedpaperP2pViewModel. Three edit texts are bound
 * both ways to the view model's string fields and two hints one way. A display shows a formatted
 * amount or a zero-amount string, and a confirm button is enabled only while the amount is
 * non-empty. Each source of change sets a bit in mDirtyFlags: a field change (0x1–0x10), a new
 * view model (0x20) or a full invalidation (0x40). executeBindings takes and clears those bits,
 * re-reads only the fields whose masks match and writes the results to the views.
 */
package app.net;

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

import com.lanrafen.newpay.R;

public class RedpaperP2pFragmentBinding extends DataBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding slots 6–14, views reached only by id; slots 0–5 hold the
     * root and the views written by executeBindings. sIncludes is null because no included layout
     * is mapped.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_red0, 6);
        sViewsWithIds.put(R.id.bg_red, 7);
        sViewsWithIds.put(R.id.bg_white, 8);
        sViewsWithIds.put(R.id.rl_money, 9);
        sViewsWithIds.put(R.id.tv_money, 10);
        sViewsWithIds.put(R.id.tv_yuan, 11);
        sViewsWithIds.put(R.id.rl_gift, 12);
        sViewsWithIds.put(R.id.tv_gift, 13);
        sViewsWithIds.put(R.id.tv_moneySymbol, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout mRootView;
    // listeners
    public ClickListenerImpl mClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener mMoneyInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.gift
            String viewModelGiftGet = TextViewBindingAdapter.getTextString(mGiftEditText);
            // The text read above is dropped without effect when no view model is set or its gift
            // field is null. The view model is read from mViewModel on every call, so a replaced
            // view model is picked up without reattaching this listener.
            RedpaperP2pViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelGift = viewModel.gift;
                if (viewModelGift != null) {
                    viewModelGift.set(viewModelGiftGet);
                }
            }
        }
    };
    public InverseBindingListener mGiftInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.money
            String viewModelMoneyEditTex = TextViewBindingAdapter.getTextString(mMoneyEditText);
            // Attached at 365 to mMoneyEditText; the amount typed there reaches viewModel.money,
            // whose change comes back as local field 0 (bit 0x1) and refreshes the display and the
            // confirm button.
            RedpaperP2pViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMoney = viewModel.money;
                if (viewModelMoney != null) {
                    viewModelMoney.set(viewModelMoneyEditTex);
                }
            }
        }
    };
    public InverseBindingListener mMoneySymbolInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.moneySymbol
            String viewModelMoneySymbolEdit = TextViewBindingAdapter.getTextString(mMoneySymbolEditText);
            // Attached at 367 to mMoneySymbolEditText; it writes nothing while the view model or
            // its field is null.
            RedpaperP2pViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMoneySymbol = viewModel.moneySymbol;
                if (viewModelMoneySymbol != null) {
                    viewModelMoneySymbol.set(viewModelMoneySymbolEdit);
                }
            }
        }
    };

    public RedpaperP2pFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 15 slots, one for each index 0–14 read by the next constructor,
        // with slots 6–14 filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public RedpaperP2pFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable field ids, 0–4, used by updateRegistration and
        // onFieldChange. Each slot is cast to a fixed view type, so a slot holding another type
        // fails here with ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mGiftEditText.setTag(null);
        this.mMoneyEditText.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mMoneyDisplay.setTag(null);
        this.mConfirmButton.setTag(null);
        this.mMoneySymbolEditText.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, replacing the all-ones starting value of mDirtyFlags; the first
        // executeBindings pass then binds every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 falls inside every mask tested in
                // executeBindings, so it alone rebinds all views, and any earlier bits would add
                // nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left since the last executeBindings counts as pending; executeBindings
            // zeroes the field at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; for any other id nothing changes, and false tells the
        // caller this layout has no such variable.
        if (NewpayBR.viewModel == variableId) {
            setViewModel((RedpaperP2pViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RedpaperP2pViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 sits in every field mask (0x60–0x70) but is not bit 0x40. A new view model
            // therefore re-reads every field and the click handler without attaching the text
            // watchers again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(NewpayBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number given to updateRegistration in executeBindings: 0 money, 1
        // gift, 2 moneySymbol, 3 moneyHint, 4 giftHint. Any other id, or a false from a handler,
        // means nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMoneyGet((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGift((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGiftHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMoneyHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 stands for local field 0, the money field, whose mask 0x61 drives the amount text,
     * the display and the confirm button.
     */
    public final boolean onChangeViewModelMoneyGet(androidx.databinding.ObservableField<java.lang.String> ViewModelMoneyGet, int fieldId) {
        // A bit is set only for a whole-value change, which ObservableField.set reports as _all;
        // any other field id returns false and leaves the flags alone.
        if (fieldId == NewpayBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 stands for local field 1, the gift field, whose text is rebound under mask 0x62.
     */
    public final boolean onChangeViewModelMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelMoney, int fieldId) {
        if (fieldId == NewpayBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 stands for local field 2, the moneySymbol field, re-read under mask 0x64.
     */
    public final boolean onChangeViewModelGift(androidx.databinding.ObservableField<java.lang.String> ViewModelGift, int fieldId) {
        if (fieldId == NewpayBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 stands for local field 3, the moneyHint field, applied under mask 0x68.
     */
    public final boolean onChangeViewModelGiftHint(androidx.databinding.ObservableField<java.lang.String> ViewModelGiftHint, int fieldId) {
        if (fieldId == NewpayBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 stands for local field 4, the giftHint field, applied under mask 0x70.
     */
    public final boolean onChangeViewModelMoneyHint(androidx.databinding.ObservableField<java.lang.String> ViewModelMoneyHint, int fieldId) {
        if (fieldId == NewpayBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when a block below is skipped; each value is written to a view only
        // under the same mask that computed it.
        ClickListenerImpl viewModelClickHandler = null;
        java.lang.String moneyFormatterFormatMoneyViewModelMoneyGet = null;
        boolean viewModelMoneyGetJavaLangObjectNull = false;
        java.lang.String viewModelMoneyHintGet = null;
        java.lang.String viewModelMoneySymbolGet = null;
        java.lang.String viewModelMoneyGet = null;
        float viewModelMoneyGetViewModelMoneyGet0f31f = 0;
        java.lang.String viewModelGiftHintGet = null;
        java.lang.String viewModelGiftGet = null;
        RedpaperP2pViewModel viewModel = mViewModel;
        boolean viewModelMoneyGetViewModelMoneyGet31 = false;
        java.lang.String viewModelMoneyGetViewModelMoneyGetGetEmpty = null;

        // 0x7f covers bits 0x1–0x40, every source of change; the derived bits from 0x80 up are set
        // only inside this block.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {
                        // read viewModel.money.get()
                        ObservableField<String> viewModelMoney = ((viewModel != null) ? viewModel.money : null);
                        // Registers field 0 so later set() calls return as onFieldChange(0, ...);
                        // passing null drops any earlier registration for that id.
                        updateRegistration(0, viewModelMoney);
                        viewModelMoneyGet = ((viewModelMoney != null) ? viewModelMoney.get() : null);
                        // read TextUtils.isEmpty(viewModel.money.get())
                        viewModelMoneyGetJavaLangObjectNull = android.text.TextUtils.isEmpty(viewModelMoneyGet);
                    if((dirtyFlags & 0x61L) != 0) {
                        // Chooses the display branch with a derived bit: 0x80 only when money has
                        // text, so the formatter at 348 never sees an empty or null amount.
                        if(viewModelMoneyGetJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // read !TextUtils.isEmpty(viewModel.money.get())
                        viewModelMoneyGetViewModelMoneyGet31 = !viewModelMoneyGetJavaLangObjectNull;
                    // read TextUtils.isEmpty(viewModel.money.get()) ? 0.3f : 1.0f
                    viewModelMoneyGetViewModelMoneyGet0f31f = viewModelMoneyGetJavaLangObjectNull ? 0.3f : 1.0f;
                }

                if ((dirtyFlags & 0x62L) != 0) {
                        // read viewModel.gift.get()
                        ObservableField<String> viewModelGift = ((viewModel != null) ? viewModel.gift : null);
                        updateRegistration(1, viewModelGift);
                        viewModelGiftGet = ((viewModelGift != null) ? viewModelGift.get() : null);
                }

                // Needs a non-null view model; otherwise viewModelClickHandler stays null and 382
                // removes the confirm button's listener. One ClickListenerImpl is reused and
                // pointed at the current view model.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                        // read click listener bound to viewModel
                        if (mClickListener == null) {
                            mClickListener = new ClickListenerImpl();
                        }
                        viewModelClickHandler = mClickListener.setValue(viewModel);
                }

                if ((dirtyFlags & 0x64L) != 0) {
                        // read viewModel.moneySymbol.get()
                        ObservableField<String> viewModelMoneySymbol = ((viewModel != null) ? viewModel.moneySymbol : null);
                        updateRegistration(2, viewModelMoneySymbol);
                        viewModelMoneySymbolGet = ((viewModelMoneySymbol != null) ? viewModelMoneySymbol.get() : null);
                }

                if ((dirtyFlags & 0x68L) != 0) {
                        // read viewModel.moneyHint.get()
                        ObservableField<String> viewModelMoneyHint = ((viewModel != null) ? viewModel.moneyHint : null);
                        updateRegistration(3, viewModelMoneyHint);
                        viewModelMoneyHintGet = ((viewModelMoneyHint != null) ? viewModelMoneyHint.get() : null);
                }

                if ((dirtyFlags & 0x70L) != 0) {
                        // read viewModel.giftHint.get()
                        ObservableField<String> viewModelGiftHint = ((viewModel != null) ? viewModel.giftHint : null);
                        updateRegistration(4, viewModelGiftHint);
                        viewModelGiftHintGet = ((viewModelGiftHint != null) ? viewModelGiftHint.get() : null);
                }
        }

        // Runs only when money was non-empty in this pass.
        if ((dirtyFlags & 0x80L) != 0) {
                // read MoneyFormatter.formatMoney(viewModel.money.get())
                moneyFormatterFormatMoneyViewModelMoneyGet = MoneyFormatter.formatMoney(viewModelMoneyGet);
        }

        // Empty or null money shows the zero_money string resource; anything else shows the
        // formatted text from 348.
        if ((dirtyFlags & 0x61L) != 0) {
                // read TextUtils.isEmpty(viewModel.money.get()) ? (mMoneyDisplay.getResources().getString(R.string.zero_money)) : (MoneyFormatter.formatMoney(viewModel.money.get()))
                viewModelMoneyGetViewModelMoneyGetGetEmpty = viewModelMoneyGetJavaLangObjectNull ? mMoneyDisplay.getResources().getString(com.lanrafen.newpay.R.string.zero_money) : moneyFormatterFormatMoneyViewModelMoneyGet;
        }

        if ((dirtyFlags & 0x70L) != 0) {
            this.mGiftEditText.setHint(viewModelGiftHintGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // A value typed by the user and sent back by an inverse listener therefore does not
            // reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mGiftEditText, viewModelGiftGet);
        }
        // Watchers are attached only on a full invalidation. mGiftEditText feeds viewModel.gift,
        // mMoneyEditText feeds viewModel.money, and mMoneySymbolEditText feeds
        // viewModel.moneySymbol.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mGiftEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mMoneyInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mMoneyEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mGiftInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mMoneySymbolEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mMoneySymbolInputListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mMoneyEditText.setHint(viewModelMoneyHintGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMoneyEditText, viewModelMoneyGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMoneyDisplay, viewModelMoneyGetViewModelMoneyGetGetEmpty);
            // Example: money "" or null gives a disabled button at alpha 0.3 and the zero_money
            // text; money "25" enables it at alpha 1.0 and shows MoneyFormatter.formatMoney("25").
            this.mConfirmButton.setEnabled(viewModelMoneyGetViewModelMoneyGet31);
            // View.setAlpha exists from API level 11, so older builds keep full opacity and show
            // only the disabled state.
            if(getBuildSdkInt() >= 11) {
                this.mConfirmButton.setAlpha(viewModelMoneyGetViewModelMoneyGet0f31f);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mConfirmButton.setOnClickListener(viewModelClickHandler);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The symbol text is pushed only when bit 0x4, 0x20 or 0x40 was pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMoneySymbolEditText, viewModelMoneySymbolGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the view model that receives confirm clicks; set again on each pass where bit 0x20
         * or 0x40 was pending and a view model is present.
         */
        public RedpaperP2pViewModel value;

        /**
         * Returning null for a null model lets the caller clear the click listener instead of
         * installing one with no target.
         */
        public ClickListenerImpl setValue(RedpaperP2pViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null here because the binding installs this listener only after
            // setValue returned this.
            this.value.onConfirmClick(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.money
        flag 1 (0x2L): viewModel.gift
        flag 2 (0x4L): viewModel.moneySymbol
        flag 3 (0x8L): viewModel.moneyHint
        flag 4 (0x10L): viewModel.giftHint
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): money is not empty, formatted amount is shown
        flag 8 (0x100L): money is empty, zero amount is shown
    flag mapping end*/
}
