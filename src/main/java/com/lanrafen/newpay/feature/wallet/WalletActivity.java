/*
 * Shows the wallet home and reloads wallet info on every resume. A response with openflag other
 * than 1 opens OpenWalletActivity and closes this page; otherwise the balance is shown, or masked
 * as "****" while the eye is toggled off. walletInfo and moneyVisible are the shared state behind
 * showMoney. The click handlers open recharge, withdraw, bills, red packet records, bank cards and
 * the pay password pages.
 */
package com.lanrafen.newpay.feature.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.bankcard.MyBankcardActivity;
import com.lanrafen.newpay.feature.modify_paypwd.ModifyPayPwdActivity;
import com.lanrafen.newpay.feature.recharge.RechargeActivity;
import com.lanrafen.newpay.feature.redpacket.RedpacketActivity;
import com.lanrafen.newpay.feature.setup_paypwd.SetupPayPwdActivity;
import com.lanrafen.newpay.feature.withdraw.WithdrawActivity;
import com.nortanex.httpclient.model.response.PayGetWalletInfoResp;
import com.nortanex.wallet.feature.bill.BillActivity;
import com.nortanex.wallet.feature.open.OpenWalletActivity;

import app.net.BaseLoader;
import app.net.MoneyFormatter;
import app.net.ToastUtils;
import app.net.WalletActivityBinding;
import app.net.WalletInfoLoader;

/**
 * 钱包首页：余额（眼睛切换显示/隐藏），进入账单、提现等；未开通时转到开通钱包
 */
public class WalletActivity extends AppCompatActivity {
    private static final String HIDDEN_MONEY = "****";

    public WalletActivityBinding binding;
    public final WalletInfoLoader loader = new WalletInfoLoader();
    /**
     * Null until the first successful load; the withdraw and safe handlers check for this.
     */
    public PayGetWalletInfoResp walletInfo;
    /**
     * Starts true and keeps its value across reloads, since onResume does not reset it.
     */
    public boolean moneyVisible = true;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_wallet_activity);
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleBar.setTitle(getString(R.string.wallet_title));
        binding.setActivity(this);
        binding.executePendingBindings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means returning from a page opened here shows fresh wallet
        // info.
        loadWalletInfo();
    }

    public void loadWalletInfo() {
        loader.requestWalletInfo(new BaseLoader.Callback<PayGetWalletInfoResp>() {
            @Override
            public void onSuccess(PayGetWalletInfoResp resp) {
                // The response can arrive after the page has begun closing; in that case the
                // update is skipped.
                if (isFinishing()) {
                    return;
                }
                walletInfo = resp;
                // Any openflag value other than 1 leaves this page for the open-wallet page.
                if (resp.openflag != 1) {
                    OpenWalletActivity.start(WalletActivity.this);
                    finish();
                    return;
                }
                showMoney();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    public void showMoney() {
        if (walletInfo == null) {
            return;
        }
        // Example: with moneyVisible false the text is "****" and the eye view is selected.
        binding.tvMoney.setText(moneyVisible ? MoneyFormatter.format(walletInfo.cny) : HIDDEN_MONEY);
        binding.eyeView.setSelected(!moneyVisible);
    }

    public void clickEye(View view) {
        moneyVisible = !moneyVisible;
        showMoney();
    }

    public void clickRecharge(View view) {
        RechargeActivity.start(this);
    }

    public void clickWithdraw(View view) {
        WithdrawActivity.launch(this, walletInfo != null ? walletInfo.name : null);
    }

    public void clickAccountDetail(View view) {
        BillActivity.start(this);
    }

    public void clickWalletDetail(View view) {
        BillActivity.start(this);
    }

    public void clickRedPaperRecord(View view) {
        RedpacketActivity.start(this);
    }

    public void clickBank(View view) {
        MyBankcardActivity.start(this);
    }

    public void clickSafe(View view) {
        // Does nothing before wallet info arrives. A paypwdflag other than 1 opens the setup page;
        // a value of 1 opens the modify page.
        if (walletInfo != null && walletInfo.paypwdflag != 1) {
            SetupPayPwdActivity.start(this);
        } else if (walletInfo != null) {
            ModifyPayPwdActivity.start(this);
        }
    }

    public void clickHelp(View view) {
    }
}
