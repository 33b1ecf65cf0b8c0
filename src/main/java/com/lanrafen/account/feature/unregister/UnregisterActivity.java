/*
 * Runs account deletion as two steps in one container: a notice, then a password check. unregister
 * sends the password. On success it tears down the local session and opens the login screen in a
 * fresh task. Requests carry this activity as cancel tag and are cancelled in onDestroy.
 */
package com.lanrafen.account.feature.unregister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanrafen.account.R;
import com.lanrafen.account.feature.login.LoginActivity;
import com.nortanex.httpclient.model.request.UnregisterReq;

import app.net.AccountUnregisterActivityBinding;
import app.net.ImClient;
import app.net.PreferenceUtil;
import app.net.RequestSender;
import app.net.ResponseCallback;
import app.net.UserSession;

/**
 * 注销账号：阅读注销须知，再验证登录密码
 */
public class UnregisterActivity extends AppCompatActivity {
    public AccountUnregisterActivityBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UnregisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_unregister_activity);
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        if (savedInstanceState == null) {
            // The notice is not put on the back stack, so Back from it closes the activity, while
            // Back from the password step returns to the notice.
            show(new UnregisterReadItemFragment(), false);
        }
    }

    public void onNoticeRead() {
        show(new UnregisterVerifySafeFragment(), true);
    }

    public void unregister(String pwd) {
        new UnregisterReq(pwd).setCancelTag(this).executeAsync(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The IM link, stored user data and current user id are all cleared before login
                // is started, so the session is already gone when the login screen opens.
                ImClient.getInstance().disconnect();
                PreferenceUtil.clearCurrentUser();
                UserSession.setCurrentUserId(0);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back
                // from login cannot reach a screen of the deleted account.
                startActivity(new Intent(UnregisterActivity.this, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
    }

    private void show(Fragment fragment, boolean back) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment);
        if (back) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestSender.cancel(this);
    }
}
