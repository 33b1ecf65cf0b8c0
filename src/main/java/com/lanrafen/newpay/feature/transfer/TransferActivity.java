package com.lanrafen.newpay.feature.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.paypsw_check.CheckPayPswOtherActivity;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.httpclient.model.request.UserCurrReq;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ChatModel;
import app.net.EventBusHelper2;
import app.net.PayPswEvent;
import app.net.ResponseCallback;
import app.net.SignUtils;

/**
 * 转账给好友：金额和说明；确认后输入支付密码，签名后转出，成功时关闭界面
 */
public class TransferActivity extends AppCompatActivity {
    public static final String EXTRA_TO_UID = "toUid";
    public static final String EXTRA_NICK = "nick";

    public final ChatModel model = new ChatModel();
    public EditText etAmount;
    public EditText etRemark;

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
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (!EventBusHelper2.getDefault().isRegistered(this)) {
                EventBusHelper2.getDefault().register(this);
            }
            CheckPayPswOtherActivity.start(this);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper2.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayPswEvent(PayPswEvent event) {
        EventBusHelper2.getDefault().unregister(this);
        new UserCurrReq().setCancelTag(this).executeAsync(new ResponseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                String sign = SignUtils.sign("${" + resp.phone + "}" + event.getPayPsw());
                model.request(getIntent().getStringExtra(EXTRA_TO_UID), etAmount.getText().toString(),
                        etRemark.getText().toString(), sign).executeAsync(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String billId) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }
}
