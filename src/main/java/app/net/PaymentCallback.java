package app.net;

import android.app.Activity;

/**
 * What PaymentRequester reports to: the SMS code countdown (each second's value, then its end) and the payment.
 */
public interface PaymentCallback {
    Activity getActivity();

    default void onCountdown(int seconds) {
    }

    default void onCountdownFinish() {
    }

    void onComplete();

    void onStatusChanged(int status);
}
