/*
 * Requests an SMS verification code in three steps: requestSmsCode validates the phone and biz
 * type and stores the type, the verify dialog yields a ticket, and sendSmsRequest posts the phone,
 * the ticket and the stored biz type. A successful send starts a 60-step countdown reported to the
 * view, and onDestroy stops the timer.
 */
package app.net;

import android.text.TextUtils;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.SmsSendReq;

public class PaymentRequester extends BasePresenter5<PaymentCallback> {
    public String bizType;
    public RepeatingTimer countdownTimer;

    public PaymentRequester(PaymentCallback paymentCallback) {
        super(paymentCallback, false);
    }

    private void verifyAndSend(String phone, String ticket) {
        // The argument order is swapped here because sendSmsRequest takes the ticket first.
        sendSmsRequest(ticket, phone);
    }

    public final void sendSmsRequest(String ticket, String phone) {
        BaseReq<String> req = new SmsSendReq(bizType, phone, ticket);
        req.setCancelTag(this);
        req.executeCacheAsync(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                startCountdown(60);
            }
        });
    }

    public void requestSmsCode(String phone, String biztype) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        if (biztype == null) {
            ToastUtils.show("biztype 不能为空");
            return;
        }
        this.bizType = biztype;
        showVerifyDialog(phone);
    }

    public final void showVerifyDialog(String phone) {
        VerifyDialog verifyDialog = new VerifyDialog(getView().getActivity());
        verifyDialog.setCallback(ticket -> verifyAndSend(phone, ticket));
        verifyDialog.show();
    }

    public void startCountdown(int countFrom) {
        // The timer is created once and reused for later countdowns.
        if (countdownTimer == null) {
            countdownTimer = new RepeatingTimer();
        }
        countdownTimer.start((remaining, timer) -> onCountdownTick(countFrom, remaining, timer),
                true, 0, 1000);
    }

    private void onCountdownTick(int countFrom, int remaining, RepeatingTimer timer) {
        // With countFrom 60, a tick value of 5 shows 55; once the value reaches 60 the timer stops
        // and the view is told the countdown finished.
        if (remaining < countFrom) {
            getView().onCountdown((countFrom - remaining));
        } else {
            timer.stop();
            getView().onCountdownFinish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countdownTimer != null)
            countdownTimer.stop();
    }
}
