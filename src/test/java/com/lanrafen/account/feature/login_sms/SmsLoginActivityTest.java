package com.lanrafen.account.feature.login_sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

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
import org.robolectric.shadows.ShadowDialog;

import app.net.UserSession;
import app.net.VerifyDialog;
import stub.server.Users;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginActivityTest {
    @Rule
    public AccountServer rule = new AccountServer();

    /**
     * Returns the fragment now in fl_container, which each step of the flow replaces.
     */
    private static Fragment shown(SmsLoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void smsLoginOpensMainScreen() throws Exception {
        Users.User alice = rule.server.users.add("alice", "secret", "Alice", "13800000000");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.titleView.performClick();
        SmsLoginActivity activity = Robolectric.buildActivity(SmsLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        SmsLoginInputPhoneFragment phoneStep = (SmsLoginInputPhoneFragment) shown(activity);
        phoneStep.binding.phoneEditText.setText("13800000000");
        phoneStep.binding.nextButton.performClick();
        // The dialog can show before its captcha arrives, so the test waits until its token is set
        // as well.
        AccountServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VerifyDialog
                && ((VerifyDialog) ShadowDialog.getLatestDialog()).token != null);
        VerifyDialog captcha = (VerifyDialog) ShadowDialog.getLatestDialog();
        // Each answer point is multiplied by the display density to get pixel coordinates, and one
        // ACTION_DOWN is sent per point.
        float density = activity.getResources().getDisplayMetrics().density;
        for (float[] center : rule.server.captchas.answer(captcha.token)) {
            captcha.wordView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, center[0] * density, center[1] * density, 0));
        }
        // Touching all the points is what moves the flow on to the code step.
        AccountServer.waitFor(() -> shown(activity) instanceof SmsLoginInputCodeFragment);
        SmsLoginInputCodeFragment codeStep = (SmsLoginInputCodeFragment) shown(activity);
        codeStep.binding.codeEditText.setText(rule.server.sms.last(SmsBizType.LOGIN, "13800000000"));
        codeStep.binding.loginButton.performClick();

        AccountServer.waitFor(activity::isFinishing);
        assertEquals(LoginActivity.MAIN_ACTIVITY, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(alice.id, UserSession.getCurrentUserId());
        AccountServer.waitFor(() -> rule.server.im.isOnline(alice.id));
    }
}
