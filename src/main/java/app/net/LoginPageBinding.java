/*
 * Binds a login layout to a LoginActivity. It keeps the account and password inputs in two-way
 * sync with the activity's account and password ObservableFields and shows the activity's title
 * text. It enables the login button only when both fields are non-empty, and sends four view
 * clicks to the activity's onClick_ methods. Changes are recorded as bits in dirtyFlags by
 * setActivity, invalidateAll and the onChange methods; executeBindings later takes and clears
 * those bits under the object lock and updates only the views whose masks match. The two
 * InverseBindingListener fields carry edits from the inputs back into the activity, whose field
 * callbacks then set bits for another pass.
 */
package app.net;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.lanrafen.account.feature.login.LoginActivity;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.qmui.TioShadowLayout;

/**
 * The view fields accountInput, passwordInput, titleView and submitButton and the activity field
 * are not declared here; they come from LoginBinding2, which the constructor fills through its
 * super call.
 */
public class LoginPageBinding extends LoginBinding2  {

    /**
     * This layout has no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that carry no binding expression a slot in the bindings array; they take slots 7
     * to 13, after the seven bound views in slots 0 to 6, which is why mapBindings is asked for 14
     * slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 7);
        sViewsWithIds.put(R.id.iv_top_bg, 8);
        sViewsWithIds.put(R.id.tv_logo, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.ll_account, 11);
        sViewsWithIds.put(R.id.ll_pwd, 12);
        sViewsWithIds.put(R.id.ll_ok, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final QMUIRoundButton loginButton;
    @NonNull
    public final TextView forgetPwdView;
    // variables
    public LoginPageBinding.OkClickListener okClickListener;
    /**
     * Each of the four listener fields caches one listener object; executeBindings creates it on
     * first need and re-points it at the current activity through with(), so a new object is not
     * built on every pass.
     */
    public LoginPageBinding.CodeLoginClickListener codeLoginListener;
    public LoginPageBinding.TopRightClickListener topRightListener;
    public LoginPageBinding.ForgetPwdClickListener forgetPwdListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener accountWatcher = new InverseBindingListener() {
        // Fires on each text change of accountInput once executeBindings has installed the
        // watcher. It reads this.activity at that moment, so it follows later setActivity calls.
        // Edits are dropped while the activity or its account field is null.
        @Override
        public void onChange() {
            // writes the edited account text back into activity.account
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
            // activity.account
            ObservableField<String> activityAccount = null;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.account != null
            boolean activityAccountJavaLangObjectNull = false;
            // activity
            LoginActivity activity = LoginPageBinding.this.activity;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityAccount = activity.account;

                activityAccountJavaLangObjectNull = (activityAccount) != (null);
                if (activityAccountJavaLangObjectNull) {




                    // Setting the field notifies the callback registered under local id 2, which
                    // reaches onChangeAccount and sets bit 0x4, so the account text and the login
                    // button state are recomputed on the next pass.
                    activityAccount.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        // Works like accountWatcher but for passwordInput and activity.password. Its set() reaches
        // onChangePassword, local id 0 and bit 0x1, and mask 0x1d includes that bit, so typing a
        // password also re-evaluates whether the login button is enabled.
        @Override
        public void onChange() {
            // writes the edited password text back into activity.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // activity.password
            ObservableField<String> activityPassword = null;
            // activity
            LoginActivity activity = LoginPageBinding.this.activity;
            // activity.password != null
            boolean activityPasswordJavaLangObjectNull = false;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityPassword = activity.password;

                activityPasswordJavaLangObjectNull = (activityPassword) != (null);
                if (activityPasswordJavaLangObjectNull) {




                    activityPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the 14 views of root, bound views by their tags and the others through
     * sViewsWithIds, then hands the array to the second constructor.
     */
    public LoginPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot mapBindings gave the view. For example, slot 2 is
     * accountInput, slot 3 passwordInput, slot 4 the login button and slot 0 the root layout.
     */
    public LoginPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, which matches local ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (TioEditText) bindings[2]
            , (TioEditText) bindings[3]
            , (ImageView) bindings[8]
            , (TioShadowLayout) bindings[11]
            , (TioShadowLayout) bindings[13]
            , (TioShadowLayout) bindings[12]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the bound views now that they have been located.
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton = (QMUIRoundButton) bindings[4];
        this.loginButton.setTag(null);
        this.forgetPwdView = (TextView) bindings[6];
        this.forgetPwdView.setTag(null);
        this.titleView.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from the view.
        setRootTag(root);
        // Leaves only bit 0x10 set. Every view mask in executeBindings includes it, so the first
        // pass fills every view and installs both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x10 by itself already selects every
                // branch, so earlier bits add nothing.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. Bits 0x20 and 0x40 are only ever set on the
            // local copy inside executeBindings, so they never show up here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable id is accepted. Any other id returns false and changes
        // nothing, and a value of another type fails the cast.
        if (LoginBR.activity == variableId) {
            setActivity((LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable LoginActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x18, 0x19, 0x1a, 0x1c and 0x1d, so a new activity rebuilds
            // the listeners and rereads password, title, account and the button state.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(LoginBR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id that updateRegistration gave each field: 0 is password, 1 is
        // title and 2 is account. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePassword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAccount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePassword(ObservableField<String> ActivityPassword, int fieldId) {
        // Only a whole-object change (LoginBR._all) counts, which is what ObservableField.set
        // sends. Returning true lets the data-binding base class schedule a rebind, while other
        // property ids are ignored.
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only mask 0x1a, so a title change updates submitButton's text and nothing
     * else.
     */
    public final boolean onChangeTitle(ObservableField<String> ActivityTitle, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds masks 0x1c and 0x1d, so an account change updates the account text and the
     * login button's enabled state.
     */
    public final boolean onChangeAccount(ObservableField<String> ActivityAccount, int fieldId) {
        if (fieldId == LoginBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the pending bits in one locked step. A field change that arrives
            // during the pass sets fresh bits for another pass instead of being wiped out by a
            // later reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginActivity activity = this.activity;
        String titleGet = null;
        String activityPasswordGet = null;
        boolean activityAccountIsEmptyBtnEnabledGetJavaLangString0 = false;
        boolean activityAccountIsEmptyBtnEnabledGetBtnEnabledGetJavaLangString = false;
        LoginPageBinding.OkClickListener activityOnClickOkAndroidViewViewOnClickListener = null;
        boolean activityAccountIsEmptyBtnEnabledGet = false;
        String activityAccountGet = null;
        LoginPageBinding.ForgetPwdClickListener activityOnClickForgetPwdAndroidViewViewOnClickListener = null;
        ObservableField<String> titleAndroidXDatabindingObservableFieldJavaLangString = null;
        LoginPageBinding.TopRightClickListener activityOnClickTopRightAndroidViewViewOnClickListener = null;
        ObservableField<String> passwordAndroidXDatabindingObservableFieldJavaLangString = null;
        ObservableField<String> accountAndroidXDatabindingObservableFieldJavaLangString = null;
        boolean activityPasswordIsEmptyBtnEnabledGetJavaLangString = false;
        boolean activityPasswordIsEmptyBtnEnabledGet = false;
        LoginPageBinding.CodeLoginClickListener activityOnClickCodeLoginAndroidViewViewOnClickListener = null;

        // 0x1f covers bits 0 to 4, which are all the source bits. Every view mask below is a
        // subset of them, so with none set this pass changes nothing.
        if ((dirtyFlags & 0x1fL) != 0) {



                // The listeners depend only on the activity (0x8) or a full refresh (0x10). With a
                // null activity all four stay null.
                if (((dirtyFlags & 0x18L) != 0) && (activity != null)) {
                    // read activity::onClick_ok
                    activityOnClickOkAndroidViewViewOnClickListener = (((okClickListener == null) ? (okClickListener = new LoginPageBinding.OkClickListener()) : okClickListener).with(activity));
                    // read activity::onClick_codeLogin
                    activityOnClickCodeLoginAndroidViewViewOnClickListener = (((codeLoginListener == null) ? (codeLoginListener = new LoginPageBinding.CodeLoginClickListener()) : codeLoginListener).with(activity));
                    // read activity::onClick_topRight
                    activityOnClickTopRightAndroidViewViewOnClickListener = (((topRightListener == null) ? (topRightListener = new LoginPageBinding.TopRightClickListener()) : topRightListener).with(activity));
                    // read activity::onClick_forgetPwd
                    activityOnClickForgetPwdAndroidViewViewOnClickListener = (((forgetPwdListener == null) ? (forgetPwdListener = new LoginPageBinding.ForgetPwdClickListener()) : forgetPwdListener).with(activity));
                }
            // Mask 0x19 is a password change, a new activity or a full refresh. updateRegistration
            // moves the change callback for id 0 to the current field, or drops it when the field
            // is null.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (activity != null) {
                        // read activity.password
                        passwordAndroidXDatabindingObservableFieldJavaLangString = activity.password;
                    }
                    updateRegistration(0, passwordAndroidXDatabindingObservableFieldJavaLangString);


                    if (passwordAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read activity.password.get()
                        activityPasswordGet = passwordAndroidXDatabindingObservableFieldJavaLangString.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (activity != null) {
                        // read activity.title
                        titleAndroidXDatabindingObservableFieldJavaLangString = activity.title;
                    }
                    updateRegistration(1, titleAndroidXDatabindingObservableFieldJavaLangString);


                    if (titleAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read activity.title.get()
                        titleGet = titleAndroidXDatabindingObservableFieldJavaLangString.get();
                    }
            }
            // Mask 0x1d adds the password bit, because the account emptiness computed here is also
            // an input to the login button state, which must be redone when only the password
            // changes.
            if ((dirtyFlags & 0x1dL) != 0) {


                    if (activity != null) {
                        // read activity.account
                        accountAndroidXDatabindingObservableFieldJavaLangString = activity.account;
                    }
                    updateRegistration(2, accountAndroidXDatabindingObservableFieldJavaLangString);


                    if (accountAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read activity.account.get()
                        activityAccountGet = accountAndroidXDatabindingObservableFieldJavaLangString.get();
                    }

                    // read TextUtils.isEmpty(activity.account.get())
                    activityAccountIsEmptyBtnEnabledGetJavaLangString0 = TextUtils.isEmpty(activityAccountGet);
                    // read !TextUtils.isEmpty(activity.account.get())
                    activityAccountIsEmptyBtnEnabledGet = !activityAccountIsEmptyBtnEnabledGetJavaLangString0;
                // Picks the branch the button needs. With an account such as "bob", bit 0x40 is
                // added so the password emptiness is computed next. With an empty or null account,
                // bit 0x20 is added and the password is not checked.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(activityAccountIsEmptyBtnEnabledGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }

            // Reads the password again because the 0x19 block may not have run. An account-only
            // change leaves bits 0x4 and 0x40, and the button still needs the current password.
            if ((dirtyFlags & 0x40L) != 0) {

                    if (activity != null) {
                        // read activity.password
                        passwordAndroidXDatabindingObservableFieldJavaLangString = activity.password;
                    }
                    updateRegistration(0, passwordAndroidXDatabindingObservableFieldJavaLangString);


                    if (passwordAndroidXDatabindingObservableFieldJavaLangString != null) {
                        // read activity.password.get()
                        activityPasswordGet = passwordAndroidXDatabindingObservableFieldJavaLangString.get();
                    }

                    // read TextUtils.isEmpty(activity.password.get())
                    activityPasswordIsEmptyBtnEnabledGetJavaLangString = TextUtils.isEmpty(activityPasswordGet);
                    // read !TextUtils.isEmpty(activity.password.get())
                    activityPasswordIsEmptyBtnEnabledGet = !activityPasswordIsEmptyBtnEnabledGetJavaLangString;
            }
            // The button is enabled only when both values are non-empty. Account "bob" with
            // password "" gives false, and account "" gives false without the password being read.
            if ((dirtyFlags & 0x1dL) != 0) {






                    // read !TextUtils.isEmpty(activity.account.get()) ? !TextUtils.isEmpty(activity.password.get()) : false
                    activityAccountIsEmptyBtnEnabledGetBtnEnabledGetJavaLangString = ((activityAccountIsEmptyBtnEnabledGet) ? (activityPasswordIsEmptyBtnEnabledGet) : (false));
            }
        }
        // Mask 0x1c omits the password bit, so typing a password never rewrites the account input.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.accountInput, activityAccountGet);
        }
        // The watchers are attached only on a full refresh, not on each activity change. That is
        // enough because they look up the activity each time they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, activityPasswordGet);
        }
        // Uses the value from the 0x1d block: true only when account and password are both
        // non-empty, otherwise false.
        if ((dirtyFlags & 0x1dL) != 0) {

            this.loginButton.setEnabled(activityAccountIsEmptyBtnEnabledGetBtnEnabledGetJavaLangString);
        }
        // All four click listeners are set together. Each listener is null when there is no
        // activity, which removes click handling from those views.
        if ((dirtyFlags & 0x18L) != 0) {

            this.loginButton.setOnClickListener(activityOnClickOkAndroidViewViewOnClickListener);
            this.forgetPwdView.setOnClickListener(activityOnClickForgetPwdAndroidViewViewOnClickListener);
            this.titleView.setOnClickListener(activityOnClickCodeLoginAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(activityOnClickTopRightAndroidViewViewOnClickListener);
        }
        // The activity's title is shown as the text of submitButton, and a null title or activity
        // passes null text.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, titleGet);
        }
    }
    // Listener Stub Implementations
    public static class OkClickListener implements View.OnClickListener{
        public LoginActivity value;
        /**
         * Points the cached listener at the given activity and returns null when there is none. A
         * view therefore never gets this listener while its onClick would call through a null
         * value.
         */
        public OkClickListener with(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick_ok(arg0);
        }
    }
    public static class ForgetPwdClickListener implements View.OnClickListener{
        public LoginActivity value;
        /**
         * Follows the same contract as OkClickListener.with; clicks go to onClick_forgetPwd on the
         * stored activity.
         */
        public ForgetPwdClickListener with(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick_forgetPwd(arg0);
        }
    }
    public static class CodeLoginClickListener implements View.OnClickListener{
        public LoginActivity value;
        /**
         * Follows the same contract as OkClickListener.with; clicks go to onClick_codeLogin, and
         * executeBindings attaches this listener to titleView.
         */
        public CodeLoginClickListener with(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick_codeLogin(arg0);
        }
    }
    public static class TopRightClickListener implements View.OnClickListener{
        public LoginActivity value;
        /**
         * Follows the same contract as OkClickListener.with; clicks go to onClick_topRight, and
         * executeBindings attaches this listener to submitButton.
         */
        public TopRightClickListener with(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick_topRight(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): activity.password
        flag 1 (0x2L): activity.title
        flag 2 (0x4L): activity.account
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
        flag 5 (0x20L): !TextUtils.isEmpty(activity.account.get()) is false
        flag 6 (0x40L): !TextUtils.isEmpty(activity.account.get()) is true
    flag mapping end*/
}
