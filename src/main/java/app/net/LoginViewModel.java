/*
 * Drives a bind-phone form. One click requests an SMS code, another binds the phone number, and
 * onDestroy stops the countdown and cancels pending calls. The observable fields hold two-way
 * state for the layout, and agreed is passed to the countdown helper together with registerView.
 */
package app.net;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanrafen.account.SmsBizType;
import com.lanrafen.account.widget.SmsCodeSender;
import com.nortanex.httpclient.model.response.BindPhoneResp;

/**
 * 更换手机第二步：绑定新手机。code 是新手机号（获取验证码随它启用），phone 是短信验证码，pwd 是登录密码，
 * agreed 在验证码倒计时期间为 true
 */
public class LoginViewModel {
    /**
     * A fixed country code sent with every bind request. LoginViewModel2 reuses it.
     */
    public static final String COUNTRY_CODE = "86";

    public final ObservableField<String> code = new ObservableField<>("");
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> pwd = new ObservableField<>("");
    public final ObservableField<Boolean> agreed = new ObservableField<>(false);

    private final LoginBinding binding;
    private final Runnable onBound;
    private final PhoneBindingApi api = new PhoneBindingApi();
    private final SmsCodeSender codeSender = new SmsCodeSender(null, SmsBizType.BIND_PHONE);

    public LoginViewModel(LoginBinding binding, Runnable onBound) {
        this.binding = binding;
        this.onBound = onBound;
    }

    public void onRegisterClick(View view) {
        api.sendSmsCode(SmsBizType.BIND_PHONE, code.get(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The countdown starts only after the code request succeeds, so a failed send
                // starts no countdown.
                codeSender.startCountdown(binding.registerView, agreed);
            }
        });
    }

    public void onLoginClick(View view) {
        // The arguments go in the order country code, code, pwd, phone. On success, the owner's
        // onBound runs.
        api.bindPhone(COUNTRY_CODE, code.get(), pwd.get(), phone.get(), new ResponseCallback<BindPhoneResp>() {
            @Override
            public void onSuccess(BindPhoneResp resp) {
                onBound.run();
            }
        });
    }

    public void onDestroy() {
        // Stops the countdown before cancelling the requests sent through api.
        codeSender.stop();
        RequestSender.cancel(api);
    }
}
