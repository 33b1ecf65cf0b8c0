/*
 * Shows the add-bank-card form: it inflates the layout, binds its root view, and hands the
 * activity and the binding to a BankCardViewModel that drives the form.
 */
package com.lanrafen.newpay.feature.bankcard;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanrafen.newpay.R;

import app.net.BankCardBinding;
import app.net.BankCardViewModel;

/**
 * 添加银行卡
 */
public class AddBankcardActivity extends AppCompatActivity {
    public BankCardBinding binding;
    public BankCardViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_add_bankcard_fragment);
        setTitle(R.string.wallet_card_add);
        // After setContentView, the inflated layout is the first child of the content frame, so
        // child 0 is the view to bind.
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        viewModel = new BankCardViewModel(this, binding);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
