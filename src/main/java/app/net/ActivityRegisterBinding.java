/*
 * Binds the registration screen's views to a RegisterViewModel in both directions, and records
 * what needs refreshing as bits in mDirtyFlags. Observable fields on the view model, and the
 * protocol view's checked state, report changes through onFieldChange, which sets one bit per
 * field. setViewModel and invalidateAll set the view-model bit and the full-refresh bit, and each
 * then requests a rebind. executeBindings takes and clears the bits, reads only the fields behind
 * them, pushes text into the edit texts, and works out whether submitButton and fifthClickView are
 * enabled. Typed text flows back through five InverseBindingListeners into the matching view-model
 * fields, which marks them dirty again.
 */
package app.net;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrafen.account.R;
import com.lanrafen.account.widget.ProtocolView;

/**
 * Bit layout of mDirtyFlags as used below: 0x1 pwdText, 0x2 inviteText, 0x4 the protocol binding,
 * 0x8 phoneText, 0x10 codeTimerRunning, 0x20 protocolChecked, 0x40 nickText, 0x80 codeText, 0x100
 * view model replaced, 0x200 full invalidate. The higher pairs, such as 0x1000/0x2000, are
 * false/true branch markers that are set only on the local copy inside executeBindings.
 */
public class ActivityRegisterBinding extends RegisterBaseBinding  {

    /**
     * Null, so mapBindings has no included sub-layouts to resolve for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, each mapped to a fixed slot in the array that
     * mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
    sIncludes = null;
    // This fills slots 11 to 20. Slots 0 to 10 hold the bound views that mapBindings finds by
    // their tags, for 21 slots in all.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 11);
    sViewsWithIds.put(R.id.iv_top_bg, 12);
    sViewsWithIds.put(R.id.tv_title, 13);
    sViewsWithIds.put(R.id.ll_phone, 14);
    sViewsWithIds.put(R.id.ll_code, 15);
    sViewsWithIds.put(R.id.ll_nick, 16);
    sViewsWithIds.put(R.id.ll_pwd, 17);
    sViewsWithIds.put(R.id.ll_yqm, 18);
    sViewsWithIds.put(R.id.protocolView, 19);
    sViewsWithIds.put(R.id.ll_ok, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton submitButton;
    // listeners
    public FifthClickListener fifthClickListener;
    /**
     * Each of these five is created lazily in executeBindings and then kept, so the same instance
     * stays attached to its view and setValue only re-points it at the current view model.
     */
    public FourthClickListener fourthClickListener;
    public ThirdClickListener thirdClickListener;
    public SecondClickListener secondClickListener;
    public FirstClickListener firstClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener codeChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in codeEditText once executeBindings has installed it as a text
        // watcher, and copies the text into viewModel.codeText.
        @Override
        public void onChange() {
            // Inverse of viewModel.codeText.get()
            //         is viewModel.codeText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeText
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeText = null;
            // viewModel.codeText != null
            boolean viewModelCodeTextJavaLangObjectNull = false;



            // The view model is read once into a local. If it or its codeText is null, the typed
            // text is dropped and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCodeText = viewModel.codeText;

                viewModelCodeTextJavaLangObjectNull = (viewModelCodeText) != (null);
                if (viewModelCodeTextJavaLangObjectNull) {




                    // Setting the field reaches onFieldChange under local id 7, which marks 0x80
                    // and leads to a rebind. That rebind writes the same text back, and
                    // TextViewBindingAdapter.setText leaves the view alone when the text already
                    // matches, so typing does not loop.
                    viewModelCodeText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as codeChangeListener, copying nickEditText into viewModel.nickText. A null
     * view model or a null field drops the input.
     */
    public androidx.databinding.InverseBindingListener nickChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickText.get()
            //         is viewModel.nickText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickEditText);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickText
            androidx.databinding.ObservableField<java.lang.String> viewModelNickText = null;
            // viewModel.nickText != null
            boolean viewModelNickTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelNickText = viewModel.nickText;

                viewModelNickTextJavaLangObjectNull = (viewModelNickText) != (null);
                if (viewModelNickTextJavaLangObjectNull) {




                    // Comes back as local id 6 and bit 0x40, which can change the submit state.
                    viewModelNickText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, copying phoneEditText into viewModel.phoneText.
     */
    public androidx.databinding.InverseBindingListener phoneChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneText.get()
            //         is viewModel.phoneText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            // viewModel.phoneText
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;
            // viewModel.phoneText != null
            boolean viewModelPhoneTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPhoneText = viewModel.phoneText;

                viewModelPhoneTextJavaLangObjectNull = (viewModelPhoneText) != (null);
                if (viewModelPhoneTextJavaLangObjectNull) {




                    // Comes back as local id 3 and bit 0x8, which re-evaluates both the submit
                    // state and the send-code state.
                    viewModelPhoneText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, copying pwdEditText into viewModel.pwdText.
     */
    public androidx.databinding.InverseBindingListener pwdChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwdText.get()
            //         is viewModel.pwdText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwdEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            // viewModel.pwdText
            androidx.databinding.ObservableField<java.lang.String> viewModelPwdText = null;
            // viewModel.pwdText != null
            boolean viewModelPwdTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPwdText = viewModel.pwdText;

                viewModelPwdTextJavaLangObjectNull = (viewModelPwdText) != (null);
                if (viewModelPwdTextJavaLangObjectNull) {




                    // Comes back as local id 0 and bit 0x1.
                    viewModelPwdText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, copying inviteEditText into viewModel.inviteText.
     */
    public androidx.databinding.InverseBindingListener inviteChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inviteText.get()
            //         is viewModel.inviteText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inviteEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inviteText
            androidx.databinding.ObservableField<java.lang.String> viewModelInviteText = null;
            // viewModel
            RegisterViewModel viewModel = ActivityRegisterBinding.this.viewModel;
            // viewModel.inviteText != null
            boolean viewModelInviteTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelInviteText = viewModel.inviteText;

                viewModelInviteTextJavaLangObjectNull = (viewModelInviteText) != (null);
                if (viewModelInviteTextJavaLangObjectNull) {




                    // Comes back as local id 1 and bit 0x2. The invite text feeds no enable state,
                    // so only its own setText runs on the rebind.
                    viewModelInviteText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityRegisterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 21-slot array that the next
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 matches the eight observable local ids, 0 to 7, that onFieldChange dispatches on.
        super(bindingComponent, root, 8
            , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[3]
            , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[5]
            , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[2]
            , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[6]
            , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (com.nortanex.androidutils.widget.qmui.TioShadowLayout) bindings[15]
            , (com.nortanex.androidutils.widget.qmui.TioShadowLayout) bindings[16]
            , (com.nortanex.androidutils.widget.qmui.TioShadowLayout) bindings[20]
            , (com.nortanex.androidutils.widget.qmui.TioShadowLayout) bindings[14]
            , (com.nortanex.androidutils.widget.qmui.TioShadowLayout) bindings[17]
            , (com.nortanex.androidutils.widget.qmui.TioShadowLayout) bindings[18]
            , (com.lanrafen.account.widget.ProtocolView) bindings[19]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // The bound views were tagged so that mapBindings could locate them. Those tags are
        // cleared once the references are held.
        this.codeEditText.setTag(null);
        this.nickEditText.setTag(null);
        this.phoneEditText.setTag(null);
        this.pwdEditText.setTag(null);
        this.inviteEditText.setTag(null);
        // rootLayout and submitButton are held in fields of this class. The other views are passed
        // to the base constructor above.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9];
        this.submitButton.setTag(null);
        this.thirdClickView.setTag(null);
        this.secondClickView.setTag(null);
        this.fifthClickView.setTag(null);
        this.fourthClickView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only 0x200 and requests a rebind, so the first executeBindings installs the text
        // watchers and computes every view state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x200 alone. Every mask in executeBindings includes
        // 0x200, so this still refreshes everything.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a recorded change that executeBindings has not
            // yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the LoginBR.viewModel id is accepted, and any other id returns false with the value
        // ignored. A non-null value of another type makes the cast throw ClassCastException.
        if (LoginBR.viewModel == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // view model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x100 is part of every mask in executeBindings. A new view model therefore forces
            // every field to be re-read and re-registered, and every click listener to be
            // re-pointed.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(LoginBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from a registered observable by the local id it was registered under
        // through updateRegistration in executeBindings. An unknown id returns false, meaning
        // nothing was marked.
        switch (localFieldId) {
            case 0 :
                return onChangePwdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInviteText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProtocolView((RegisterBaseBinding) object, fieldId);
            case 3 :
                return onChangePhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCodeTimerRunning((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeProtocolChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeNickText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like each onChange method below, this marks its bit only when fieldId is LoginBR._all, a
     * whole-object change. Any other fieldId returns false and leaves the flags untouched. The
     * protocol binding uses bit 0x4.
     */
    public final boolean onChangeProtocolView(RegisterBaseBinding ProtocolBinding, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only the submit state.
     */
    public final boolean onChangeProtocolChecked(androidx.databinding.ObservableField<java.lang.Boolean> ProtocolChecked, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the send-code state of fifthClickView.
     */
    public final boolean onChangeCodeTimerRunning(androidx.databinding.ObservableField<java.lang.Boolean> CodeTimerRunning, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds codeEditText's text and the submit state.
     */
    public final boolean onChangeCodeText(androidx.databinding.ObservableField<java.lang.String> CodeText, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNickText(androidx.databinding.ObservableField<java.lang.String> NickText, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneText(androidx.databinding.ObservableField<java.lang.String> PhoneText, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInviteText(androidx.databinding.ObservableField<java.lang.String> InviteText, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePwdText(androidx.databinding.ObservableField<java.lang.String> PwdText, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while bindings
        // run sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model even if setViewModel is called
        // meanwhile.
        RegisterViewModel viewModel = this.viewModel;
        java.lang.String phoneTextGet = null;
        FifthClickListener viewModelFifthClickListener = null;
        ObservableField<java.lang.String> viewModelNickText = null;
        java.lang.String inviteTextGet = null;
        SecondClickListener viewModelSecondClickListener = null;
        boolean phoneNotEmpty = false;
        FourthClickListener viewModelFourthClickListener = null;
        ThirdClickListener viewModelThirdClickListener = null;
        ObservableField<java.lang.String> viewModelCodeText = null;
        java.lang.String codeTextGet = null;
        java.lang.String nickTextGet = null;
        ObservableField<java.lang.String> viewModelPwdText = null;
        java.lang.String pwdTextGet = null;
        FirstClickListener viewModelFirstClickListener = null;

        // 0x3ff covers all field bits plus 0x100 and 0x200. If none is set, this block is skipped
        // and only the branch bits matter, which are all clear in that case.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelPwdText = viewModel.pwdText;
                }
                // updateRegistration points local id 0 at the current field, or drops it when the
                // field is null, so changes to a replaced view model's field stop arriving here.
                updateRegistration(0, viewModelPwdText);
                if (viewModelPwdText != null) {
                    pwdTextGet = viewModelPwdText.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<java.lang.String> viewModelInviteText = null;
                if (viewModel != null) {
                    viewModelInviteText = viewModel.inviteText;
                }
                updateRegistration(1, viewModelInviteText);
                if (viewModelInviteText != null) {
                    inviteTextGet = viewModelInviteText.get();
                }
            }
            // Listeners are re-pointed only on a view-model change or a full invalidate. With a
            // null view model all five locals stay null, and the views get null click listeners
            // further down.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                if (this.fifthClickListener == null) {
                    this.fifthClickListener = new FifthClickListener();
                }
                viewModelFifthClickListener = this.fifthClickListener.setValue(viewModel);
                if (this.fourthClickListener == null) {
                    this.fourthClickListener = new FourthClickListener();
                }
                viewModelFourthClickListener = this.fourthClickListener.setValue(viewModel);
                if (this.thirdClickListener == null) {
                    this.thirdClickListener = new ThirdClickListener();
                }
                viewModelThirdClickListener = this.thirdClickListener.setValue(viewModel);
                if (this.secondClickListener == null) {
                    this.secondClickListener = new SecondClickListener();
                }
                viewModelSecondClickListener = this.secondClickListener.setValue(viewModel);
                if (this.firstClickListener == null) {
                    this.firstClickListener = new FirstClickListener();
                }
                viewModelFirstClickListener = this.firstClickListener.setValue(viewModel);
            }
            // 0x3fd is every bit that either enable state depends on, which is all except
            // inviteText. The phone is therefore read whenever either state may change.
            if ((dirtyFlags & 0x3fdL) != 0) {
                ObservableField<java.lang.String> viewModelPhoneText = null;
                if (viewModel != null) {
                    viewModelPhoneText = viewModel.phoneText;
                }
                updateRegistration(3, viewModelPhoneText);
                if (viewModelPhoneText != null) {
                    phoneTextGet = viewModelPhoneText.get();
                }
                phoneNotEmpty = !TextUtils.isEmpty(phoneTextGet);
                // Picks the branch of the submit chain. 0x2000 lets codeText be read below, and
                // 0x1000 settles the chain as false.
                if ((dirtyFlags & 0x3edL) != 0) {
                    if (phoneNotEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Same choice for the send-code state, where 0x8000 means codeTimerRunning must be
                // read.
                if ((dirtyFlags & 0x318L) != 0) {
                    if (phoneNotEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelNickText = viewModel.nickText;
                }
                updateRegistration(6, viewModelNickText);
                if (viewModelNickText != null) {
                    nickTextGet = viewModelNickText.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelCodeText = viewModel.codeText;
                }
                updateRegistration(7, viewModelCodeText);
                if (viewModelCodeText != null) {
                    codeTextGet = viewModelCodeText.get();
                }
            }
        }

        // fifthClickView is enabled while the phone is filled and codeTimerRunning is false
        boolean codeTimerStopped = false;
        if ((dirtyFlags & 0x8000L) != 0) {
            ObservableField<java.lang.Boolean> viewModelCodeTimerRunning = null;
            if (viewModel != null) {
                viewModelCodeTimerRunning = viewModel.codeTimerRunning;
            }
            updateRegistration(4, viewModelCodeTimerRunning);
            // Reached only with a non-empty phone. safeUnbox turns a null field or a null value
            // into false, so a missing timer counts as stopped and the view is enabled.
            codeTimerStopped = !ViewDataBinding.safeUnbox(viewModelCodeTimerRunning != null ? viewModelCodeTimerRunning.get() : null);
        }

        // the submit button is enabled only when phone, code, nick and pwd are filled and the protocol is checked
        boolean phoneAndCodeFilled = false;
        // The submit state is a chain where each field is read and registered only if every
        // earlier check passed: phone, code, nick, pwd, then protocol. For example, phone "123"
        // with code "" sets 0x2000, phoneAndCodeFilled comes out false, bit 0x10000 is set, nick
        // and pwd are never read, and submit ends disabled.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelCodeText = viewModel.codeText;
            }
            updateRegistration(7, viewModelCodeText);
            if (viewModelCodeText != null) {
                codeTextGet = viewModelCodeText.get();
            }
            phoneAndCodeFilled = !TextUtils.isEmpty(codeTextGet);
        }
        // Clamps the result to the chain so far and records the branch taken. When no submit
        // dependency is dirty the value stays false, but it is unused because the setEnabled call
        // below is skipped.
        if ((dirtyFlags & 0x3edL) != 0) {
            if (!phoneNotEmpty) {
                phoneAndCodeFilled = false;
            }
            if (phoneAndCodeFilled) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        } else {
            phoneAndCodeFilled = false;
        }

        boolean sendCodeEnabled = false;
        if ((dirtyFlags & 0x318L) != 0) {
            // With an empty phone, codeTimerStopped was never computed and stays false, so the
            // result is false either way.
            sendCodeEnabled = phoneNotEmpty && codeTimerStopped;
        }

        boolean nickFilled = false;
        // Reached only after phone and code both passed (bit 0x20000).
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModel != null) {
                viewModelNickText = viewModel.nickText;
            }
            updateRegistration(6, viewModelNickText);
            if (viewModelNickText != null) {
                nickTextGet = viewModelNickText.get();
            }
            nickFilled = !TextUtils.isEmpty(nickTextGet);
        }
        if ((dirtyFlags & 0x3edL) != 0) {
            if (!phoneAndCodeFilled) {
                nickFilled = false;
            }
            if (nickFilled) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            nickFilled = false;
        }

        boolean pwdFilled = false;
        // Reached only after phone, code and nick all passed (bit 0x800).
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelPwdText = viewModel.pwdText;
            }
            updateRegistration(0, viewModelPwdText);
            if (viewModelPwdText != null) {
                pwdTextGet = viewModelPwdText.get();
            }
            pwdFilled = !TextUtils.isEmpty(pwdTextGet);
        }
        if ((dirtyFlags & 0x3edL) != 0) {
            if (!nickFilled) {
                pwdFilled = false;
            }
            if (pwdFilled) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        } else {
            pwdFilled = false;
        }

        boolean submitEnabled = false;
        // Reached only when every text check passed. The protocol state comes from
        // viewModel.getBinding().protocolView.checked, with the binding registered as id 2 and
        // checked as id 5, so a change to either one re-runs this.
        if ((dirtyFlags & 0x80000L) != 0) {
            RegisterBaseBinding viewModelBinding = null;
            if (viewModel != null) {
                viewModelBinding = viewModel.getBinding();
            }
            updateRegistration(2, viewModelBinding);
            ProtocolView bindingProtocolView = null;
            if (viewModelBinding != null) {
                bindingProtocolView = viewModelBinding.protocolView;
            }
            ObservableField<java.lang.Boolean> protocolChecked = null;
            if (bindingProtocolView != null) {
                protocolChecked = bindingProtocolView.checked;
            }
            updateRegistration(5, protocolChecked);
            // A null checked field or a null value unboxes to false, which keeps submit disabled.
            submitEnabled = ViewDataBinding.safeUnbox(protocolChecked != null ? protocolChecked.get() : null);
        }
        // Zero means no submit dependency changed. submitEnabled is then forced false, and the
        // button's enabled state is left as it was.
        long submitEnabledFlags = dirtyFlags & 0x3edL;
        if (submitEnabledFlags == 0 || !pwdFilled) {
            submitEnabled = false;
        }

        // Each edit text is written only when its own bit, 0x100 or 0x200 is set, so edit texts
        // whose fields did not change are not touched.
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.codeEditText, codeTextGet);
        }
        // Watchers are installed only on a full invalidate. They look up the view model when they
        // fire, so a view-model change does not need them re-installed.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, codeChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.nickEditText, null, null, null, nickChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.pwdEditText, null, null, null, pwdChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.inviteEditText, null, null, null, inviteChangeListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.nickEditText, nickTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, phoneTextGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.pwdEditText, pwdTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.inviteEditText, inviteTextGet);
        }
        // The button is updated only when a submit dependency changed, keeping its last state
        // otherwise.
        if (submitEnabledFlags != 0) {
                this.submitButton.setEnabled(submitEnabled);
        }
        // The views and listener classes are paired crosswise: thirdClickView gets
        // SecondClickListener, secondClickView gets ThirdClickListener, fourthClickView gets
        // FirstClickListener and submitButton gets FourthClickListener. Traced through their
        // onClick bodies, each view still calls the view-model method of its own name.
        if ((dirtyFlags & 0x300L) != 0) {
            this.submitButton.setOnClickListener(viewModelFourthClickListener);
            this.thirdClickView.setOnClickListener(viewModelSecondClickListener);
            this.secondClickView.setOnClickListener(viewModelThirdClickListener);
            this.fifthClickView.setOnClickListener(viewModelFifthClickListener);
            this.fourthClickView.setOnClickListener(viewModelFirstClickListener);
        }
        // fifthClickView is enabled only while the phone is non-empty and the code timer is not
        // running.
        if ((dirtyFlags & 0x318L) != 0) {
            this.fifthClickView.setEnabled(sendCodeEnabled);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced on each setValue.
         */
        public RegisterViewModel value;
        public FirstClickListener setValue(RegisterViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller attaches no listener at all rather
            // than one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onFourthViewClick. This listener is attached to fourthClickView.
            this.value.onFourthViewClick(arg0);
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        public RegisterViewModel value;
        public SecondClickListener setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onThirdViewClick. This listener is attached to thirdClickView.
            this.value.onThirdViewClick(arg0);
        }
    }
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        public RegisterViewModel value;
        public ThirdClickListener setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onSecondViewClick. This listener is attached to secondClickView.
            this.value.onSecondViewClick(arg0);
        }
    }
    public static class FourthClickListener implements android.view.View.OnClickListener{
        public RegisterViewModel value;
        public FourthClickListener setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onSubmitClick. This listener is attached to submitButton, which is
            // enabled only when the whole submit chain passes.
            this.value.onSubmitClick(arg0);
        }
    }
    public static class FifthClickListener implements android.view.View.OnClickListener{
        public RegisterViewModel value;
        public FifthClickListener setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onFifthViewClick. This listener is attached to fifthClickView, which is
            // enabled only while sendCodeEnabled holds.
            this.value.onFifthViewClick(arg0);
        }
    }
// dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
