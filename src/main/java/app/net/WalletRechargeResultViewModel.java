/*
 * State for the recharge processing page, held as observable fields that the layout reads. The
 * three texts are fixed at construction. The flags start visible, switched on, left enabled and
 * right disabled. Any click routed to onClick closes the activity.
 */
package app.net;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

/**
 * 充值处理中：进度（已提交、银行处理中、到账），金额；点按钮回到钱包
 */
public class WalletRechargeResultViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();
    public final ObservableField<Boolean> visible = new ObservableField<>(true);
    public final ObservableField<Boolean> switchOn = new ObservableField<>(true);
    public final ObservableField<Boolean> leftEnabled = new ObservableField<>(true);
    public final ObservableField<Boolean> rightEnabled = new ObservableField<>(false);
    private final Activity activity;

    public WalletRechargeResultViewModel(Activity activity, String title, String subtitle, String amount) {
        this.activity = activity;
        this.title.set(title);
        this.subtitle.set(subtitle);
        this.amount.set(amount);
    }

    public void onClick(View view) {
        // The clicked view is ignored, so every button bound here simply finishes the activity.
        activity.finish();
    }
}
