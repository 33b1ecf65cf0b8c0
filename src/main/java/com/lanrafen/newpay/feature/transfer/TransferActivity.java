/*
 * Sends money to one friend. The intent carries the friend's uid and nick; the page shows the nick
 * and reads an amount and a remark. The confirm button hands control to a PayPswSendViewModel,
 * whose request(sign) is overridden to build the transfer call through ChatModel from the uid, the
 * current field texts and the given signature.
 */
package com.lanrafen.newpay.feature.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrafen.newpay.R;
import com.nortanex.httpclient.model.BaseReq;

import app.net.ChatModel;
import app.net.PayPswSendViewModel;

/**
 * 转账给好友：金额和说明；确认后输入支付密码，签名后转出
 */
public class TransferActivity extends AppCompatActivity {
    public static final String EXTRA_TO_UID = "toUid";
    public static final String EXTRA_NICK = "nick";

    public final ChatModel model = new ChatModel();
    public EditText etAmount;
    public EditText etRemark;
    private final PayPswSendViewModel viewModel = new PayPswSendViewModel(this) {
        @Override
        protected BaseReq<String> request(String sign) {
            // The texts are read when request runs, not when the view model is created, so edits
            // made before confirming are used.
            return model.request(getIntent().getStringExtra(EXTRA_TO_UID), etAmount.getText().toString(),
                    etRemark.getText().toString(), sign);
        }
    };

    public static Intent intent(Context context, String toUid, String nick) {
        return new Intent(context, TransferActivity.class).putExtra(EXTRA_TO_UID, toUid).putExtra(EXTRA_NICK, nick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_transfer_activity);
        setTitle(R.string.wallet_transfer_title);
        ((TextView) findViewById(R.id.tv_name)).setText(getString(R.string.wallet_transfer_to, getIntent().getStringExtra(EXTRA_NICK)));
        etAmount = findViewById(R.id.et_amount);
        etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.tv_confirm).setOnClickListener(viewModel::onConfirmClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released in onDestroy because the view model lives as long as the activity.
        viewModel.release();
    }
}
