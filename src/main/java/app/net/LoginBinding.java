/*
 * Keeps a login screen's three text inputs, submit button and register view in step with a
 * LoginViewModel through Android data binding. Field callbacks, setViewModel and invalidateAll OR
 * a bit into mDirtyFlags and request a rebind. executeBindings later copies and clears those bits
 * under the object lock, re-reads and re-registers only the fields whose masks match, derives the
 * enabled states, and pushes text, enabled flags and click listeners to the views. The inverse
 * listeners carry typed text back into the model's fields, which sets bits again and schedules the
 * next pass.
 */
package app.net;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public class LoginBinding extends BaseLoginBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views located by id to slots 6 to 17 of the bindings array; slots 0 to 5
     * hold the root and the views that executeBindings updates.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_point1, 6);
        sViewsWithIds.put(R.id.iv_point2, 7);
        sViewsWithIds.put(R.id.iv_point3, 8);
        sViewsWithIds.put(R.id.v_line1, 9);
        sViewsWithIds.put(R.id.v_line2, 10);
        sViewsWithIds.put(R.id.tv_text1, 11);
        sViewsWithIds.put(R.id.tv_text2, 12);
        sViewsWithIds.put(R.id.tv_text3, 13);
        sViewsWithIds.put(R.id.ll_phone, 14);
        sViewsWithIds.put(R.id.ll_code, 15);
        sViewsWithIds.put(R.id.ll_pwd, 16);
        sViewsWithIds.put(R.id.ll_ok, 17);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final QMUIRoundButton submitButton;
    // variables
    public LoginClickListener loginListener;
    public RegisterClickListener registerListener;
    // Inverse Binding Event Handlers

        public InverseBindingListener phoneListener = new InverseBindingListener() {
            // Attached to the phone input during a full refresh; each text change copies the
            // input's text into viewModel.phone, and because that field is registered, this sets a
            // dirty bit and schedules a rebind.
            @Override
            public void onChange() {
                // Inverse of viewModel.phone.set(text)
                String text = TextViewBindingAdapter.getTextString(phoneEdit);
                // The model is read when the text changes, so it follows setViewModel; with no
                // model or a null field the text is dropped.
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelPhone = viewModel.phone;
                    if (viewModelPhone != null) {
                        viewModelPhone.set(text);
                    }
                }
            }
        };
        public InverseBindingListener codeListener = new InverseBindingListener() {
            // Same pattern for the code input, writing viewModel.code.
            @Override
            public void onChange() {
                // Inverse of viewModel.code.set(text)
                String text = TextViewBindingAdapter.getTextString(codeEdit);
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelCode = viewModel.code;
                    if (viewModelCode != null) {
                        viewModelCode.set(text);
                    }
                }
            }
        };
        public InverseBindingListener pwdListener = new InverseBindingListener() {
            // Same pattern for the password input, writing viewModel.pwd.
            @Override
            public void onChange() {
                // Inverse of viewModel.pwd.set(text)
                String text = TextViewBindingAdapter.getTextString(pwdEdit);
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelPwd = viewModel.pwd;
                    if (viewModelPwd != null) {
                        viewModelPwd.set(text);
                    }
                }
            }
        };

    /**
     * Bits: 0x1 password field, 0x2 phone field, 0x4 code field, 0x8 agreed field, 0x10 model
     * replaced, 0x20 full refresh; 0x40 to 0x800 are set only on the local copy inside
     * executeBindings to record derived outcomes. The start value -1 lasts until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) 
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching localFieldIds 0 to 3 in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
            , (TioEditText) bindings[2], (TioEditText) bindings[1]
            , (TioEditText) bindings[4], (ImageView) bindings[6], (ImageView) bindings[7]
            , (ImageView) bindings[8], (TioShadowLayout) bindings[15], (TioShadowLayout) bindings[17]
            , (TioShadowLayout) bindings[14], (TioShadowLayout) bindings[16], (TextView) bindings[3]
            , (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13]
            , (View) bindings[9], (View) bindings[10]);
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.pwdEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (QMUIRoundButton) bindings[5];
        this.submitButton.setTag(null);
        this.registerView.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is assigned: it sets the full-refresh bit and
        // requests the first pass, which attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: every field mask tested in executeBindings contains
                // 0x20, so this one bit forces every read, every view update and the watcher
                // setup.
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
        // Only the viewModel id is handled; any other id returns false and changes nothing, while
        // a value of another type fails the cast.
        if (LoginBR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The field is written before the bit so the pass sees the new model; 0x10 is in every
        // field mask, so all fields are re-read and re-registered and the click adapters
        // re-pointed, but the watchers are not re-attached.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(LoginBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot each field was registered under in executeBindings: 0 password, 1
        // phone, 2 code, 3 agreed. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onPwdFieldChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onCodeFieldChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onPhoneFieldChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onAgreedFieldChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the password: bit 0x1 triggers the password refresh and, through mask 0x37, the
     * submit state. Only a whole-object change (LoginBR._all) sets it.
     */
    public final boolean onPwdFieldChanged(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the phone field, so the bit set here, 0x2, is the one the phone text refresh
     * (mask 0x32) and the submit chain (0x37) test.
     */
    public final boolean onCodeFieldChanged(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the code field; bit 0x4 drives the code text refresh (0x34), the submit chain
     * and the register state (0x3c).
     */
    public final boolean onPhoneFieldChanged(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the agreed flag: bit 0x8 lies only in the register mask 0x3c, never in 0x37, so it
     * cannot change the submit button.
     */
    public final boolean onAgreedFieldChanged(ObservableField<Boolean> ViewModel, int fieldId) {
        if (fieldId == LoginBR._all) {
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
        // Copy and clear under the lock so a change arriving mid-pass sets a fresh bit and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel viewModel = mViewModel;
        LoginClickListener viewModelLoginListener;
        RegisterClickListener viewModelRegisterListener;
        ObservableField<String> viewModelPwd;
        String viewModelPwdGet;
        String viewModelPhoneGet;
        boolean phoneNotEmpty;
        ObservableField<String> viewModelCode;
        String viewModelCodeGet;
        boolean codeNotEmpty;
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Click adapters are refreshed only for a new model or a full refresh; a null model
            // leaves both null, which later removes the click handlers.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                LoginClickListener loginListener = this.loginListener;
                if (loginListener == null) {
                    loginListener = new LoginClickListener();
                    this.loginListener = loginListener;
                }
                // setValue returns the cached instance now pointing at the model, or null for a
                // null model.
                viewModelLoginListener = loginListener.setValue(viewModel);
                RegisterClickListener registerListener = this.registerListener;
                if (registerListener == null) {
                    registerListener = new RegisterClickListener();
                    this.registerListener = registerListener;
                }
                viewModelRegisterListener = registerListener.setValue(viewModel);
            } else {
                viewModelLoginListener = null;
                viewModelRegisterListener = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                if (viewModel != null) {
                    viewModelPwd = viewModel.pwd;
                } else {
                    viewModelPwd = null;
                }
                updateRegistration(0, viewModelPwd);
                if (viewModelPwd != null) {
                    viewModelPwdGet = viewModelPwd.get();
                } else {
                    viewModelPwdGet = null;
                }
            } else {
                viewModelPwd = null;
                viewModelPwdGet = null;
            }
            // 0x37 holds the password, phone and code bits because the submit state needs the
            // phone whenever any of the three inputs changes.
            long phoneFlags = dirtyFlags & 0x37L;
            if (phoneFlags != 0L) {
                ObservableField<String> viewModelPhone;
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                } else {
                    viewModelPhone = null;
                }
                updateRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                } else {
                    viewModelPhoneGet = null;
                }
                phoneNotEmpty = !TextUtils.isEmpty(viewModelPhoneGet);
                if (phoneFlags != 0L) {
                    // Stored as 0x200 (phone present) or 0x100 (empty) in the local flags so the
                    // steps below can branch on it.
                    if (phoneNotEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelPhoneGet = null;
                phoneNotEmpty = false;
            }
            // 0x3c: the code is read for its own bit or the agreed bit, since the register state
            // combines them; a password-only or phone-only change reaches the code through the
            // 0x200 step instead.
            long codeFlags = dirtyFlags & 0x3cL;
            if (codeFlags != 0L) {
                if (viewModel != null) {
                    viewModelCode = viewModel.code;
                } else {
                    viewModelCode = null;
                }
                updateRegistration(2, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGet = viewModelCode.get();
                } else {
                    viewModelCodeGet = null;
                }
                codeNotEmpty = !TextUtils.isEmpty(viewModelCodeGet);
                if (codeFlags != 0L) {
                    if (codeNotEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                viewModelCodeGet = null;
                viewModelCode = null;
                codeNotEmpty = false;
            }
        } else {
            viewModelLoginListener = null;
            viewModelRegisterListener = null;
            viewModelCodeGet = null;
            viewModelCode = null;
            viewModelPhoneGet = null;
            phoneNotEmpty = false;
            viewModelPwd = null;
            viewModelPwdGet = null;
            codeNotEmpty = false;
        }
        // 0x200: the phone is not empty, so the code field is read as well
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                viewModelCode = viewModel.code;
            }
            // The code is read here even when the 0x3c step was skipped, as on a password-only
            // change, because the submit chain needs it once the phone is present.
            updateRegistration(2, viewModelCode);
            if (viewModelCode != null) {
                viewModelCodeGet = viewModelCode.get();
            }
            codeNotEmpty = !TextUtils.isEmpty(viewModelCodeGet);
            if ((dirtyFlags & 0x3cL) != 0L) {
                if (codeNotEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Submit needs phone, code and password, each read only when the one before is present.
        // Example: dirty 0x1 after the password changes, with phone "a", code "b" and password
        // "c": the phone read sets 0x200, the 0x200 step reads the code, both present sets 0x800,
        // the 0x800 step reads the password, and submitEnabled ends true; registerFlags is 0, so
        // the register view is untouched.
        long phoneCodeFlags = dirtyFlags & 0x37L;
        boolean phoneAndCodeNotEmpty;
        if (phoneCodeFlags != 0L) {
            if (phoneNotEmpty) {
                phoneAndCodeNotEmpty = codeNotEmpty;
            } else {
                phoneAndCodeNotEmpty = false;
            }
            if (phoneCodeFlags != 0L) {
                if (phoneAndCodeNotEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            phoneAndCodeNotEmpty = false;
        }
        boolean submitEnabled;
        boolean pwdNotEmpty;
        // 0x800: phone and code are filled in, so the password decides the submit state
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModel != null) {
                viewModelPwd = viewModel.pwd;
            }
            submitEnabled = false;
            updateRegistration(0, viewModelPwd);
            if (viewModelPwd != null) {
                viewModelPwdGet = viewModelPwd.get();
            }
            pwdNotEmpty = !TextUtils.isEmpty(viewModelPwdGet);
        } else {
            submitEnabled = false;
            pwdNotEmpty = false;
        }
        boolean registerEnabled;
        // Reached only when the code is present. safeUnbox turns a null Boolean into false, so the
        // register view is enabled when agreed is false or null and disabled when it is true.
        if ((dirtyFlags & 0x80L) != 0L) {
            ObservableField<Boolean> viewModelAgreed;
            if (viewModel != null) {
                viewModelAgreed = viewModel.agreed;
            } else {
                viewModelAgreed = null;
            }
            updateRegistration(3, viewModelAgreed);
            registerEnabled = !ViewDataBinding.safeUnbox(viewModelAgreed != null ? viewModelAgreed.get() : null);
        } else {
            registerEnabled = false;
        }
        long registerFlags = dirtyFlags & 0x3cL;
        // Forces false when the code is empty; with registerFlags 0 the value is not applied,
        // because the view update below tests the same mask.
        if (registerFlags == 0L || !codeNotEmpty) {
            registerEnabled = false;
        }
        long submitFlags = dirtyFlags & 0x37L;
        // Submit is enabled only when phone, code and password all hold text; otherwise the false
        // set above stands.
        if (submitFlags != 0L && phoneAndCodeNotEmpty) {
            submitEnabled = pwdNotEmpty;
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // 0x32 leaves out the password and code bits, so typing in another input does not
            // rewrite the phone input.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Watchers are attached only on a full refresh; since they read mViewModel when they
            // fire, a later setViewModel needs no re-attach.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit,
                    (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    phoneListener);
                TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null
                    , codeListener);
                TextViewBindingAdapter.setTextWatcher(this.pwdEdit, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null
                    , pwdListener);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.pwdEdit, viewModelPwdGet);
        }
        if (submitFlags != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // A null model gives null listeners here, removing both click handlers.
            this.submitButton.setOnClickListener(viewModelLoginListener);
            this.registerView.setOnClickListener(viewModelRegisterListener);
        }
        if (registerFlags != 0L) {
            this.registerView.setEnabled(registerEnabled);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public LoginViewModel value;
        /**
         * Returns null for a null model so the caller installs no handler instead of one whose
         * onClick would dereference null.
         */
        public LoginClickListener setValue(LoginViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the model's onLoginClick.
            this.value.onLoginClick(view);
        }
    }
    public static class RegisterClickListener implements android.view.View.OnClickListener{
        public LoginViewModel value;
        public RegisterClickListener setValue(LoginViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRegisterClick(view);
        }
    }
}
