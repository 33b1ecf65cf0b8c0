/*
 * Binds a bank-card view model to a card layout with androidx data binding. Setting a view model,
 * or a change in one of its five observed string fields, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and rewrites only the
 * views whose masks match. Bits 0x1 to 0x10 are the amount, subtitle, code, title and hint fields,
 * 0x20 is the view model itself and 0x40 is a full refresh, so the two high bits appear in every
 * mask. Card clicks reach the view model through one reused CardClickListener.
 */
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

import com.lanrafen.newpay.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

public class BankCardBinding2 extends BankCardBindingBase2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the three views that have ids but are never written to slots 7 to 9 of the bindings
        // array; slots 0 to 6 hold the root and the views this class updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.ll_infoContainer, 8);
        sViewsWithIds.put(R.id.iv_bankIcon, 9);
    }
    /**
     * Created on the first bind with a non-null view model and then reused; later binds only
     * replace its view model reference.
     */
    public CardClickListener cardClickListener;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x40; it is read and
     * written only under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView bankNameView;

    public BankCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BankCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can register, matching local ids 0 to
        // 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (TioImageView) bindings[9]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.bankNameView = (TextView) bindings[2];
        this.bankNameView.setTag(null);
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        this.hintView.setTag(null);
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets flag 0x40, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x40 is in every mask in executeBindings, so any
            // bits already pending are covered anyway.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still unconsumed; executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false. A value of the wrong type
        // fails the cast.
        if (PayBindingIds.viewModel == variableId) {
            setViewModel((BankCardViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BankCardViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask, so the next pass re-reads and re-registers all five
            // fields from the new view model, or clears the views when it is null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(PayBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 amount, 1
        // subtitle, 2 code, 3 title, 4 hint.
        switch (localFieldId) {
            case 0 :
                return onChangeAmountField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitleField((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCodeField((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitleField((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHintField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAmountField(ObservableField<java.lang.String> AmountField, int fieldId) {
        // Only whole-object notifications (_all, which ObservableField.set sends) mark the field
        // dirty; any other property id returns false and causes no rebind.
        if (fieldId == PayBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleField(ObservableField<java.lang.String> SubtitleField, int fieldId) {
        if (fieldId == PayBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCodeField(ObservableField<java.lang.String> CodeField, int fieldId) {
        if (fieldId == PayBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleField(ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == PayBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintField(ObservableField<java.lang.String> HintField, int fieldId) {
        if (fieldId == PayBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives while
            // the views are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankCardViewModel2 viewModel = mViewModel;
        java.lang.String hintFieldJavaLangObjectNull = null;
        java.lang.String amountFieldJavaLangObjectNull;
        java.lang.String subtitleFieldJavaLangObjectNull;
        java.lang.String codeFieldJavaLangObjectNull;
        java.lang.String titleFieldJavaLangObjectNull;
        CardClickListener viewModelOnCard;

        // 0x7f covers all seven dirty bits; when none is set every value stays null and nothing
        // below is written.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<java.lang.String> amountField = viewModel != null ? viewModel.amountField : null;
                // Registering on each read moves the change listener to the current view model's
                // field, so a field from a replaced view model stops triggering rebinds.
                updateRegistration(0, amountField);
                amountFieldJavaLangObjectNull = amountField != null ? amountField.get() : null;
            } else {
                amountFieldJavaLangObjectNull = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<java.lang.String> subtitleField = viewModel != null ? viewModel.subtitleField : null;
                updateRegistration(1, subtitleField);
                subtitleFieldJavaLangObjectNull = subtitleField != null ? subtitleField.get() : null;
            } else {
                subtitleFieldJavaLangObjectNull = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<java.lang.String> codeField = viewModel != null ? viewModel.codeField : null;
                updateRegistration(2, codeField);
                codeFieldJavaLangObjectNull = codeField != null ? codeField.get() : null;
            } else {
                codeFieldJavaLangObjectNull = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<java.lang.String> titleField = viewModel != null ? viewModel.titleField : null;
                updateRegistration(3, titleField);
                titleFieldJavaLangObjectNull = titleField != null ? titleField.get() : null;
            } else {
                titleFieldJavaLangObjectNull = null;
            }
            // Example: after setViewModel the flags are 0x20, so the listener is bound to the new
            // view model. With a null view model the value is null and the card's click listener
            // is removed.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelOnCard = (((cardClickListener == null) ? (cardClickListener = new CardClickListener()) : cardClickListener).setViewModel(viewModel));
            } else {
                viewModelOnCard = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<java.lang.String> hintField = viewModel != null ? viewModel.hintField : null;
                updateRegistration(4, hintField);
                // hintFieldJavaLangObjectNull starts as null, so a missing hint field leaves the
                // hint view empty.
                if (hintField != null) {
                    hintFieldJavaLangObjectNull = hintField.get();
                }
            }
        } else {
            hintFieldJavaLangObjectNull = null;
            amountFieldJavaLangObjectNull = null;
            subtitleFieldJavaLangObjectNull = null;
            codeFieldJavaLangObjectNull = null;
            titleFieldJavaLangObjectNull = null;
            viewModelOnCard = null;
        }

        // Each view is written only when its own mask matches. Example: an amount change alone
        // gives flags 0x1, so only the 0x61 block runs and only amountView is rewritten.
        if ((dirtyFlags & 0x64L) != 0) {
            // The code field's text is shown in bankNameView.
            TextViewBindingAdapter.setText(this.bankNameView, codeFieldJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleFieldJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, amountFieldJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, hintFieldJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.cardView.setOnClickListener(viewModelOnCard);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleFieldJavaLangObjectNull);
        }
    }

    /**
     * Forwards card clicks to the view model's onCardClick. setViewModel returns null for a null
     * view model, so no listener is installed in that case.
     */
    public static class CardClickListener implements View.OnClickListener {
        public BankCardViewModel2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onCardClick(arg0);
        }
        public CardClickListener setViewModel(BankCardViewModel2 value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
}
