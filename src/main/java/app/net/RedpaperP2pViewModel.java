package app.net;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;
import com.nortanex.httpclient.model.request.PaySendRedPacketReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发给好友的红包：金额和祝福语；确认后输入支付密码，签名后发出，成功时把红包 id 交回并关闭界面
 */
public class RedpaperP2pViewModel {
    public static final String EXTRA_RED_PACKET_ID = "redPacketId";

    public final ObservableField<String> money = new ObservableField<>("");
    public final ObservableField<String> moneyHint = new ObservableField<>();
    public final ObservableField<String> gift = new ObservableField<>("");
    public final ObservableField<String> giftHint = new ObservableField<>();
    public final ObservableField<String> moneySymbol = new ObservableField<>();

    private final Activity activity;
    private final String toUid;

    public RedpaperP2pViewModel(Activity activity, String toUid) {
        this.activity = activity;
        this.toUid = toUid;
        moneyHint.set(activity.getString(R.string.wallet_redpaper_money_hint));
        giftHint.set(activity.getString(R.string.wallet_redpaper_gift_hint));
        moneySymbol.set(activity.getString(R.string.wallet_rmb));
    }

    public void onConfirmClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        if (!EventBusHelper2.getDefault().isRegistered(this)) {
            EventBusHelper2.getDefault().register(this);
        }
        CheckPayPswOtherActivity.start(activity);
    }

    public void release() {
        EventBusHelper2.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayPswEvent(PayPswEvent event) {
        release();
        String remark = TextUtils.isEmpty(gift.get()) ? giftHint.get() : gift.get();
        UserCurrReq userCurrReq = new UserCurrReq();
        userCurrReq.setCancelTag(activity);
        userCurrReq.executeAsync(new ResponseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                String sign = SignUtils.sign("${" + resp.phone + "}" + event.getPayPsw());
                PaySendRedPacketReq req = new PaySendRedPacketReq(toUid, money.get(), remark, sign);
                req.setCancelTag(activity);
                req.executeAsync(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String redPacketId) {
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RED_PACKET_ID, redPacketId));
                        activity.finish();
                    }
                });
            }
        });
    }
}
