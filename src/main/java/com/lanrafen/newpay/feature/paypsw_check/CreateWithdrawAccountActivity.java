/*
 * Binds a withdrawal address to the nickname passed in the intent. The confirm button trims the
 * typed address, rejects an empty one with a hint, and sends both in a BindWithdrawAddrReq. The
 * screen closes when the request succeeds.
 */
package com.lanrafen.newpay.feature.paypsw_check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrafen.newpay.R;
import com.nortanex.httpclient.model.request.BindWithdrawAddrReq;

import app.net.ResponseCallback;
import app.net.ToastUtils;

/**
 * 绑定提现地址
 */
public class CreateWithdrawAccountActivity extends AppCompatActivity {
    public EditText etAddress;

    public static void start(Activity activity, String nickName) {
        Intent intent = new Intent(activity, CreateWithdrawAccountActivity.class);
        // The confirm handler reads this key back, so both places must use the same literal.
        intent.putExtra("nickName", nickName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_create_withdraw_account_activity);
        etAddress = findViewById(R.id.et_address);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Trimming makes an all-space entry count as empty, and surrounding spaces are never
            // sent.
            String address = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.show(getString(R.string.wallet_withdraw_address_hint));
                return;
            }
            BindWithdrawAddrReq req = new BindWithdrawAddrReq(getIntent().getStringExtra("nickName"), address);
            req.setCancelTag(this);
            // Only success closes the screen; otherwise the user stays here with the address still
            // typed.
            req.executeAsync(new ResponseCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    finish();
                }
            });
        });
    }
}
