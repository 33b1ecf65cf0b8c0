/*
 * The amount string is stored once and shown as given, with no formatting here. A click ends the
 * activity that was passed in.
 */
package app.net;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

/**
 * 充值成功：到账金额；点按钮回到钱包
 */
public class RechargeSuccessViewModel {
    public final ObservableField<String> text = new ObservableField<>();
    private final Activity activity;

    public RechargeSuccessViewModel(Activity activity, String amount) {
        this.activity = activity;
        // Set in the constructor, so a view bound later shows the amount right away.
        text.set(amount);
    }

    public void onClick(View view) {
        activity.finish();
    }
}
