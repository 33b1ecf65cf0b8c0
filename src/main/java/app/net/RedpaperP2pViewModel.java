/*
 * Form state for a red packet sent to one user. money and gift start empty, and the hints and
 * currency symbol come from string resources. request builds the send request from toUid, the
 * amount, the remark and the signature it receives.
 */
package app.net;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.lanrafen.newpay.R;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.PaySendRedPacketReq;

/**
 * 发给好友的红包：金额和祝福语
 */
public class RedpaperP2pViewModel extends PayPswSendViewModel {
    public final ObservableField<String> money = new ObservableField<>("");
    public final ObservableField<String> moneyHint = new ObservableField<>();
    public final ObservableField<String> gift = new ObservableField<>("");
    public final ObservableField<String> giftHint = new ObservableField<>();
    public final ObservableField<String> moneySymbol = new ObservableField<>();

    private final String toUid;

    public RedpaperP2pViewModel(Activity activity, String toUid) {
        super(activity);
        this.toUid = toUid;
        moneyHint.set(activity.getString(R.string.wallet_redpaper_money_hint));
        giftHint.set(activity.getString(R.string.wallet_redpaper_gift_hint));
        moneySymbol.set(activity.getString(R.string.wallet_rmb));
    }

    @Override
    protected BaseReq<String> request(String sign) {
        // TextUtils.isEmpty covers both null and "", so an untouched gift field sends the hint
        // text as the remark.
        String remark = TextUtils.isEmpty(gift.get()) ? giftHint.get() : gift.get();
        // The amount is passed as the typed string, with no parsing or checks here.
        return new PaySendRedPacketReq(toUid, money.get(), remark, sign);
    }
}
