/*
 * Backs phone registration: five observable strings hold the inputs. Requesting a code runs
 * checkSmsBeforeSend, then sendSmsCode on its success, and only on that success starts a countdown
 * that rewrites fifthClickView's label. Submitting sends all five inputs and gives the new login
 * name to the activity. onDestroy stops the timer and passes the api to RequestSender.cancel.
 */
package app.net;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanrafen.account.R;
import com.lanrafen.account.SmsBizType;
import com.lanrafen.account.feature.register.RegisterActivity;
import com.nortanex.httpclient.model.response.PhoneRegisterResp;

/**
 * 手机号注册页：手机号、验证码、昵称、密码、邀请码，勾选协议后提交
 */
public class RegisterViewModel {
    public final ObservableField<String> phoneText = new ObservableField<>("");
    public final ObservableField<String> codeText = new ObservableField<>("");
    public final ObservableField<String> nickText = new ObservableField<>("");
    public final ObservableField<String> pwdText = new ObservableField<>("");
    public final ObservableField<String> inviteText = new ObservableField<>("");
    public final ObservableField<Boolean> codeTimerRunning = new ObservableField<>(false);

    private final RegisterActivity activity;
    private final ActivityRegisterBinding binding;
    /**
     * One RegisterApi per model; all of its calls go through this instance, which is what
     * onDestroy passes to RequestSender.cancel.
     */
    private final RegisterApi api = new RegisterApi();
    private RepeatingTimer timer;

    public RegisterViewModel(RegisterActivity activity, ActivityRegisterBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Returned as RegisterBaseBinding, which ActivityRegisterBinding must extend for this to
     * compile.
     */
    public RegisterBaseBinding getBinding() {
        return binding;
    }

    /**
     * 已有账号，去登录
     */
    public void onSecondViewClick(View view) {
        activity.finish();
    }

    /**
     * 已有账号，去登录
     */
    public void onThirdViewClick(View view) {
        activity.finish();
    }

    /**
     * 邮箱注册
     */
    public void onFourthViewClick(View view) {
        activity.showEmailRegister();
    }

    /**
     * 获取验证码
     */
    public void onFifthViewClick(View view) {
        // The phone is read once, so both requests use the same number even if the field changes
        // in between.
        String phone = phoneText.get();
        api.checkSmsBeforeSend(SmsBizType.REGISTER, phone, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Runs only from the check's onSuccess; no code is sent and no countdown starts
                // unless the check succeeds.
                api.sendSmsCode(SmsBizType.REGISTER, phone, null, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        startCountdown();
                    }
                });
            }
        });
    }

    public void onSubmitClick(View view) {
        // Arguments go in the order invite, phone, password, nickname, code, which must match
        // RegisterApi.register.
        api.register(inviteText.get(), phoneText.get(), pwdText.get(), nickText.get(), codeText.get(), new ResponseCallback<PhoneRegisterResp>() {
            @Override
            public void onSuccess(PhoneRegisterResp resp) {
                // Only loginname from the response goes on to the activity.
                activity.onRegistered(resp.loginname);
            }
        });
    }

    private void startCountdown() {
        // Created once and reused on every later send.
        if (timer == null) {
            timer = new RepeatingTimer();
        }
        // Set before the timer starts, and cleared again only when the count reaches 60.
        codeTimerRunning.set(true);
        timer.start((count, t) -> {
            // count 0 shows 60 in the label and count 59 shows 1; at count 60 the timer stops and
            // the original label returns.
            if (count < 60) {
                binding.fifthClickView.setText(activity.getString(R.string.account_send_code_again, 60 - count));
            } else {
                t.stop();
                binding.fifthClickView.setText(R.string.account_send_code);
                codeTimerRunning.set(false);
            }
        }, true, 0, 1000);
    }

    /**
     * Should be called when the screen is destroyed; otherwise the countdown keeps writing to the
     * binding and callbacks can still reach the activity.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.stop();
        }
        RequestSender.cancel(api);
    }
}
