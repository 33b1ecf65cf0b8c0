/*
 * Collects a new payment password in two rounds. Each confirm click reads the field, rejects input
 * that is not exactly six characters, and clears the field. The first valid entry is kept in
 * firstPayPwd and the tip asks for it again. A differing second entry resets to the first round; a
 * matching one is sent to the server, which on success shows a toast and closes the page.
 */
package com.lanrafen.newpay.feature.setup_paypwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanrafen.newpay.R;
import com.nortanex.httpclient.model.request.PaySetPayPwdReq;

import app.net.EmptyBinding;
import app.net.ResponseCallback;
import app.net.ToastUtils;

/**
 * 设置支付密码：输入两次 6 位数字，一致后提交
 */
public class SetupPayPwdActivity extends AppCompatActivity {
    public static final int PAY_PWD_LENGTH = 6;

    public EmptyBinding binding;
    public EditText etPayPwd;
    public TextView tvTip;
    public TextView tvConfirm;
    /**
     * Null while waiting for the first entry; holds that entry while waiting for the second.
     */
    public String firstPayPwd;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetupPayPwdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_setup_pay_pwd_activity);
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.executePendingBindings();
        etPayPwd = findViewById(R.id.et_payPwd);
        tvTip = findViewById(R.id.tv_tip);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this::clickConfirm);
    }

    public void clickConfirm(View view) {
        String payPwd = etPayPwd.getText().toString();
        // Length is the only check made here. For example, five digits shows the hint and keeps
        // the current round unchanged.
        if (payPwd.length() != PAY_PWD_LENGTH) {
            ToastUtils.show(getString(R.string.wallet_pay_psw_hint));
            return;
        }
        // Cleared once the length check passes, so the field is empty for the next round in every
        // branch below.
        etPayPwd.setText("");
        if (firstPayPwd == null) {
            firstPayPwd = payPwd;
            tvTip.setText(R.string.wallet_setup_pay_pwd_again);
            return;
        }
        if (!firstPayPwd.equals(payPwd)) {
            firstPayPwd = null;
            tvTip.setText(R.string.wallet_setup_pay_pwd_first);
            ToastUtils.show(getString(R.string.wallet_setup_pay_pwd_mismatch));
            return;
        }
        PaySetPayPwdReq req = new PaySetPayPwdReq(payPwd);
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show(getString(R.string.wallet_setup_pay_pwd_success));
                finish();
            }
        });
    }
}
