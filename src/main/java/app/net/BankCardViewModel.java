/*
 * Drives the add-card form. A credit flag toggled by the user decides which rows and labels
 * showCardType shows, and onSubmitClick sends either an SMS code request or the bind request,
 * depending on whether a code was typed.
 */
package app.net;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import com.lanrafen.newpay.R;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.PayBindCardReq;
import com.nortanex.httpclient.model.request.PayBindCardSmsReq;

/**
 * 绑定银行卡：储蓄卡/信用卡（信用卡另填有效期和安全码），验证码未填时先发到预留手机号，填好后提交绑卡
 */
public class BankCardViewModel {
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    public boolean credit;

    private final Activity activity;
    private final BankCardBindingBase binding;

    public BankCardViewModel(Activity activity, BankCardBindingBase binding) {
        this.activity = activity;
        this.binding = binding;
        // Runs once so the form starts in the debit layout, since credit starts false.
        showCardType();
    }

    public void onChangeCardTypeClick(View view) {
        credit = !credit;
        showCardType();
    }

    private void showCardType() {
        binding.tvChangeCardType.setText(credit ? R.string.wallet_card_credit : R.string.wallet_card_debit);
        binding.tvAction.setText(credit ? R.string.wallet_card_to_debit : R.string.wallet_card_to_credit);
        binding.expiryRlContainer.setVisibility(credit ? View.VISIBLE : View.GONE);
        binding.tailRlContainer.setVisibility(credit ? View.VISIBLE : View.GONE);
    }

    /**
     * With an empty code, as on a first tap, only PayBindCardSmsReq with the phone is sent. With
     * code "1234" on a debit card, PayBindCardReq goes out with a null expiry and tail.
     */
    public void onSubmitClick(View view) {
        String code = text(binding.codeEtInput);
        BaseReq<Object> req = TextUtils.isEmpty(code) ? new PayBindCardSmsReq(phone.get())
                : new PayBindCardReq(text(binding.cardNoEtInput), credit ? text(binding.expiryEtInput) : null,
                credit ? text(binding.tailEtInput) : null, text(binding.nameEtInput), text(binding.idNoEtInput), phone.get(), code);
        loading.set(true);
        // Tagged with the activity so the request can be cancelled by that tag.
        req.setCancelTag(activity);
        req.executeAsync(new ResponseCallback<Object>() {
            @Override
            public void onFinish() {
                loading.set(false);
            }

            @Override
            public void onSuccess(Object o) {
                // After the SMS request the screen stays open for the code; after binding, it
                // returns RESULT_OK and closes.
                if (req instanceof PayBindCardSmsReq) {
                    ToastUtils.show(activity.getString(R.string.wallet_card_code_sent));
                    return;
                }
                ToastUtils.show(activity.getString(R.string.wallet_card_bound));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }

    /**
     * Null text reads as an empty string; other text is trimmed, so spaces only count as empty.
     */
    private static String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }
}
