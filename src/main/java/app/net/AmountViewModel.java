/*
 * Holds the group red packet form as observable strings and, given a sign, turns them into a
 * PaySendGroupRedPacketReq for the group and packet kind fixed at construction. The three hints
 * are filled from string resources, so they show before anything is typed.
 */
package app.net;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.lanrafen.newpay.R;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.PaySendGroupRedPacketReq;

/**
 * 群红包：金额（gift）、个数（amount）、祝福语（balance）；拼手气时金额为总额，普通红包为单个金额
 */
public class AmountViewModel extends PayPswSendViewModel {
    public final ObservableField<String> gift = new ObservableField<>("");
    public final ObservableField<String> amount = new ObservableField<>("");
    public final ObservableField<String> balance = new ObservableField<>("");
    public final ObservableField<String> amountHint = new ObservableField<>();
    public final ObservableField<String> balanceHint = new ObservableField<>();
    public final ObservableField<String> giftHint = new ObservableField<>();

    private final String groupId;
    private final boolean lucky;

    public AmountViewModel(Activity activity, String groupId, boolean lucky) {
        super(activity);
        this.groupId = groupId;
        this.lucky = lucky;
        amountHint.set(activity.getString(R.string.wallet_redpaper_count_hint));
        balanceHint.set(activity.getString(R.string.wallet_redpaper_gift_hint));
        giftHint.set(activity.getString(R.string.wallet_redpaper_money_hint));
    }

    @Override
    protected BaseReq<String> request(String sign) {
        // An empty or null greeting falls back to the greeting hint. For example, balance "" sends
        // balanceHint as the remark.
        String remark = TextUtils.isEmpty(balance.get()) ? balanceHint.get() : balance.get();
        // The count (amount) comes before the money (gift) in the request's arguments.
        return new PaySendGroupRedPacketReq(groupId, amount.get(), gift.get(), lucky, remark, sign);
    }
}
