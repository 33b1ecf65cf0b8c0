/*
 * Runs the account and security screen. On every resume it reloads the user's phone and login name
 * from the server, then routes taps to the phone, password, pay-password and unregister flows. The
 * public fields and onClick_ methods serve the bound layout, which receives the activity through
 * setActivity. The fetched user decides whether the phone row opens binding or modification.
 */
package com.lanrafen.account.feature.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanrafen.account.R;
import com.lanrafen.account.feature.bind_phone.BindPhoneActivity;
import com.lanrafen.account.feature.modify_phone.ModifyPhoneActivity;
import com.lanrafen.account.feature.retrieve_pwd.RetrievePwdActivity;
import com.lanrafen.account.feature.unregister.UnregisterActivity;
import com.lanrafen.newpay.feature.modify_paypwd.ModifyPayPwdActivity;
import com.lanrafen.newpay.feature.setup_paypwd.SetupPayPwdActivity;
import com.nortanex.httpclient.model.response.UserCurrResp;

import app.net.AccountBinding;
import app.net.PhoneBindingApi;
import app.net.RequestSender;
import app.net.ResponseCallback;

/**
 * 账号与安全：手机号（更换或绑定）、修改密码、注销账号
 */
public class AccountActivity extends AppCompatActivity {
    /**
     * Holds the phone number, or the unbound placeholder text; it is filled in onResume.
     */
    public final ObservableField<String> firstText = new ObservableField<>();
    public final ObservableField<String> secondText = new ObservableField<>();
    /**
     * Holds the label text: account_phone when a phone exists, otherwise account_bind_phone.
     */
    public final ObservableField<String> thirdText = new ObservableField<>();

    public AccountBinding binding;
    /**
     * Stays null until the first getUserInfo success; onClick_modifyPhone does nothing before
     * then.
     */
    public UserCurrResp user;
    private final PhoneBindingApi api = new PhoneBindingApi();

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_account_activity);
        // Binds the inflated root, the first child of the content frame, to get the generated
        // binding.
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so changes made in a child screen, such as a newly bound phone,
        // show when the user returns.
        api.getUserInfo(new ResponseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                user = resp;
                // A null or empty phone counts as unbound: phone "" shows the unbound text and the
                // bind label.
                boolean hasPhone = !TextUtils.isEmpty(resp.phone);
                firstText.set(hasPhone ? resp.phone : getString(R.string.account_phone_unbound));
                secondText.set(resp.loginname);
                thirdText.set(getString(hasPhone ? R.string.account_phone : R.string.account_bind_phone));
            }
        });
    }

    public void onClick_modifyPhone(View view) {
        if (user == null) {
            return;
        }
        // Uses the same test as onResume: with no phone, binding opens; otherwise modification
        // starts with the current number.
        if (TextUtils.isEmpty(user.phone)) {
            BindPhoneActivity.start(this);
        } else {
            ModifyPhoneActivity.start(this, user.phone);
        }
    }

    public void onClick_modifyPwd(View view) {
        RetrievePwdActivity.start(this);
    }

    public void onClick_setpaypsd(View view) {
        SetupPayPwdActivity.start(this);
    }

    public void onClick_resetpaypsw(View view) {
        ModifyPayPwdActivity.startFind(this);
    }

    public void onClick_unregisterAccount(View view) {
        UnregisterActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes api to RequestSender.cancel when the screen is destroyed, pairing with the
        // request started in onResume.
        RequestSender.cancel(api);
    }
}
