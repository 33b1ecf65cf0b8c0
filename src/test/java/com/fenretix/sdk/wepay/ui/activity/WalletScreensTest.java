/*
 * Walks the wallet's own screens, card list, card binding, security settings and password
 * recovery, for a wallet that already has password 135790 and an installed certificate.
 * Robolectric does not start activities itself. So each step awaits the intent its screen started
 * and builds the next activity from it with open. Each test ends by checking gateway state instead
 * of a WalletPay callback.
 */
package com.fenretix.sdk.wepay.ui.activity;

import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.MERCHANT;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.WALLET;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.await;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.awaitStarted;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fenretix.sdk.wepay.R;
import com.fenretix.sdk.wepay.gateway.WepayGatewayServer;
import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.interfaces.WalletPayTest;
import com.fenretix.sdk.wepay.net.bean.AuthType;
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
    /**
     * Must match what setUp writes to the gateway, because enterPassword types this value.
     */
    private static final String PASSWORD = "135790";
    private WepayGatewayServer gateway;
    private AppCompatActivity host;
    private final List<String[]> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        gateway = WepayGatewayServer.start();
        host = WalletPayTest.startHost(gateway);
        WalletPay.getInstance().setWalletPayCallback((source, status, message) -> results.add(new String[]{source, status}));
        WalletPayTest.setPassword(gateway, PASSWORD);
        WalletPayTest.installCertificate(gateway, results);
    }

    @After
    public void tearDown() {
        WalletPay.getInstance().destroy();
        gateway.stop();
        System.clearProperty("wepay.gateway.url");
    }

    /**
     * Consumes the next intent for screen that from started, then creates and sets up that
     * activity from it.
     */
    private <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, awaitStarted(from, screen)).setup().get();
    }

    private BankCardActivity openCardList() {
        WalletPay.getInstance().evoke(MERCHANT, WALLET, gateway.createOrder(WALLET, AuthType.ACCESS_CARDlIST, 0),
                AuthType.ACCESS_CARDlIST);
        return open(host, BankCardActivity.class);
    }

    private void enterPassword(CheckPwdActivity check) {
        press(((FenretixPasswordInputView) check.findViewById(R.id.webox_checkPwd_pwd_input)).keyboard, PASSWORD);
    }

    /** Card number and phone, then the SMS code the gateway sent. */
    private AuthenticationPhoneActivity addCard(Activity from) {
        AddBankCardActivity add = open(from, AddBankCardActivity.class);
        ((EditText) add.findViewById(R.id.webox_edit_add_card_number)).setText("6222020000005678");
        ((EditText) add.findViewById(R.id.webox_edit_add_card_phone)).setText("13800000000");
        add.findViewById(R.id.webox_btn_add_card_next).performClick();
        AuthenticationPhoneActivity sms = open(add, AuthenticationPhoneActivity.class);
        ((EditText) sms.findViewById(R.id.webox_edit_authentication_msg)).setText(gateway.lastSmsCode("13800000000"));
        sms.findViewById(R.id.webox_btn_authentication_next).performClick();
        // Returns the SMS screen so callers can await the activity it starts next.
        return sms;
    }

    @Test
    public void addCardAsksThePasswordThenBindsWithTheSmsCode() {
        BankCardActivity cards = openCardList();
        cards.findViewById(R.id.add).performClick();
        CheckPwdActivity check = open(cards, CheckPwdActivity.class);
        enterPassword(check);
        // The wallet had no cards before, so the newly bound card is at index 0.
        awaitStarted(addCard(check), ResultActivity.class);
        assertTrue(gateway.wallet(WALLET).cards.get(0).bound);
    }

    @Test
    public void unbindCardAfterThePassword() {
        gateway.addCard(WALLET, "6222020000001234", "13800000000");
        BankCardActivity cards = openCardList();
        await(() -> cards.adapter.getItemCount() == 1);
        // Invokes the adapter's long-click listener for row 0 directly, with no view, to open the
        // unbind confirmation.
        cards.adapter.getOnItemLongClickListener().onItemLongClick(null, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CheckPwdActivity check = open(cards, CheckPwdActivity.class);
        enterPassword(check);
        // Waits for the password screen to finish before checking that the card was removed.
        await(check::isFinishing);
        assertTrue(gateway.wallet(WALLET).cards.isEmpty());
    }

    @Test
    public void securitySettingsTurnFacePayOff() {
        // Set before the evoke so the settings screen shows the switch already on.
        gateway.wallet(WALLET).faceScan = true;
        WalletPay.getInstance().evoke(MERCHANT, WALLET, gateway.createOrder(WALLET, AuthType.ACCESS_SAFETY, 0),
                AuthType.ACCESS_SAFETY);
        SettingActivity settings = open(host, SettingActivity.class);
        Switch face = settings.findViewById(R.id.switch_face);
        assertTrue(face.isChecked());
        face.setChecked(false);
        await(() -> !gateway.wallet(WALLET).faceScan && !face.isChecked());
    }

    @Test
    public void forgottenPasswordIsResetThroughIdCardAndCard() {
        // Built directly without an intent, so recovery starts from the settings screen alone.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_find).performClick();
        FindPasswordActivity find = open(settings, FindPasswordActivity.class);
        ((EditText) find.findViewById(R.id.webox_edit_find_password)).setText("110101199001011234");
        find.findViewById(R.id.webox_btn_verify).performClick();
        SetPwdActivity setPwd = open(addCard(find), SetPwdActivity.class);
        FenretixPasswordInputView input = setPwd.findViewById(R.id.webox_setPwd_pwd_input);
        // Kept so the wait below can detect the moment the stored password changes.
        String before = gateway.wallet(WALLET).payPassword;
        // The new password is typed twice: once, then again after the screen switches to its
        // confirm stage.
        press(input.keyboard, "246802");
        await(setPwd::isConfirm);
        press(input.keyboard, "246802");
        await(() -> !before.equals(gateway.wallet(WALLET).payPassword));
        // Resetting the password also leaves the error count at 0.
        assertEquals(0, gateway.wallet(WALLET).passwordErrors);
    }
}
