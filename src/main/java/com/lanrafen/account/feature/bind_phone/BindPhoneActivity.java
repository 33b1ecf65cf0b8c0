/*
 * Hosts the phone binding form in fl_container for accounts that have no phone; the fragment
 * finishes this activity once binding succeeds.
 */
package com.lanrafen.account.feature.bind_phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanrafen.account.R;

import app.net.AccountBindPhoneActivityBinding;

/**
 * 绑定手机（账号还没有手机时）
 */
public class BindPhoneActivity extends AppCompatActivity {
    public AccountBindPhoneActivityBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_bind_phone_activity);
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment synchronously, before onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new BindPhoneFragment())
                    .commitNow();
        }
    }
}
