/*
 * Binds a three-input login form to LoginViewModel2 with two-way androidx data binding. Each edit
 * text writes its text back to a view model field through an inverse listener, and view model
 * changes set bits in mDirtyFlags that executeBindings uses to refresh texts, click listeners and
 * enabled states. Bits: 0x1 thirdText, 0x2 firstText, 0x4 secondText, 0x8 agreed, 0x10 view model,
 * 0x20 full refresh. Bits 0x40 to 0x800 are set only inside executeBindings to record which branch
 * a condition took. The login button calls onSecondClick, and the register view calls
 * onFirstClick.
 */
package app.net;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lanrafen.account.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.qmui.TioShadowLayout;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public class LoginFormBinding extends LoginFormBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but are never written take slots 6 to 13; slots 0 to 5 hold the
        // root, the three edit texts, a text view and the login button.
        sViewsWithIds.put(R.id.statusBar, 6);
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.tv_logo, 8);
        sViewsWithIds.put(R.id.tv_tip, 9);
        sViewsWithIds.put(R.id.ll_phone, 10);
        sViewsWithIds.put(R.id.ll_code, 11);
        sViewsWithIds.put(R.id.ll_pwd, 12);
        sViewsWithIds.put(R.id.ll_ok, 13);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final QMUIRoundButton loginButton;
    /**
     * Both click listeners are created on the first bind with a non-null view model and then
     * reused.
     */
    public SecondClickListener secondClickListener;
    public FirstClickListener firstClickListener;
    /**
     * Two-way path for the first input: on a text change, the current text is copied into
     * viewModel.firstText, and nothing happens if the view model or that field is null. The set
     * then triggers onFieldChange and a rebind, and setText finds the same text and leaves the
     * view alone.
     */
    public InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstText.get()
            //         is viewModel.firstText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstEditText);
            LoginViewModel2 viewModel = mViewModel;
            boolean viewModelFJavaLangObjectNull = false;
            viewModelFJavaLangObjectNull = (viewModel) != (null);
            ObservableField<java.lang.String> viewModelF = null;
            boolean viewModelFJavaLangObjectNull_1 = false;
            if (viewModelFJavaLangObjectNull) {




                viewModelF = viewModel.firstText;

                viewModelFJavaLangObjectNull_1 = (viewModelF) != (null);
                if (viewModelFJavaLangObjectNull_1) {




                    viewModelF.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as firstInputListener, but copies secondEditText into viewModel.secondText.
     */
    public InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.secondText.get()
            //         is viewModel.secondText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondEditText);
            LoginViewModel2 viewModel = mViewModel;
            boolean viewModelEJavaLangObjectNull = false;
            viewModelEJavaLangObjectNull = (viewModel) != (null);
            ObservableField<java.lang.String> viewModelE = null;
            boolean viewModelEJavaLangObjectNull_1 = false;
            if (viewModelEJavaLangObjectNull) {




                viewModelE = viewModel.secondText;

                viewModelEJavaLangObjectNull_1 = (viewModelE) != (null);
                if (viewModelEJavaLangObjectNull_1) {




                    viewModelE.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as firstInputListener, but copies thirdEditText into viewModel.thirdText.
     */
    public InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.thirdText.get()
            //         is viewModel.thirdText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdEditText);
            LoginViewModel2 viewModel = mViewModel;
            boolean viewModelGJavaLangObjectNull = false;
            viewModelGJavaLangObjectNull = (viewModel) != (null);
            ObservableField<java.lang.String> viewModelG = null;
            boolean viewModelGJavaLangObjectNull_1 = false;
            if (viewModelGJavaLangObjectNull) {




                viewModelG = viewModel.thirdText;

                viewModelGJavaLangObjectNull_1 = (viewModelG) != (null);
                if (viewModelGJavaLangObjectNull_1) {




                    viewModelG.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LoginFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields, matching local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (TioEditText) bindings[2]
                , (TioEditText) bindings[1]
                , (TioEditText) bindings[4]
                , (TioShadowLayout) bindings[11]
                , (TioShadowLayout) bindings[13]
                , (TioShadowLayout) bindings[10]
                , (TioShadowLayout) bindings[12]
                , (FrameLayout) bindings[6]
                , (WtTitleBar) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
        );
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.thirdEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton = (QMUIRoundButton) bindings[5];
        this.loginButton.setTag(null);
        this.registerView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x20, so the first pass also attaches the three inverse text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask and is the only bit that attaches the text watchers, so they
            // are attached only on a full refresh.
            mDirtyFlags = 0x20L;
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
        // Only the viewModel id is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (AccountBindingIds.viewModel == variableId) {
            setViewModel((LoginViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask except the watcher one, so a new view model refreshes all
            // texts, listeners and enabled states without attaching the watchers again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(AccountBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered to thirdText and slot 1 to firstText. So a thirdText change arrives
        // as id 0 and sets 0x1 through onChangeFirstField, and the 0x31 mask then sends it to
        // thirdEditText.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSecondField((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeThirdField((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAgreedField((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstField(ObservableField<java.lang.String> FirstField, int fieldId) {
        // Only _all notifications, which ObservableField.set sends, mark a field dirty; other
        // property ids return false.
        if (fieldId == AccountBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondField(ObservableField<java.lang.String> SecondField, int fieldId) {
        if (fieldId == AccountBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdField(ObservableField<java.lang.String> ThirdField, int fieldId) {
        if (fieldId == AccountBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matters only for the register view, through the 0x3c mask.
     */
    public final boolean onChangeAgreedField(ObservableField<java.lang.Boolean> AgreedField, int fieldId) {
        if (fieldId == AccountBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so changes made during the pass
            // set new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel2 viewModel = mViewModel;
        SecondClickListener viewModelSecondClick;
        FirstClickListener viewModelFirstClick;
        ObservableField<java.lang.String> thirdG;
        java.lang.String thirdJavaLangObjectNull;
        ObservableField<java.lang.String> firstF;
        java.lang.String firstFJavaLangObjectNull;
        java.lang.String secondJavaLangObjectNull;
        boolean secondNotEmpty;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Click listeners are recomputed only for a view model change or a full refresh;
            // otherwise the 0x30 block below is skipped and the current listeners stay.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelSecondClick = (((secondClickListener == null) ? (secondClickListener = new SecondClickListener()) : secondClickListener).setViewModel(viewModel));
                viewModelFirstClick = (((firstClickListener == null) ? (firstClickListener = new FirstClickListener()) : firstClickListener).setViewModel(viewModel));
            } else {
                viewModelSecondClick = null;
                viewModelFirstClick = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                thirdG = viewModel != null ? viewModel.thirdText : null;
                updateRegistration(0, thirdG);
                thirdJavaLangObjectNull = thirdG != null ? thirdG.get() : null;
            } else {
                thirdG = null;
                thirdJavaLangObjectNull = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                firstF = viewModel != null ? viewModel.firstText : null;
                updateRegistration(1, firstF);
                firstFJavaLangObjectNull = firstF != null ? firstF.get() : null;
            } else {
                firstF = null;
                firstFJavaLangObjectNull = null;
            }
            // secondText is read and registered on every pass with any dirty bit, because both
            // enabled states depend on it.
            ObservableField<java.lang.String> secondE = viewModel != null ? viewModel.secondText : null;
            updateRegistration(2, secondE);
            secondJavaLangObjectNull = secondE != null ? secondE.get() : null;
            secondNotEmpty = !TextUtils.isEmpty(secondJavaLangObjectNull);
            // Records secondNotEmpty as 0x80 (true) or 0x40 (false) when the register view needs
            // recomputing; only 0x80 leads to reading agreed.
            if ((dirtyFlags & 0x3cL) != 0) {
                if (secondNotEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // In the same way records 0x800 or 0x400 for the login path; only 0x800 leads to
            // reading firstText below.
            if ((dirtyFlags & 0x37L) != 0) {
                if (secondNotEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            viewModelSecondClick = null;
            viewModelFirstClick = null;
            secondJavaLangObjectNull = null;
            secondNotEmpty = false;
            firstF = null;
            firstFJavaLangObjectNull = null;
            thirdG = null;
            thirdJavaLangObjectNull = null;
        }
        boolean firstNotEmpty;
        // Reads firstText again, even when the 0x32 block skipped it, e.g. when only secondText
        // changed.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                firstF = viewModel.firstText;
            }
            updateRegistration(1, firstF);
            if (firstF != null) {
                firstFJavaLangObjectNull = firstF.get();
            }
            firstNotEmpty = !TextUtils.isEmpty(firstFJavaLangObjectNull);
        } else {
            firstNotEmpty = false;
        }
        boolean registerEnabled;
        if ((dirtyFlags & 0x80L) != 0) {
            ObservableField<java.lang.Boolean> agreedH = viewModel != null ? viewModel.agreed : null;
            updateRegistration(3, agreedH);
            // safeUnbox turns a null agreed into false, so a missing or null agreed value, once
            // negated, allows registering.
            registerEnabled = !ViewDataBinding.safeUnbox(agreedH != null ? agreedH.get() : null);
        } else {
            registerEnabled = false;
        }
        // Net effect: the register view is enabled only when secondText is non-empty and agreed
        // unboxes to false. For example, second "x" with agreed null gives true; with agreed true
        // it gives false.
        if ((dirtyFlags & 0x3cL) == 0 || !secondNotEmpty) {
            registerEnabled = false;
        }
        // Chains the login conditions: firstNotEmpty is forced false when secondText is empty, and
        // 0x200 is set only when both are filled, so thirdText is read only in that case.
        if ((dirtyFlags & 0x37L) != 0) {
            if (!secondNotEmpty) {
                firstNotEmpty = false;
            }
            if (firstNotEmpty) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            firstNotEmpty = false;
        }
        boolean thirdNotEmpty;
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                thirdG = viewModel.thirdText;
            }
            updateRegistration(0, thirdG);
            if (thirdG != null) {
                thirdJavaLangObjectNull = thirdG.get();
            }
            thirdNotEmpty = !TextUtils.isEmpty(thirdJavaLangObjectNull);
        } else {
            thirdNotEmpty = false;
        }
        // Example: typing into the third input while first and second are filled gives flags 0x1.
        // 0x37 matches, second sets 0x800, first is read and sets 0x200, third is read, and
        // loginEnabled becomes true. The 0x3c and 0x30 blocks are skipped.
        long loginFlags = dirtyFlags & 0x37L;
        // login needs all three inputs filled in
        boolean loginEnabled = loginFlags != 0 && firstNotEmpty && thirdNotEmpty;

        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, firstFJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Connects each edit text's text changes to its inverse listener, closing the two-way
            // loop; the before and during callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // secondEditText is refreshed for bits 0x4, 0x10 and 0x20.
            TextViewBindingAdapter.setText(this.secondEditText, secondJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.thirdEditText, thirdJavaLangObjectNull);
        }
        if (loginFlags != 0) {
            // Guarded by loginFlags, so the button keeps its state when none of the three texts or
            // the view model changed.
            this.loginButton.setEnabled(loginEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // loginButton calls onSecondClick and registerView calls onFirstClick.
            this.loginButton.setOnClickListener(viewModelSecondClick);
            this.registerView.setOnClickListener(viewModelFirstClick);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.registerView.setEnabled(registerEnabled);
        }
    }

    /**
     * Forwards registerView clicks to onFirstClick. setViewModel returns null for a null view
     * model, so no listener is installed in that case.
     */
    public static class FirstClickListener implements View.OnClickListener {
        public LoginViewModel2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onFirstClick(arg0);
        }
        public FirstClickListener setViewModel(LoginViewModel2 value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
    /**
     * Forwards loginButton clicks to onSecondClick; it behaves like FirstClickListener for a null
     * view model.
     */
    public static class SecondClickListener implements View.OnClickListener {
        public LoginViewModel2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onSecondClick(arg0);
        }
        public SecondClickListener setViewModel(LoginViewModel2 value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 0x20; it is
     * accessed under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
