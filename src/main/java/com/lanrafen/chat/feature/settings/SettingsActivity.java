/*
 * Fills the privacy switches from the current user's info, then sends each switch change to the
 * server through UserSettingsRepository and undoes the switch when the update fails. Other rows
 * open the QR code, wallet and account screens. Logout ends the server session, drops the IM
 * connection and the stored user, and starts login in a fresh task.
 */
package com.lanrafen.chat.feature.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.lanrafen.account.feature.account.AccountActivity;
import com.lanrafen.account.feature.login.LoginActivity;
import com.lanrafen.chat.R;
import com.lanrafen.newpay.feature.wallet.WalletActivity;
import com.nortanex.httpclient.model.request.LogoutReq;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.qrcode.feature.qrcode_my.MyQRCodeActivity;

import app.net.BaseActivity2;
import app.net.BaseCallback;
import app.net.IUserSettingsRepository;
import app.net.ImClient;
import app.net.PreferenceUtil;
import app.net.SettingsView;
import app.net.ToastUtils;
import app.net.UserSettingsRepository;

/**
 * Settings and privacy: whether others find me by my account, whether adding me needs my verification (both kept
 * on the server), my QR code, the wallet, account and security, and log out.
 */
public class SettingsActivity extends BaseActivity2 implements SettingsView {
    /**
     * Its single value is what getSettingsPage reports for this screen.
     */
    public enum Page {
        MAIN
    }

    public final UserSettingsRepository repository = new UserSettingsRepository();
    public SwitchCompat searchSwitch;
    public SwitchCompat validSwitch;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_settings_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchSwitch = findViewById(R.id.sw_search);
        validSwitch = findViewById(R.id.sw_valid);
        findViewById(R.id.tv_logout).setOnClickListener(v -> logout());
        findViewById(R.id.tv_my_qrcode).setOnClickListener(v -> MyQRCodeActivity.start(this));
        findViewById(R.id.tv_wallet).setOnClickListener(v -> WalletActivity.start(this));
        findViewById(R.id.tv_account).setOnClickListener(v -> AccountActivity.start(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        repository.fetchUserInfo(new IUserSettingsRepository.Callback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp curr) {
                // A switch is on only when the server value equals 1; any other value shows it
                // off.
                searchSwitch.setChecked(curr.searchflag == 1);
                validSwitch.setChecked(curr.fdvalidtype == 1);
                // The listeners are attached after the initial setChecked calls, so filling in the
                // server state does not send that state back as an update.
                searchSwitch.setOnCheckedChangeListener((button, checked) -> repository.updateSearchFlag(checked, revertOnFailure(button)));
                validSwitch.setOnCheckedChangeListener((button, checked) -> repository.updateValidFlag(checked, revertOnFailure(button)));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private IUserSettingsRepository.Callback<String> revertOnFailure(CompoundButton button) {
        // The switch stays disabled until the request finishes, so a second toggle cannot start an
        // overlapping update for the same switch.
        button.setEnabled(false);
        return new IUserSettingsRepository.Callback<String>() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailure(String msg) {
                // The listener is rebuilt for whichever switch this is, because the original
                // lambda is not kept anywhere.
                CompoundButton.OnCheckedChangeListener listener = button == searchSwitch
                        ? (b, checked) -> repository.updateSearchFlag(checked, revertOnFailure(b))
                        : (b, checked) -> repository.updateValidFlag(checked, revertOnFailure(b));
                // The listener is detached, the switch is flipped back, and the listener is
                // reattached; without this, the revert would fire the listener and send the old
                // value as a new update. For example, if turning search on fails, the switch goes
                // back off silently and the toast shows the error.
                button.setOnCheckedChangeListener(null);
                button.setChecked(!button.isChecked());
                button.setOnCheckedChangeListener(listener);
                ToastUtils.show(msg);
            }

            @Override
            public void onFinish() {
                // Re-enables the switch that was disabled when this callback was created.
                button.setEnabled(true);
            }
        };
    }

    private void logout() {
        new LogoutReq().executeAsync(new BaseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
            }

            @Override
            public void onFinish() {
                ImClient.getInstance().disconnect();
                PreferenceUtil.clearCurrentUser();
                // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so
                // pressing back from login cannot return to the logged-out user's screens.
                startActivity(new Intent(SettingsActivity.this, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        repository.release();
    }

    @Override
    public Page getSettingsPage() {
        return Page.MAIN;
    }

    @Override
    public BaseActivity2 getActivity() {
        return this;
    }
}
