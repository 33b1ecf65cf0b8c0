/*
 * Runs a confirm-then-pay flow: a valid click registers this object on the event bus and opens the
 * password screen. The PayPswEvent then arrives on the main thread, which unregisters it, fetches
 * the current user to sign the password, and sends the subclass's request with that signature. On
 * success the returned id becomes the activity's OK result and the activity finishes.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认后输入支付密码，签名后发出请求，成功时把返回的 id（红包 id、转账的账单 id）交回并关闭界面
 */
public abstract class PayPswSendViewModel {
    public static final String EXTRA_RED_PACKET_ID = "redPacketId";

    protected final Activity activity;

    protected PayPswSendViewModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the request to send from the signature; its String response is the id handed back.
     */
    protected abstract BaseReq<String> request(String sign);

    public void onConfirmClick(View view) {
        // Clicks that ClickUtils rejects do nothing.
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        askPayPsw(activity, this);
    }

    /** Opens the pay-password screen; the PayPswEvent it posts reaches the subscriber's @Subscribe method. */
    public static void askPayPsw(Activity activity, Object subscriber) {
        // Skips registration when already registered, so the same subscriber is never added twice.
        if (!EventBusHelper2.getDefault().isRegistered(subscriber)) {
            EventBusHelper2.getDefault().register(subscriber);
        }
        CheckPayPswOtherActivity.start(activity);
    }

    /** Signs the pay password with the current user's phone, as the server checks it, and hands the signature on. */
    public static void signPayPsw(Object cancelTag, String payPsw, Signed then) {
        UserCurrReq userCurrReq = new UserCurrReq();
        userCurrReq.setCancelTag(cancelTag);
        userCurrReq.executeAsync(new ResponseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                // The signed text is the phone inside ${...} followed by the password: phone p and
                // password q give "${p}q".
                then.onSigned(SignUtils.sign("${" + resp.phone + "}" + payPsw));
            }
        });
    }

    public interface Signed {
        void onSigned(String sign);
    }

    public void release() {
        EventBusHelper2.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayPswEvent(PayPswEvent event) {
        // Unregisters first, so further events are ignored until the next confirm click registers
        // again.
        release();
        signPayPsw(activity, event.getPayPsw(), sign -> {
            BaseReq<String> req = request(sign);
            req.setCancelTag(activity);
            req.executeAsync(new ResponseCallback<String>() {
                @Override
                public void onSuccess(String redPacketId) {
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RED_PACKET_ID, redPacketId));
                    activity.finish();
                }
            });
        });
    }
}
