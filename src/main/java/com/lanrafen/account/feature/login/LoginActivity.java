/*
 * Runs password login: the account and password fields go into a LoginReq, and a successful
 * response passes through onLoggedIn. onLoggedIn is shared with SMS login; it stores the session,
 * connects IM and replaces the whole task with the main screen. Registration is started for a
 * result so that the new login name can fill the account field. Requests are tagged with this
 * activity and cancelled in onDestroy.
 */
package com.lanrafen.account.feature.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanrafen.account.R;
import com.lanrafen.account.feature.login_sms.SmsLoginActivity;
import com.lanrafen.account.feature.register.RegisterActivity;
import com.lanrafen.account.feature.retrieve_pwd.RetrievePwdActivity;
import com.nortanex.httpclient.model.request.LoginReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

import app.net.LoginPageBinding;
import app.net.PreferenceUtil;
import app.net.RequestSender;
import app.net.ResponseCallback;
import app.net.SdkManager;
import app.net.UserSession;

public class LoginActivity extends AppCompatActivity {
    /**
     * Opened by class name through setClassName, which takes the package from the given context,
     * so the class has to belong to the calling app.
     */
    public static final String MAIN_ACTIVITY = "com.lanrafen.chat.feature.main.MainActivity";
    private static final int REQUEST_REGISTER = 1;

    /**
     * Starting these as empty strings keeps account.get() and password.get() from returning null
     * before any input.
     */
    public final ObservableField<String> account = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> title = new ObservableField<>();

    public LoginPageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_login_activity);
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        title.set(getString(R.string.account_register));
        binding.setActivity(this);
        binding.executePendingBindings();
    }

    public void onClick_ok(View view) {
        // The request is tagged with this activity, so RequestSender.cancel(this) in onDestroy
        // targets it.
        new LoginReq(account.get(), password.get()).setCancelTag(this).executeAsync(new ResponseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                onLoggedIn(LoginActivity.this, resp);
            }
        });
    }

    public void onClick_codeLogin(View view) {
        SmsLoginActivity.start(this);
    }

    public void onClick_topRight(View view) {
        // Started for a result so that a successful registration can prefill the account field.
        startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
    }

    public void onClick_forgetPwd(View view) {
        RetrievePwdActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data fills the account; the password is cleared so
        // that no earlier entry goes out with the new name.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK && data != null) {
            account.set(data.getStringExtra(RegisterActivity.EXTRA_LOGINNAME));
            password.set("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestSender.cancel(this);
    }

    /**
     * 登录成功：记下当前用户，连上 IM，打开主页
     */
    public static void onLoggedIn(Activity activity, UserCurrResp user) {
        UserSession.setCurrentUserId(user.id);
        PreferenceUtil.saveUserFromResponse(user);
        SdkManager.getInstance().connectIm();
        // NEW_TASK with CLEAR_TASK drops every activity in the task, including the login screens
        // beneath, so Back cannot return to login; finish also closes the caller.
        activity.startActivity(new Intent().setClassName(activity, MAIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
