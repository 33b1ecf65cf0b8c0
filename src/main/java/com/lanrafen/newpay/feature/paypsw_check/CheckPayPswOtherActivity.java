/*
 * Collects a six-character pay password, posts it as a PayPswEvent on EventBusHelper2's default
 * bus, and closes. Subscribers such as the card list and recharge screens receive it there.
 */
package com.lanrafen.newpay.feature.paypsw_check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrafen.newpay.R;

import app.net.EventBusHelper2;
import app.net.PayPswEvent;
import app.net.ToastUtils;

/**
 * 输入支付密码：输满 6 位后确认，把密码以 PayPswEvent 交给发起支付的界面
 */
public class CheckPayPswOtherActivity extends AppCompatActivity {
    public static final int PAY_PSW_LENGTH = 6;

    public EditText etPayPsw;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CheckPayPswOtherActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_check_pay_psw_activity);
        etPayPsw = findViewById(R.id.et_payPsw);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String payPsw = etPayPsw.getText().toString();
            // Only an exact length passes: five or seven characters show the hint and keep the
            // screen open. The characters themselves are not checked.
            if (payPsw.length() != PAY_PSW_LENGTH) {
                ToastUtils.show(getString(R.string.wallet_pay_psw_hint));
                return;
            }
            // The post happens before finish, so subscribers get the password while this screen is
            // still closing.
            EventBusHelper2.getDefault().post(new PayPswEvent(payPsw));
            finish();
        });
    }
}
