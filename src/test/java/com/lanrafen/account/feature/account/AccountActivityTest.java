package com.lanrafen.account.feature.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrafen.account.AccountServer;
import com.lanrafen.account.R;
import com.lanrafen.account.SmsBizType;
import com.lanrafen.account.feature.bind_phone.BindPhoneActivity;
import com.lanrafen.account.feature.bind_phone.BindPhoneFragment;
import com.lanrafen.account.feature.login.LoginActivity;
import com.lanrafen.account.feature.modify_phone.BindNewPhoneFragment;
import com.lanrafen.account.feature.modify_phone.ConfirmOldPhoneFragment;
import com.lanrafen.account.feature.modify_phone.ModifyPhoneActivity;
import com.lanrafen.account.feature.modify_phone.ModifyPhoneOkFragment;
import com.lanrafen.account.feature.unregister.UnregisterActivity;
import com.lanrafen.account.feature.unregister.UnregisterReadItemFragment;
import com.lanrafen.account.feature.unregister.UnregisterVerifySafeFragment;
import com.lanrafen.newpay.feature.modify_paypwd.ModifyPayPwdActivity;
import com.lanrafen.newpay.feature.setup_paypwd.SetupPayPwdActivity;
import com.nortanex.httpclient.model.request.LoginReq;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.FormBinding;
import app.net.ImClient;
import app.net.LoginBinding;
import app.net.LoginFormBinding;
import stub.server.Users;
import stub.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    @Rule
    public AccountServer rule = new AccountServer();

    /**
     * Logs in over HTTP first so the activity finds a session. It then waits until the activity
     * has loaded its user, which arrives asynchronously, and flushes bindings so the views show
     * it.
     */
    private AccountActivity openAccount(String loginname) throws Exception {
        assertTrue(new LoginReq(loginname, "secret").executeNetwork().body().isOk());
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AccountServer.waitFor(() -> activity.user != null);
        activity.binding.executePendingBindings();
        return activity;
    }

    private String lastCode(String bizType, String address) throws Exception {
        AccountServer.waitFor(() -> rule.server.sms.last(bizType, address) != null);
        return rule.server.sms.last(bizType, address);
    }

    @Test
    public void changeBoundPhone() throws Exception {
        Users.User alice = rule.server.users.add("alice", "secret", "Alice", "13800000000");
        AccountActivity account = openAccount("alice");
        assertEquals("13800000000", account.binding.firstTextView.getText().toString());

        account.binding.modifyPhoneView.performClick();
        // The click only records an intent; building the activity from it is what opens the
        // modify-phone screen with the extras the account screen set.
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        FormBinding confirm = ((ConfirmOldPhoneFragment) modify.getSupportFragmentManager().findFragmentById(R.id.fl_container)).binding;
        confirm.tvGetCode.performClick();
        confirm.etCode.setText(lastCode(SmsBizType.MODIFY_PHONE, "13800000000"));
        confirm.executePendingBindings();
        confirm.btnOk.performClick();
        // Accepting the code replaces the fragment in fl_container, so waiting on the new
        // fragment's type shows the server took the code.
        AccountServer.waitFor(() -> modify.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof BindNewPhoneFragment);

        LoginBinding bindNew = ((BindNewPhoneFragment) modify.getSupportFragmentManager().findFragmentById(R.id.fl_container)).binding;
        // Here the new number goes into codeEdit, the received code into phoneEdit, and
        // registerView sends the code; bindings are flushed first so the number is seen.
        bindNew.codeEdit.setText("13900000009");
        bindNew.executePendingBindings();
        bindNew.registerView.performClick();
        bindNew.phoneEdit.setText(lastCode(SmsBizType.BIND_PHONE, "13900000009"));
        bindNew.pwdEdit.setText("secret");
        bindNew.executePendingBindings();
        bindNew.submitButton.performClick();

        AccountServer.waitFor(() -> modify.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ModifyPhoneOkFragment);
        assertEquals("13900000009", alice.phone);
    }

    @Test
    public void bindPhoneWhereNoneRefusesWrongPassword() throws Exception {
        // With a null phone, the same row opens BindPhoneActivity instead of ModifyPhoneActivity.
        Users.User bob = rule.server.users.add("bob", "secret", "Bob", null);
        AccountActivity account = openAccount("bob");

        account.binding.modifyPhoneView.performClick();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        LoginFormBinding form = ((BindPhoneFragment) bind.getSupportFragmentManager().findFragmentById(R.id.fl_container)).binding;
        form.secondEditText.setText("13900000008");
        form.executePendingBindings();
        form.registerView.performClick();
        form.firstEditText.setText(lastCode(SmsBizType.BIND_PHONE, "13900000008"));
        form.thirdEditText.setText("wrong");
        form.executePendingBindings();
        form.loginButton.performClick();

        // A wrong password must be refused with the server's message and leave the screen open, so
        // the same form can be retried.
        AccountServer.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        form.thirdEditText.setText("secret");
        form.executePendingBindings();
        form.loginButton.performClick();
        AccountServer.waitFor(bind::isFinishing);
        assertEquals("13900000008", bob.phone);
    }

    @Test
    public void unregisterDeletesAccountAndReturnsToLogin() throws Exception {
        Users.User alice = rule.server.users.add("alice", "secret", "Alice", "13800000000");
        AccountActivity account = openAccount("alice");
        String token = account.user.token;
        // Opens an IM session with the login token so the test can later see unregistering drop
        // it.
        ImClient.getInstance().connect("127.0.0.1", 0, token);
        AccountServer.waitFor(() -> rule.server.im.isOnline(alice.id));

        account.binding.unregisterRow.performClick();
        UnregisterActivity unregister = Robolectric.buildActivity(UnregisterActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        ((UnregisterReadItemFragment) unregister.getSupportFragmentManager().findFragmentById(R.id.fl_container)).binding.nextButton.performClick();
        AccountServer.waitFor(() -> unregister.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof UnregisterVerifySafeFragment);
        UnregisterVerifySafeFragment verify = (UnregisterVerifySafeFragment) unregister.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        verify.binding.pwdEditText.setText("secret");
        verify.binding.okButton.performClick();

        AccountServer.waitFor(unregister::isFinishing);
        // Unregistering must delete the user, take the IM session offline, invalidate the token
        // and start the login screen.
        assertNull(rule.server.users.find("alice"));
        AccountServer.waitFor(() -> !rule.server.im.isOnline(alice.id));
        assertNull(rule.server.tokens.uidOf(token));
        assertEquals(LoginActivity.class.getName(), shadowOf(unregister).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setPayPasswordHandsOnToWallet() throws Exception {
        Users.User alice = rule.server.users.add("alice", "secret", "Alice", "13800000000");
        Wallets.Wallet wallet = rule.server.wallets.get(alice.id);
        wallet.open = true;
        AccountActivity account = openAccount("alice");

        account.binding.setPayPsdRow.performClick();
        SetupPayPwdActivity setup = Robolectric.buildActivity(SetupPayPwdActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        // The same six digits are entered twice, to set and then to confirm.
        for (int i = 0; i < 2; i++) {
            setup.etPayPwd.setText("123456");
            setup.tvConfirm.performClick();
        }
        AccountServer.waitFor(setup::isFinishing);
        assertEquals("123456", wallet.payPwd);

        account.binding.resetPayPsdRow.performClick();
        Intent reset = shadowOf(account).getNextStartedActivity();
        assertEquals(ModifyPayPwdActivity.class.getName(), reset.getComponent().getClassName());
        // After a pay password is set, the reset row opens ModifyPayPwdActivity with the find
        // extra true.
        assertTrue(reset.getBooleanExtra("find", false));
    }
}
