/*
 * Observable texts for the recharge failure page, set once in the constructor. visibleFlag starts
 * true, and any click routed to clickAction finishes the activity.
 */
package app.net;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

/**
 * 充值失败：标题、原因；点按钮回到钱包
 */
public class WalletViewModel {
    public final ObservableField<Boolean> visibleFlag = new ObservableField<>(true);
    public final ObservableField<String> primaryText = new ObservableField<>();
    public final ObservableField<String> secondaryText = new ObservableField<>();
    private final Activity activity;

    public WalletViewModel(Activity activity, String title, String reason) {
        this.activity = activity;
        primaryText.set(title);
        secondaryText.set(reason);
    }

    public void clickAction(View view) {
        activity.finish();
    }
}
