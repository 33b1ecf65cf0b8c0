/*
 * Runs a one-screen wizard for changing or recovering the pay password. It is driven by step and
 * by the find flag read from the intent. In change mode it walks STEP_OLD, STEP_NEW and
 * STEP_CONFIRM on a single password field. In find mode it first shows the SMS section, where the
 * user requests a code and enters it with an ID number, then goes to STEP_NEW. Each finished entry
 * goes to onPwd, which stores it and moves on; the confirm step submits, and a failed request
 * restarts the flow.
 */
package com.lanrafen.newpay.feature.modify_paypwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrafen.newpay.R;
import com.nortanex.androidutils.widget.edittext.TioPayPwdEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.PayModifyPayPwdReq;
import com.nortanex.httpclient.model.request.PayResetPayPwdReq;
import com.nortanex.httpclient.model.request.PayResetPayPwdSmsReq;

import app.net.PayPswSendViewModel;
import app.net.ResponseCallback;
import app.net.ToastUtils;

/**
 * 修改支付密码：原密码、新密码、再次输入；找回支付密码：先凭身份证号和发到实名手机号的验证码，再设新密码
 */
public class ModifyPayPwdActivity extends AppCompatActivity {
    /**
     * This intent extra key selects the recovery flow when set to true.
     */
    private static final String EXTRA_FIND = "find";
    /**
     * These step values are shared by showStep and onPwd. STEP_SMS is only entered in find mode.
     */
    public static final int STEP_SMS = 0;
    public static final int STEP_OLD = 1;
    public static final int STEP_NEW = 2;
    public static final int STEP_CONFIRM = 3;

    public boolean find;
    public int step;
    public String oldPwd;
    public String newPwd;
    public TioPayPwdEditText etPayPwd;
    public EditText etCode;
    public EditText etIdNumber;
    private TextView tvTip;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyPayPwdActivity.class));
    }

    public static void startFind(Context context) {
        context.startActivity(new Intent(context, ModifyPayPwdActivity.class).putExtra(EXTRA_FIND, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_modify_pay_pwd_activity);
        find = getIntent().getBooleanExtra(EXTRA_FIND, false);
        ((WtTitleBar) findViewById(R.id.titleBar)).setTitle(getString(find ? R.string.wallet_find_pay_pwd_title : R.string.wallet_modify_pay_pwd_title));
        tvTip = findViewById(R.id.tv_tip);
        etPayPwd = findViewById(R.id.et_payPwd);
        etCode = findViewById(R.id.et_code);
        etIdNumber = findViewById(R.id.et_idNumber);
        // The post runs onPwd in a later message, after this listener has returned. onPwd may call
        // showStep, which clears this same field.
        etPayPwd.setOnTextFinishListener(pwd -> etPayPwd.post(() -> onPwd(pwd)));
        // This restarts the activity in find mode and closes the current one, so back does not
        // return to the change flow.
        findViewById(R.id.tv_forget).setOnClickListener(v -> {
            startFind(this);
            finish();
        });
        findViewById(R.id.tv_sendCode).setOnClickListener(v -> {
            PayResetPayPwdSmsReq req = new PayResetPayPwdSmsReq();
            req.setCancelTag(this);
            req.executeAsync(new ResponseCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtils.show(getString(R.string.wallet_card_code_sent));
                }
            });
        });
        // This only checks that both fields are non-empty. The code and ID number are sent later,
        // with the new password, at the confirm step.
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(etCode.getText()) && !TextUtils.isEmpty(etIdNumber.getText())) {
                showStep(STEP_NEW);
            }
        });
        // The forget link is hidden when the user is already in the recovery flow.
        findViewById(R.id.tv_forget).setVisibility(find ? View.GONE : View.VISIBLE);
        showStep(find ? STEP_SMS : STEP_OLD);
    }

    /**
     * Stores the step and shows the SMS section only for STEP_SMS, the password section otherwise.
     * It then sets the prompt and clears the field. Any step other than STEP_OLD and STEP_NEW gets
     * the enter-again prompt.
     */
    public void showStep(int step) {
        this.step = step;
        findViewById(R.id.ll_sms).setVisibility(step == STEP_SMS ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_pwd).setVisibility(step == STEP_SMS ? View.GONE : View.VISIBLE);
        tvTip.setText(step == STEP_OLD ? R.string.wallet_modify_pay_pwd_old
                : step == STEP_NEW ? R.string.wallet_modify_pay_pwd_new : R.string.wallet_setup_pay_pwd_again);
        etPayPwd.clear();
    }

    /**
     * Moves on by step: STEP_OLD stores the old password and STEP_NEW stores the new one.
     * STEP_CONFIRM compares the entry with newPwd, and a mismatch goes back to STEP_NEW while
     * oldPwd is kept. Input at STEP_SMS is ignored.
     */
    public void onPwd(String pwd) {
        if (step == STEP_OLD) {
            oldPwd = pwd;
            showStep(STEP_NEW);
        } else if (step == STEP_NEW) {
            newPwd = pwd;
            showStep(STEP_CONFIRM);
        } else if (step == STEP_CONFIRM) {
            if (!pwd.equals(newPwd)) {
                ToastUtils.show(getString(R.string.wallet_setup_pay_pwd_mismatch));
                showStep(STEP_NEW);
                return;
            }
            // Recovery sends the SMS code, ID number and new password directly. The change path
            // signs the old password first and sends that signature with the new one.
            if (find) {
                submit(new PayResetPayPwdReq(etCode.getText().toString(), etIdNumber.getText().toString(), newPwd));
                return;
            }
            PayPswSendViewModel.signPayPsw(this, oldPwd, sign -> submit(new PayModifyPayPwdReq(sign, newPwd)));
        }
    }

    /**
     * Both flows use this method. On failure it goes back to the flow's first step (the SMS form
     * or the old password); on success it shows a toast and closes.
     */
    private void submit(BaseReq<Object> req) {
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<Object>() {
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                showStep(find ? STEP_SMS : STEP_OLD);
            }

            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(getString(R.string.wallet_modify_pay_pwd_success));
                finish();
            }
        });
    }
}
