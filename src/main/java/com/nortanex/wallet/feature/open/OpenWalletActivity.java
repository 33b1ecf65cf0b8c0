/*
 * Collects a real name, ID number and phone in observable fields bound to the layout, with a
 * checkbox toggling agreed. clickAgreeBtn sends the three values in an open-wallet request; on
 * success it shows a toast, starts the wallet screen and finishes. The click methods take a View
 * so the layout can call them as handlers.
 */
package com.nortanex.wallet.feature.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanrafen.newpay.feature.wallet.WalletActivity;
import com.nortanex.httpclient.model.request.PayOpenReq;
import com.nortanex.wallet.R;

import app.net.ClickUtils;
import app.net.OpenWalletBinding;
import app.net.ResponseCallback;
import app.net.ToastUtils;

/**
 * 开通钱包：真实姓名、身份证号、手机号，同意协议后开通
 */
public class OpenWalletActivity extends AppCompatActivity {
    /**
     * Initialised to empty strings rather than null, so the request gets "" for a field the user
     * never filled.
     */
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> idNumber = new ObservableField<>("");
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<Boolean> agreed = new ObservableField<>(false);

    public OpenWalletBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OpenWalletActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_open_wallet_activity);
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleBar.setTitle(getString(R.string.wallet_open_title));
        binding.setActivity(this);
        binding.executePendingBindings();
    }

    public void clickCheckBox(View view) {
        // Boolean.TRUE.equals treats null as false, so the toggle still turns on if agreed were
        // ever null.
        agreed.set(!Boolean.TRUE.equals(agreed.get()));
        // The view's selected state mirrors agreed, which drives how the checkbox looks.
        binding.tvCheckBox.setSelected(Boolean.TRUE.equals(agreed.get()));
    }

    public void clickServiceProtocol(View view) {
    }

    public void clickPrivateProtocol(View view) {
    }

    public void clickAgreeBtn(View view) {
        // Returns early when ClickUtils.isValidClick rejects this click, so no request is sent for
        // it.
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        PayOpenReq req = new PayOpenReq(name.get(), idNumber.get(), phone.get());
        req.setCancelTag(this);
        // Only success is handled in this callback.
        req.executeAsync(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show(getString(R.string.wallet_open_success));
                WalletActivity.start(OpenWalletActivity.this);
                // finish removes the form, so going back from the wallet screen does not return
                // here.
                finish();
            }
        });
    }
}
