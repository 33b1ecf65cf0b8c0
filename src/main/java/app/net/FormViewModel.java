/*
 * Backs the first step of changing a phone number, through observable fields that the layout binds
 * to. The get-code click sends an SMS of type MODIFY_PHONE to the current phone. SmsCodeSender
 * drives tvGetCode and the locked flag. The OK click sends the phone and the code for checking,
 * and runs onConfirmed only on success. onDestroy must be called to stop the sender and drop
 * pending requests.
 */
package app.net;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanrafen.account.SmsBizType;
import com.lanrafen.account.widget.SmsCodeSender;
import com.nortanex.httpclient.model.request.SmsCheckReq;

/**
 * 更换手机第一步：向原手机发验证码并校验
 */
public class FormViewModel {
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> code = new ObservableField<>("");
    public final ObservableField<Boolean> locked = new ObservableField<>(false);

    private final FormBinding binding;
    private final Runnable onConfirmed;
    /**
     * One sender per view model, so stop() in onDestroy ends any countdown it started.
     */
    private final SmsCodeSender codeSender = new SmsCodeSender(new RegisterApi(), SmsBizType.MODIFY_PHONE);

    public FormViewModel(FormBinding binding, String oldPhone, Runnable onConfirmed) {
        this.binding = binding;
        this.onConfirmed = onConfirmed;
        phone.set(oldPhone);
    }

    public void onGetCodeClick(View view) {
        codeSender.send(phone.get(), binding.tvGetCode, locked, null);
    }

    public void onOkClick(View view) {
        // Tagging the request with this lets RequestSender.cancel(this) in onDestroy drop it if
        // the screen goes away first.
        new SmsCheckReq(SmsBizType.MODIFY_PHONE, phone.get(), code.get()).setCancelTag(this)
                .executeAsync(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Failures are not handled here, so onConfirmed runs only after the server
                        // accepts the code.
                        onConfirmed.run();
                    }
                });
    }

    public void onDestroy() {
        codeSender.stop();
        RequestSender.cancel(this);
    }
}
