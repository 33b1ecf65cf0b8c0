/*
 * Hosts registration in a single container that swaps between two form fragments, and finishes
 * with a result once registration succeeds. The public show methods replace the current form. Each
 * swap commits at once with no back stack, so Back leaves the activity instead of stepping between
 * forms. onRegistered returns the login name to the caller.
 */
package com.lanrafen.account.feature.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.account.R;

import app.net.RegisterBindingImpl;

/**
 * 注册：手机号注册，或邮箱注册
 */
public class RegisterActivity extends AppCompatActivity {
    /**
     * Result extra key: onRegistered stores the new login name under it so the launching screen
     * can read it back.
     */
    public static final String EXTRA_LOGINNAME = "loginname";

    public RegisterBindingImpl binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_register_activity);
        binding = new RegisterBindingImpl(DataBindingUtil.getDefaultComponent(), ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.setActivity(this);
        // On recreation the fragment manager restores the current form itself, so adding one here
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            show(new PhoneRegisterFragment());
        }
    }

    public void showEmailRegister() {
        show(new PhoneRegisterBindEmailFragment());
    }

    public void showPhoneRegister() {
        show(new PhoneRegisterFragment());
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitNow();
    }

    /**
     * 注册成功，回到登录页并填上账号
     */
    public void onRegistered(String loginname) {
        Toast.makeText(this, R.string.account_register_success, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_LOGINNAME, loginname));
        finish();
    }
}
