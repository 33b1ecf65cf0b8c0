package app.net;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;
import com.nortanex.httpclient.model.request.PaySendGroupRedPacketReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群红包：金额（gift）、个数（amount）、祝福语（balance）；拼手气时金额为总额，普通红包为单个金额；
 * 确认后输入支付密码，签名后发出，成功时把红包 id 交回并关闭界面
 */
public class AmountViewModel {
    public final ObservableField<String> gift = new ObservableField<>("");
    public final ObservableField<String> amount = new ObservableField<>("");
    public final ObservableField<String> balance = new ObservableField<>("");
    public final ObservableField<String> amountHint = new ObservableField<>();
    public final ObservableField<String> balanceHint = new ObservableField<>();
    public final ObservableField<String> giftHint = new ObservableField<>();

    private final Activity activity;
    private final String groupId;
    private final boolean lucky;

    public AmountViewModel(Activity activity, String groupId, boolean lucky) {
        this.activity = activity;
        this.groupId = groupId;
        this.lucky = lucky;
        amountHint.set(activity.getString(R.string.wallet_redpaper_count_hint));
        balanceHint.set(activity.getString(R.string.wallet_redpaper_gift_hint));
        giftHint.set(activity.getString(R.string.wallet_redpaper_money_hint));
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
        String remark = TextUtils.isEmpty(balance.get()) ? balanceHint.get() : balance.get();
        UserCurrReq userCurrReq = new UserCurrReq();
        userCurrReq.setCancelTag(activity);
        userCurrReq.executeAsync(new ResponseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                String sign = SignUtils.sign("${" + resp.phone + "}" + event.getPayPsw());
                PaySendGroupRedPacketReq req = new PaySendGroupRedPacketReq(groupId, amount.get(), gift.get(), lucky, remark, sign);
                req.setCancelTag(activity);
                req.executeAsync(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String redPacketId) {
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(RedpaperP2pViewModel.EXTRA_RED_PACKET_ID, redPacketId));
                        activity.finish();
                    }
                });
            }
        });
    }
}
