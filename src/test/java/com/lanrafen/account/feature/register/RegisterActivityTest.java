package com.lanrafen.account.feature.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanrafen.account.AccountServer;
import com.lanrafen.account.SmsBizType;
import com.lanrafen.account.feature.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.ActivityRegisterBinding;
import app.net.AccountPhoneRegisterBindEmailFragmentBinding;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public AccountServer rule = new AccountServer();

    /**
     * Kept so the phone test can deliver RegisterActivity's result to this same login screen with
     * the same request intent.
     */
    private LoginActivity login;
    private Intent registerIntent;

    private RegisterActivity openFromLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.submitButton.performClick();
        // Login starts registration for a result, so the intent is read from the for-result
        // record.
        registerIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();
    }

    private static ActivityRegisterBinding phoneForm(RegisterActivity activity) {
        return ((PhoneRegisterFragment) activity.getSupportFragmentManager().findFragmentById(com.lanrafen.account.R.id.fl_container)).binding;
    }

    private String sendCode(ActivityRegisterBinding form, String phone) throws Exception {
        form.phoneEditText.setText(phone);
        form.executePendingBindings();
        assertTrue(form.fifthClickView.performClick());
        AccountServer.waitFor(() -> rule.server.sms.last(SmsBizType.REGISTER, phone) != null);
        return rule.server.sms.last(SmsBizType.REGISTER, phone);
    }

    @Test
    public void registerByPhoneThenLoginWithNewAccount() throws Exception {
        RegisterActivity activity = openFromLogin();
        ActivityRegisterBinding form = phoneForm(activity);

        form.codeEditText.setText(sendCode(form, "13900000001"));
        form.nickEditText.setText("Bob");
        form.pwdEditText.setText("pw123");
        form.executePendingBindings();
        // With every field filled but the protocol unchecked, submit stays disabled; checking it
        // enables submit.
        assertFalse(form.submitButton.isEnabled());
        form.protocolView.binding.mBinding1.performClick();
        form.executePendingBindings();
        assertTrue(form.submitButton.performClick());

        AccountServer.waitFor(activity::isFinishing);
        assertEquals("Bob", rule.server.users.find("13900000001").nick);
        // The result is delivered to the login screen by hand, and the login screen must then fill
        // its account field with the new phone.
        shadowOf(login).receiveResult(registerIntent, Activity.RESULT_OK,
                shadowOf(activity).getResultIntent());
        assertEquals("13900000001", login.account.get());
        login.binding.passwordInput.setText("pw123");
        login.binding.loginButton.performClick();
        AccountServer.waitFor(login::isFinishing);
        AccountServer.waitFor(() -> rule.server.im.isOnline(rule.server.users.find("13900000001").id));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        RegisterActivity activity = openFromLogin();
        ActivityRegisterBinding form = phoneForm(activity);

        String code = sendCode(form, "13900000002");
        // Picks a code that always differs from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        form.codeEditText.setText(code.equals("000000") ? "111111" : "000000");
        form.nickEditText.setText("Bob");
        form.pwdEditText.setText("pw123");
        form.protocolView.binding.mBinding1.performClick();
        form.executePendingBindings();
        form.submitButton.performClick();

        AccountServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // No user may exist for the number after a wrong code.
        assertNull(rule.server.users.find("13900000002"));
    }

    @Test
    public void registerByEmail() throws Exception {
        RegisterActivity activity = openFromLogin();
        // fourthClickView switches to the email fragment; email codes are logged under REGISTER
        // keyed by the address.
        phoneForm(activity).fourthClickView.performClick();
        AccountPhoneRegisterBindEmailFragmentBinding form = ((PhoneRegisterBindEmailFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.lanrafen.account.R.id.fl_container)).binding;

        form.emailEditText.setText("carol@example.com");
        form.sendCodeView.performClick();
        AccountServer.waitFor(() -> rule.server.sms.last(SmsBizType.REGISTER, "carol@example.com") != null);
        form.codeEditText.setText(rule.server.sms.last(SmsBizType.REGISTER, "carol@example.com"));
        form.nickEditText.setText("Carol");
        form.pwdEditText.setText("pw456");
        form.submitButton.performClick();

        AccountServer.waitFor(activity::isFinishing);
        assertNotNull(rule.server.users.find("carol@example.com"));
        // The stored password must be exactly the one typed.
        assertEquals("pw456", rule.server.users.find("carol@example.com").pwd);
    }
}
