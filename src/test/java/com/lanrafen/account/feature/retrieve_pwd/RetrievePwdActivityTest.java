package com.lanrafen.account.feature.retrieve_pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.lanrafen.account.AccountServer;
import com.lanrafen.account.R;
import com.lanrafen.account.SmsBizType;
import com.lanrafen.account.feature.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Users;

@RunWith(RobolectricTestRunner.class)
public class RetrievePwdActivityTest {
    @Rule
    public AccountServer rule = new AccountServer();

    /**
     * Opens the recovery screen as a user would, from the intent the login screen starts.
     */
    private RetrievePwdActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.forgetPwdView.performClick();
        return Robolectric.buildActivity(RetrievePwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static Fragment shown(RetrievePwdActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private void enterPhoneAndCode(RetrievePwdActivity activity, String phone, String code) throws Exception {
        RetrievePwdInputPhoneFragment phoneStep = (RetrievePwdInputPhoneFragment) shown(activity);
        phoneStep.binding.phoneEditText.setText(phone);
        phoneStep.binding.nextButton.performClick();
        AccountServer.waitFor(() -> shown(activity) instanceof RetrievePwdSmsCodeFragment);
        RetrievePwdSmsCodeFragment codeStep = (RetrievePwdSmsCodeFragment) shown(activity);
        codeStep.binding.codeEditText.setText(code != null ? code : rule.server.sms.last(SmsBizType.RETRIEVE_PWD, phone));
        codeStep.binding.nextButton.performClick();
        AccountServer.waitFor(() -> shown(activity) instanceof RetrievePwdResetPwdFragment);
    }

    @Test
    public void retrievePasswordByPhoneAndSmsCode() throws Exception {
        Users.User alice = rule.server.users.add("alice", "secret", "Alice", "13800000000");
        RetrievePwdActivity activity = openFromLogin();

        enterPhoneAndCode(activity, "13800000000", null);
        RetrievePwdResetPwdFragment reset = (RetrievePwdResetPwdFragment) shown(activity);
        reset.binding.pwdEditText.setText("newpw");
        reset.binding.pwdAgainEditText.setText("newpw");
        reset.binding.okButton.performClick();

        AccountServer.waitFor(activity::isFinishing);
        assertEquals("newpw", alice.pwd);
    }

    @Test
    public void wrongCodeLeavesPasswordUnchanged() throws Exception {
        Users.User alice = rule.server.users.add("alice", "secret", "Alice", "13800000000");
        RetrievePwdActivity activity = openFromLogin();

        // The reset step is reached even with a wrong code, so the code is judged only when the
        // new password is submitted.
        enterPhoneAndCode(activity, "13800000000", "12345x");
        RetrievePwdResetPwdFragment reset = (RetrievePwdResetPwdFragment) shown(activity);
        reset.binding.pwdEditText.setText("newpw");
        reset.binding.pwdAgainEditText.setText("newpw");
        reset.binding.okButton.performClick();

        // Rejection shows as the toast, the screen stays open and the stored password is still the
        // original.
        AccountServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("secret", alice.pwd);
    }

    @Test
    public void unregisteredPhoneGetsNoCode() throws Exception {
        RetrievePwdActivity activity = openFromLogin();
        RetrievePwdInputPhoneFragment phoneStep = (RetrievePwdInputPhoneFragment) shown(activity);

        phoneStep.binding.phoneEditText.setText("13700000000");
        phoneStep.binding.nextButton.performClick();

        AccountServer.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(phoneStep, shown(activity));
    }
}
