/*
 * Follows the same flow as LoginViewModel, but over a LoginFormBinding. onFirstClick asks for a
 * BIND_PHONE SMS code for secondText, onSecondClick binds using the shared country code, and
 * onDestroy stops the countdown and the api requests. agreed and binding.registerView are passed
 * to the countdown once the code request succeeds.
 */
package app.net;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanrafen.account.SmsBizType;
import com.lanrafen.account.widget.SmsCodeSender;
import com.nortanex.httpclient.model.response.BindPhoneResp;

/**
 * 绑定手机（账号还没有手机时）：secondText 是手机号，firstText 是短信验证码，thirdText 是登录密码，
 * agreed 在验证码倒计时期间为 true
 */
public class LoginViewModel2 {
    public final ObservableField<String> firstText = new ObservableField<>("");
    public final ObservableField<String> secondText = new ObservableField<>("");
    public final ObservableField<String> thirdText = new ObservableField<>("");
    public final ObservableField<Boolean> agreed = new ObservableField<>(false);

    private final LoginFormBinding binding;
    private final Runnable onBound;
    private final PhoneBindingApi api = new PhoneBindingApi();
    private final SmsCodeSender codeSender = new SmsCodeSender(null, SmsBizType.BIND_PHONE);

    public LoginViewModel2(LoginFormBinding binding, Runnable onBound) {
        this.binding = binding;
        this.onBound = onBound;
    }

    public void onFirstClick(View view) {
        api.sendSmsCode(SmsBizType.BIND_PHONE, secondText.get(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // No countdown starts when the code request fails.
                codeSender.startCountdown(binding.registerView, agreed);
            }
        });
    }

    public void onSecondClick(View view) {
        // secondText, thirdText and firstText fill the same argument slots that LoginViewModel
        // fills with code, pwd and phone.
        api.bindPhone(LoginViewModel.COUNTRY_CODE, secondText.get(), thirdText.get(), firstText.get(), new ResponseCallback<BindPhoneResp>() {
            @Override
            public void onSuccess(BindPhoneResp resp) {
                // onBound is the owner's hook, run only after a successful bind.
                onBound.run();
            }
        });
    }

    public void onDestroy() {
        codeSender.stop();
        RequestSender.cancel(api);
    }
}
