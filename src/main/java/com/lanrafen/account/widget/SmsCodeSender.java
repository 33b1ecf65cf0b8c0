/*
 * Sends SMS verification codes in two requests: checkSmsBeforeSend, then sendSmsCode. When a
 * captcha host is set, a dialog runs between them and its ticket goes with the second request.
 * After a successful send it can lock a button for a 60-step countdown, driven by one
 * RepeatingTimer kept for the sender's lifetime; the owner calls stop when done. The bizType
 * chosen at construction goes with both requests.
 */
package com.lanrafen.account.widget;

import android.app.Activity;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.lanrafen.account.R;

import app.net.RegisterApi;
import app.net.RepeatingTimer;
import app.net.ResponseCallback;
import app.net.VerifyDialog;

/**
 * 发送验证码：先检查号码（需要时再做安全验证），再发送；发送成功后按钮倒计时 60 秒，期间不可再点
 */
public class SmsCodeSender {
    private static final int COUNT_FROM = 60;

    private final RegisterApi api;
    private final String bizType;
    private final Activity captchaHost;
    /**
     * Created on the first countdown and reused after that; stop does nothing if no countdown has
     * ever run.
     */
    private RepeatingTimer timer;

    public SmsCodeSender(RegisterApi api, String bizType) {
        this(api, bizType, null);
    }

    /**
     * captchaHost 不为空时，发送前先在它上面弹出安全验证，验证得到的 ticket 随请求发出
     */
    public SmsCodeSender(RegisterApi api, String bizType, Activity captchaHost) {
        this.api = api;
        this.bizType = bizType;
        this.captchaHost = captchaHost;
    }

    public void send(String address, TextView button, Runnable onSent) {
        send(address, button, null, onSent);
    }

    /**
     * lock 在倒计时期间为 true，由它决定按钮是否可点；没有 lock 时直接禁用按钮
     */
    public void send(String address, TextView button, ObservableField<Boolean> lock, Runnable onSent) {
        api.checkSmsBeforeSend(bizType, address, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (captchaHost == null) {
                    sendWithTicket(address, null, button, lock, onSent);
                    return;
                }
                // The send waits for the dialog's callback; if the dialog never delivers a ticket,
                // no code is sent and onSent never runs.
                VerifyDialog dialog = new VerifyDialog(captchaHost);
                dialog.setCallback(ticket -> sendWithTicket(address, ticket, button, lock, onSent));
                dialog.show();
            }
        });
    }

    private void sendWithTicket(String address, String ticket, TextView button, ObservableField<Boolean> lock, Runnable onSent) {
        api.sendSmsCode(bizType, address, ticket, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // button may be null (RetrievePwdActivity.sendCode passes null). In that case only
                // onSent runs and the caller starts the countdown itself.
                if (button != null) {
                    startCountdown(button, lock);
                }
                if (onSent != null) {
                    onSent.run();
                }
            }
        });
    }

    public void startCountdown(TextView button) {
        startCountdown(button, null);
    }

    /**
     * Either the lock or the button's enabled flag is used, never both, and the same one is
     * released when the count ends.
     */
    public void startCountdown(TextView button, ObservableField<Boolean> lock) {
        if (timer == null) {
            timer = new RepeatingTimer();
        }
        if (lock != null) {
            lock.set(true);
        } else {
            button.setEnabled(false);
        }
        timer.start((count, t) -> {
            // With count 0 the label shows 60, with count 59 it shows 1; when count reaches 60 the
            // timer stops and the normal label returns.
            if (count < COUNT_FROM) {
                button.setText(button.getContext().getString(R.string.account_send_code_again, COUNT_FROM - count));
            } else {
                t.stop();
                button.setText(R.string.account_send_code);
                if (lock != null) {
                    lock.set(false);
                } else {
                    button.setEnabled(true);
                }
            }
        }, true, 0, 1000);
    }

    public void stop() {
        if (timer != null) {
            timer.stop();
        }
    }
}
