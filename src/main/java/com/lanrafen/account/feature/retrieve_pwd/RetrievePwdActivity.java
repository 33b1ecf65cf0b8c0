/*
 * Drives password recovery as three steps in one container: phone entry, SMS code entry, then the
 * new password. Each step fragment hands its input to this activity, which keeps phone and code in
 * fields and moves to the next step. resetPwd then sends all three values in one request. The
 * fields are saved and restored across recreation. onDestroy stops the code countdown and cancels
 * requests tagged with this activity.
 */
package com.lanrafen.account.feature.retrieve_pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.account.R;
import com.lanrafen.account.SmsBizType;
import com.lanrafen.account.widget.SmsCodeSender;
import com.nortanex.httpclient.model.request.ResetPwdReq;

import app.net.RegisterApi;
import app.net.RequestSender;
import app.net.ResponseCallback;
import app.net.RetrievePwdBinding;

/**
 * 找回密码：手机号，短信验证码，新密码
 */
public class RetrievePwdActivity extends AppCompatActivity {
    public RetrievePwdBinding binding;
    /**
     * Shared by the steps: the code fragment uses it for its countdown and its resend button.
     */
    public final SmsCodeSender codeSender = new SmsCodeSender(new RegisterApi(), SmsBizType.RETRIEVE_PWD);
    public String phone;
    public String code;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RetrievePwdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate, which may recreate the code fragment; that fragment
        // reads phone when it builds its view.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone");
            code = savedInstanceState.getString("code");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_retrieve_pwd_activity);
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.setActivity(this);
        if (savedInstanceState == null) {
            show(new RetrievePwdInputPhoneFragment(), false);
        }
    }

    public void sendCode(String phone) {
        // phone is stored and the code step is shown only in the success callback, so a failed
        // send leaves the user on the phone step.
        codeSender.send(phone, null, () -> {
            this.phone = phone;
            show(new RetrievePwdSmsCodeFragment(), true);
        });
    }

    public void onCodeEntered(String code) {
        this.code = code;
        show(new RetrievePwdResetPwdFragment(), true);
    }

    public void resetPwd(String pwd) {
        new ResetPwdReq(phone, code, pwd).setCancelTag(this).executeAsync(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(RetrievePwdActivity.this, R.string.account_pwd_reset_success, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Steps after the first go on the back stack so Back returns to the previous step. State loss
     * is allowed because sendCode calls this from a network callback, which can arrive after the
     * activity's state has been saved.
     */
    private void show(Fragment fragment, boolean back) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment);
        if (back) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", phone);
        outState.putString("code", code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        codeSender.stop();
        RequestSender.cancel(this);
    }
}
