/*
 * Runs SMS login as two fragments in fl_container. The phone step calls sendCode, which on success
 * stores the phone and pushes the code step onto the back stack. The code step calls login, which
 * sends the stored phone with the code and hands a success to LoginActivity.onLoggedIn. The phone
 * survives recreation through saved state. One SmsCodeSender serves both steps, so its countdown
 * carries over.
 */
package com.lanrafen.account.feature.login_sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.account.R;
import com.lanrafen.account.SmsBizType;
import com.lanrafen.account.feature.login.LoginActivity;
import com.lanrafen.account.widget.SmsCodeSender;
import com.nortanex.httpclient.model.request.SmsLoginReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

import app.net.RegisterApi;
import app.net.RequestSender;
import app.net.ResponseCallback;
import app.net.SmsLoginBinding;

/**
 * 验证码登录：手机号，安全验证，短信验证码
 */
public class SmsLoginActivity extends AppCompatActivity {
    public SmsLoginBinding binding;
    /**
     * Lives as long as the activity and is stopped in onDestroy; the code fragment uses it for the
     * countdown and for resending.
     */
    public final SmsCodeSender codeSender = new SmsCodeSender(new RegisterApi(), SmsBizType.LOGIN, this);
    /**
     * Set only after a code is sent; it is restored from saved state so the code step still has it
     * after recreation.
     */
    public String phone;
    private static final String KEY_PHONE = "phone";

    public static void start(Context context) {
        context.startActivity(new Intent(context, SmsLoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_sms_login_activity);
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.setActivity(this);
        if (savedInstanceState == null) {
            // Only the first creation adds the phone step; recreated instances rely on the
            // restored fragments and back stack.
            show(new SmsLoginInputPhoneFragment(), false);
        } else {
            phone = savedInstanceState.getString(KEY_PHONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PHONE, phone);
    }

    public void sendCode(String phone) {
        codeSender.send(phone, null, () -> {
            this.phone = phone;
            // The back stack entry lets Back return from the code step to the phone step.
            show(new SmsLoginInputCodeFragment(), true);
        });
    }

    public void login(String code) {
        new SmsLoginReq(phone, code).setCancelTag(this).executeAsync(new ResponseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                LoginActivity.onLoggedIn(SmsLoginActivity.this, resp);
            }
        });
    }

    private void show(Fragment fragment, boolean back) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment);
        if (back) {
            transaction.addToBackStack(null);
        }
        // commitAllowingStateLoss lets the switch happen even if the send callback arrives after
        // state was saved, though that switch is then lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        codeSender.stop();
        RequestSender.cancel(this);
    }
}
