/*
 * Shows the outcome of a recharge from the status, amount and msg intent extras. onCreate picks
 * one of three page layouts by status, inflates it into fl_container and wraps it in the matching
 * binding class. It then gives that binding a view model: a success model with the amount, a
 * process model with title, tip and amount, or a generic model with the failure title and server
 * message.
 */
package com.lanrafen.newpay.feature.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.newpay.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.response.PayRechargeResp;

import app.net.RechargeSuccessViewModel;
import app.net.WalletRechargeResultFragmentFailedBinding;
import app.net.WalletRechargeResultFragmentProcessBinding;
import app.net.WalletRechargeResultFragmentSuccessBinding;
import app.net.WalletRechargeResultViewModel;
import app.net.WalletViewModel;

/**
 * 充值结果：成功、处理中、失败三种页面
 */
public class RechargeResultActivity extends AppCompatActivity {
    /**
     * These are matched against the server status. Any other value, including null, shows the
     * failure page.
     */
    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_PROCESS = "process";

    public ViewDataBinding binding;

    /**
     * Copies status, amount and msg into extras, and onCreate reads them back under the same keys.
     */
    public static void start(Context context, PayRechargeResp result) {
        context.startActivity(new Intent(context, RechargeResultActivity.class)
                .putExtra("status", result.status)
                .putExtra("amount", result.amount)
                .putExtra("msg", result.msg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_recharge_result_activity);
        ((WtTitleBar) findViewById(R.id.titleBar)).setTitle(getString(R.string.wallet_recharge));
        String status = getIntent().getStringExtra("status");
        String amount = getIntent().getStringExtra("amount");
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Calling equals on the constant is null-safe, so a missing status falls through to the
        // failed branch.
        if (STATUS_SUCCESS.equals(status)) {
            WalletRechargeResultFragmentSuccessBinding success = new WalletRechargeResultFragmentSuccessBinding(component, page(R.layout.wallet_recharge_result_fragment_success));
            success.setViewModel(new RechargeSuccessViewModel(this, amount));
            binding = success;
        } else if (STATUS_PROCESS.equals(status)) {
            WalletRechargeResultFragmentProcessBinding process = new WalletRechargeResultFragmentProcessBinding(component, page(R.layout.wallet_recharge_result_fragment_process));
            process.setViewModel(new WalletRechargeResultViewModel(this, getString(R.string.wallet_recharge_process),
                    getString(R.string.wallet_recharge_process_tip), amount));
            binding = process;
        } else {
            WalletRechargeResultFragmentFailedBinding failed = new WalletRechargeResultFragmentFailedBinding(component, page(R.layout.wallet_recharge_result_fragment_failed));
            failed.setViewModel(new WalletViewModel(this, getString(R.string.wallet_recharge_failed), getIntent().getStringExtra("msg")));
            binding = failed;
        }
        // Runs the chosen binding's pending expressions at once, so the page is filled before it
        // is first drawn.
        binding.executePendingBindings();
    }

    /**
     * Inflates the layout into the container with attach set to true and returns child 0. It
     * expects an empty container, because it returns the first child rather than the new view.
     */
    private View page(int layout) {
        ViewGroup container = findViewById(R.id.fl_container);
        LayoutInflater.from(this).inflate(layout, container, true);
        return container.getChildAt(0);
    }
}
