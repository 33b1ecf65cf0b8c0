/*
 * Recharges the balance from a bound bank card. On create it fetches the cards and uses the first
 * one, or shows a no-card message. Confirm checks the amount and the card, then asks for the pay
 * password. The password comes back as a PayPswEvent and is signed. A recharge request with the
 * card id, typed amount and signature is then sent, and the server result opens
 * RechargeResultActivity before this screen closes.
 */
package com.lanrafen.newpay.feature.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrafen.newpay.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.request.PayBankCardsReq;
import com.nortanex.httpclient.model.request.PayRechargeReq;
import com.nortanex.httpclient.model.response.PayBankCardResp;
import com.nortanex.httpclient.model.response.PayRechargeResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.List;

import app.net.EventBusHelper2;
import app.net.MoneyInputFilter;
import app.net.PayPswEvent;
import app.net.PayPswSendViewModel;
import app.net.ResponseCallback;
import app.net.ToastUtils;

/**
 * 充值：从绑定的银行卡充入余额，输入支付密码后提交，结果页显示成功、处理中或失败
 */
public class RechargeActivity extends AppCompatActivity {
    public EditText etAmount;
    public TextView tvCard;
    /**
     * This holds the first card from the list, or null when the user has none. clickConfirm
     * refuses to go on while it is null.
     */
    public PayBankCardResp card;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_recharge_activity);
        ((WtTitleBar) findViewById(R.id.titleBar)).setTitle(getString(R.string.wallet_recharge));
        tvCard = findViewById(R.id.tv_card);
        etAmount = findViewById(R.id.et_amount);
        // setFilters replaces the field's filters with just the money filter, so any length filter
        // from the layout no longer applies.
        etAmount.setFilters(new InputFilter[]{new MoneyInputFilter(etAmount)});
        findViewById(R.id.tv_confirm).setOnClickListener(this::clickConfirm);
        PayBankCardsReq req = new PayBankCardsReq();
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<List<PayBankCardResp>>() {
            @Override
            public void onSuccess(List<PayBankCardResp> cards) {
                card = cards.isEmpty() ? null : cards.get(0);
                tvCard.setText(card == null ? getString(R.string.wallet_recharge_no_card)
                        : getString(R.string.wallet_recharge_card, card.cardType, card.cardNo));
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBusHelper2.getDefault().unregister(this);
        super.onDestroy();
    }

    public void clickConfirm(View view) {
        String amount = etAmount.getText().toString();
        // BigDecimal.compareTo ignores scale, so 0 and 0.00 count as equal. Any amount not above
        // the zero_money value is rejected.
        if (TextUtils.isEmpty(amount) || new BigDecimal(amount).compareTo(new BigDecimal(getString(R.string.zero_money))) <= 0) {
            ToastUtils.show(getString(R.string.wallet_recharge_amount_hint));
            return;
        }
        if (card == null) {
            ToastUtils.show(getString(R.string.wallet_recharge_no_card));
            return;
        }
        // The password is asked for only after both checks pass. The request itself waits for
        // onPayPswEvent.
        PayPswSendViewModel.askPayPsw(this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayPswEvent(PayPswEvent event) {
        // Unregistering first means a second password event is not delivered here unless the
        // screen is registered again.
        EventBusHelper2.getDefault().unregister(this);
        PayPswSendViewModel.signPayPsw(this, event.getPayPsw(), sign -> {
            // The amount is read from the field again at this point, so whatever it holds after
            // the password step is what gets sent.
            PayRechargeReq req = new PayRechargeReq(String.valueOf(card.id), etAmount.getText().toString(), sign);
            req.setCancelTag(RechargeActivity.this);
            req.executeAsync(new ResponseCallback<PayRechargeResp>() {
                @Override
                public void onSuccess(PayRechargeResp result) {
                    // The result screen starts before this one finishes, so going back from it
                    // skips the recharge form.
                    RechargeResultActivity.start(RechargeActivity.this, result);
                    finish();
                }
            });
        });
    }
}
