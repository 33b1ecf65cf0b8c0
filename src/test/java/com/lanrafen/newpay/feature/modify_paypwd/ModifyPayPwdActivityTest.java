/*
 * Tests pay-password change and reset against a WalletTestServer stub whose wallet starts with
 * "123456". The screen moves through steps recorded in its step field. Each enter call types one
 * whole password and idles the main looper, so the screen reacts before the next password is
 * typed.
 */
package com.lanrafen.newpay.feature.modify_paypwd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanrafen.newpay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.WalletTestServer;
import stub.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class ModifyPayPwdActivityTest {
    private WalletTestServer server;
    private Wallets.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        server = new WalletTestServer();
        wallet = server.openWallet(0, "123456");
        wallet.idNumber = "110101199001011234";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void enter(ModifyPayPwdActivity activity, String pwd) {
        activity.etPayPwd.setText(pwd);
        // Idling runs whatever the text change queued on the main looper, so step changes and
        // toasts are in place when enter returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changesPayPasswordAfterTheOldOneAndRefusesWrongOldOrMismatch() throws Exception {
        ModifyPayPwdActivity activity = Robolectric.buildActivity(ModifyPayPwdActivity.class).setup().get();
        // Sequence: old "000000", new "654321", confirm "654320"; the confirm differs from the new
        // password, so a mismatch toast appears and the screen stays on STEP_NEW.
        enter(activity, "000000");
        enter(activity, "654321");
        enter(activity, "654320");
        assertEquals("两次输入的支付密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(ModifyPayPwdActivity.STEP_NEW, activity.step);
        // Matching new passwords submit the change; only then is the wrong old "000000" rejected,
        // and the screen returns to STEP_OLD.
        enter(activity, "654321");
        enter(activity, "654321");
        WalletTestServer.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ModifyPayPwdActivity.STEP_OLD, activity.step);

        // The correct sequence ends with the screen finishing and the stub's pay password set to
        // "654321".
        enter(activity, "123456");
        enter(activity, "654321");
        enter(activity, "654321");
        WalletTestServer.await(activity::isFinishing);
        assertEquals("654321", wallet.payPwd);
    }

    @Test
    public void resetsForgottenPayPasswordWithSmsCodeAndIdNumber() throws Exception {
        ModifyPayPwdActivity modify = Robolectric.buildActivity(ModifyPayPwdActivity.class).setup().get();
        // Tapping forget starts another instance of this same activity, which opens on STEP_SMS.
        modify.findViewById(R.id.tv_forget).performClick();
        Intent next = shadowOf(modify).getNextStartedActivity();
        ModifyPayPwdActivity activity = Robolectric.buildActivity(ModifyPayPwdActivity.class, next).setup().get();
        assertEquals(ModifyPayPwdActivity.STEP_SMS, activity.step);
        activity.findViewById(R.id.tv_sendCode).performClick();
        // The send-code request counts as done once the stub has logged a reset code for the
        // wallet's phone.
        WalletTestServer.await(() -> server.server.sms.last(Wallets.BIZ_RESET_PAY_PWD, wallet.phone) != null);
        activity.etIdNumber.setText("110101199001011234");
        activity.etCode.setText(server.server.sms.last(Wallets.BIZ_RESET_PAY_PWD, wallet.phone));
        // After the code and ID number, the new password is entered twice, as in the change flow.
        activity.findViewById(R.id.tv_next).performClick();
        enter(activity, "111222");
        enter(activity, "111222");
        WalletTestServer.await(activity::isFinishing);
        assertEquals("111222", wallet.payPwd);
    }
}
