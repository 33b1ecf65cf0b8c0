package com.lanrafen.account.feature.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanrafen.account.R;

import app.net.LoginPageBinding;

public class LoginActivity extends AppCompatActivity {
    public final ObservableField<String> account = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> title = new ObservableField<>();

    public LoginPageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_login_activity);
        binding = new LoginPageBinding(DataBindingUtil.getDefaultComponent(), ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        title.set(getString(R.string.account_register));
        binding.setActivity(this);
        binding.executePendingBindings();
    }

    public void onClick_ok(View view) {
    }

    public void onClick_codeLogin(View view) {
    }

    public void onClick_topRight(View view) {
    }

    public void onClick_forgetPwd(View view) {
    }
}
