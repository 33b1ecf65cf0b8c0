/*
 * Runs WalletPay end to end against a WepayGatewayServer started for each test, with a Robolectric
 * host activity. Each test evokes WalletPay with a merchant, wallet, token and AuthType. It then
 * drives the screens and dialogs that follow and checks both the callback results and the
 * gateway's wallet and order state. The public static helpers (startHost, installCertificate,
 * setPassword, await, awaitStarted, awaitPayDialogKeyboard, press) are shared by the other
 * activity tests. They expect this order: startHost, then a password and certificate, then the
 * flow under test.
 */
package com.fenretix.sdk.wepay.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenretix.sdk.wepay.R;
import com.fenretix.sdk.wepay.constant.Constants;
import com.fenretix.sdk.wepay.gateway.WepayGatewayServer;
import com.fenretix.sdk.wepay.net.bean.AuthType;
import com.fenretix.sdk.wepay.net.bean.Status;
import com.fenretix.sdk.wepay.ui.activity.AuthenticationActivity;
import com.fenretix.sdk.wepay.ui.activity.BankCardActivity;
import com.fenretix.sdk.wepay.ui.activity.CertificateActivity;
import com.fenretix.sdk.wepay.ui.activity.SetPwdActivity;
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputView;
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView;
import com.fenretix.sdk.wepay.utlis.DesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WalletPayTest {
    /**
     * Also names the certificate asset read in startHost (MERCHANT + ".cer").
     */
    public static final String MERCHANT = "120140417";
    public static final String WALLET = "W1";

    private WepayGatewayServer gateway;
    private AppCompatActivity host;
    private WalletPay pay;
    /**
     * One entry per WalletPay callback, holding source, status and message in that order.
     */
    private final List<String[]> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh gateway per test, so wallets, cards, orders and SMS codes do not carry over
        // between tests.
        gateway = WepayGatewayServer.start();
        host = startHost(gateway);
        pay = WalletPay.getInstance();
        pay.setWalletPayCallback((source, status, message) -> results.add(new String[]{source, status, message}));
    }

    /** The gateway stand-in with wallet W1, a host Activity and WalletPay set up against them. */
    public static AppCompatActivity startHost(WepayGatewayServer gateway) throws Exception {
        System.setProperty("wepay.gateway.url", gateway.url());
        // Wallet W1 starts with balance 5000. The expected balances below follow from that: a
        // 10000 recharge gives 15000, a 3000 transfer gives 2000, a 1000 withdrawal with a 200 fee
        // gives 3800, an 800 red packet gives 4200 and a 500 online payment gives 4500.
        gateway.openWallet(WALLET, "张三", "110101199001011234", "13800000000", 5000);
        Application app = RuntimeEnvironment.getApplication();
        // Grants storage and camera permissions on the shadow application before any screen asks
        // for them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Gives the device a fixed ANDROID_ID for every test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // WalletPay is initialised with the host activity and switched to the "qa" environment
        // before any evoke.
        WalletPay.getInstance().init(host);
        WalletPay.getInstance().setEnvironment("qa");
        // javax.security.cert.X509Certificate, which RetrofitClient reads the gateway certificate with, has no
        // implementation on JDK 17: the same asset is read with java.security.cert here.
        try (InputStream in = app.getAssets().open(MERCHANT + ".cer")) {
            // Stores the certificate's public key, Base64-encoded, in the shared
            // Constants.publicKey field.
            Constants.publicKey = Base64.getEncoder().encodeToString(
                    CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey().getEncoded());
        }
        return host;
    }

    @After
    public void tearDown() {
        // Undoes setUp in reverse: releases the WalletPay singleton, stops the gateway and removes
        // the URL property.
        pay.destroy();
        gateway.stop();
        System.clearProperty("wepay.gateway.url");
    }

    @Test
    public void autoCheckCertificateInstallsTheDeviceCertificate() {
        installCertificate();
        assertTrue(Constants.key.length() > 0);
        // The storage path is passed as the assertion message, so a failure shows where the
        // certificate went.
        assertTrue(Constants.storePath, Constants.storePath.startsWith(host.getFilesDir().getPath()));
    }

    @Test
    public void manualCheckCertificateInstallsThroughTheCertificateScreens() {
        // The manual certificate check is evoked with an empty token.
        pay.evoke(MERCHANT, WALLET, "", AuthType.MANUAL_CHECK_CER);
        CertificateActivity certificate = Robolectric.buildActivity(CertificateActivity.class,
                awaitStarted(host, CertificateActivity.class)).setup().get();
        certificate.findViewById(R.id.authentication).performClick();
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class,
                awaitStarted(certificate, AuthenticationActivity.class)).setup().get();
        ((EditText) auth.findViewById(R.id.webox_edit_authentication_num)).setText("110101199001019999");
        ((EditText) auth.findViewById(R.id.webox_edit_authentication_msgCode)).setText(gateway.lastSmsCode("13800000000"));
        // The first attempt uses an ID number that differs from the wallet's ...1234, so the
        // gateway rejects it with a toast. The test then waits for that toast and retries with the
        // correct number.
        auth.findViewById(R.id.webox_btn_authentication_install).performClick();
        await(() -> "身份证号与实名信息不一致".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) auth.findViewById(R.id.webox_edit_authentication_num)).setText("110101199001011234");
        auth.findViewById(R.id.webox_btn_authentication_install).performClick();

        // On success an AlertDialog is shown; its positive button has to be pressed before the
        // callback result appears.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted main-thread work so the callback has been delivered before assertResult
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
        assertResult(AuthType.MANUAL_CHECK_CER, Status.SUCCESS);
        assertTrue(Constants.key.length() > 0);
    }

    @Test
    public void firstPaymentSetsThePayPasswordThenRecharges() {
        installCertificate();
        gateway.addCard(WALLET, "6222020000001234", "13800000000");
        String token = gateway.createOrder(WALLET, AuthType.RECHARGE, 10000);
        pay.evoke(MERCHANT, WALLET, token, AuthType.RECHARGE);

        // No password has been set, so the first payment starts SetPwdActivity before the pay
        // dialog appears.
        Intent next = awaitStarted(host, SetPwdActivity.class);
        SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class, next).setup().get();
        FenretixPasswordInputView input = setPwd.findViewById(R.id.webox_setPwd_pwd_input);
        press(input.keyboard, "135790");
        // After six digits the screen switches to its confirm stage, which asks for the same
        // digits again.
        await(setPwd::isConfirm);
        press(input.keyboard, "135790");

        // Once the password is set, the pay dialog asks for it to authorise the recharge.
        press(awaitPayDialogKeyboard(), "135790");
        await(() -> !results.isEmpty());
        assertResult(AuthType.RECHARGE, Status.SUCCESS);
        assertEquals(15000, gateway.wallet(WALLET).balance);
    }

    @Test
    public void bankCardListShowsTheBoundCards() {
        // Writes the password straight into the gateway wallet, so this flow skips SetPwdActivity
        // and goes directly to the pay dialog.
        setPassword("135790");
        installCertificate();
        gateway.addCard(WALLET, "6222020000001234", "13800000000");
        pay.evoke(MERCHANT, WALLET, gateway.createOrder(WALLET, AuthType.ACCESS_CARDlIST, 0), AuthType.ACCESS_CARDlIST);

        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class, awaitStarted(host, BankCardActivity.class))
                .setup().get();
        RecyclerView list = cards.findViewById(R.id.rl);
        // Polls because the adapter count is only checked, not waited on, by the activity.
        await(() -> list.getAdapter().getItemCount() == 1);
        // Creates and binds row 0 by hand so its card_number text can be read. Only the last four
        // digits are checked.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        assertTrue(((TextView) holder.itemView.findViewById(R.id.card_number)).getText().toString().endsWith("1234"));
    }

    @Test
    public void transferPaysFromTheBalanceToThePayee() {
        setPassword("135790");
        installCertificate();
        gateway.openWallet("W2", "李四", "110101199202022345", "13900000000", 0);
        // Amount 3000, fee 0, payee W2, no order description.
        String token = gateway.createOrder(WALLET, AuthType.TRANSFER, 3000, 0, "W2", null);
        pay.evoke(MERCHANT, WALLET, token, AuthType.TRANSFER);

        press(awaitPayDialogKeyboard(), "135790");
        await(() -> !results.isEmpty());
        assertResult(AuthType.TRANSFER, Status.SUCCESS);
        assertEquals(2000, gateway.wallet(WALLET).balance);
        assertEquals(3000, gateway.wallet("W2").balance);
    }

    @Test
    public void withdrawPaysTheAmountAndTheFeeFromTheBalance() {
        setPassword("135790");
        installCertificate();
        gateway.addCard(WALLET, "6222020000001234", "13800000000");
        // Amount 1000 plus a fee of 200, both taken from the balance: 5000 - 1200 = 3800.
        String token = gateway.createOrder(WALLET, AuthType.WITHHOLDING, 1000, 200, null, null);
        pay.evoke(MERCHANT, WALLET, token, AuthType.WITHHOLDING);

        press(awaitPayDialogKeyboard(), "135790");
        await(() -> !results.isEmpty());
        assertResult(AuthType.WITHHOLDING, Status.SUCCESS);
        assertEquals(3800, gateway.wallet(WALLET).balance);
    }

    @Test
    public void redPacketPaysFromTheBalance() {
        setPassword("135790");
        installCertificate();
        pay.evoke(MERCHANT, WALLET, gateway.createOrder(WALLET, AuthType.REDPACKET, 800), AuthType.REDPACKET);

        press(awaitPayDialogKeyboard(), "135790");
        await(() -> !results.isEmpty());
        assertResult(AuthType.REDPACKET, Status.SUCCESS);
        assertEquals(4200, gateway.wallet(WALLET).balance);
    }

    @Test
    public void onlinePayPaysTheOrder() {
        setPassword("135790");
        installCertificate();
        String token = gateway.createOrder(WALLET, AuthType.ONLINEPAY, 500, 0, null, "会员月卡");
        pay.evoke(MERCHANT, WALLET, token, AuthType.ONLINEPAY);

        press(awaitPayDialogKeyboard(), "135790");
        await(() -> !results.isEmpty());
        assertResult(AuthType.ONLINEPAY, Status.SUCCESS);
        // Besides the callback, the order itself must be marked SUCCESS on the gateway.
        assertEquals("SUCCESS", gateway.order(token).status);
        assertEquals(4500, gateway.wallet(WALLET).balance);
    }

    @Test
    public void validatePasswordChecksThePasswordForTheMerchant() {
        setPassword("135790");
        installCertificate();
        String token = gateway.createOrder(WALLET, AuthType.VALIDATE_PASSWORD, 0);
        pay.evoke(MERCHANT, WALLET, token, AuthType.VALIDATE_PASSWORD);

        press(awaitPayDialogKeyboard(), "135790");
        await(() -> !results.isEmpty());
        assertResult(AuthType.VALIDATE_PASSWORD, Status.SUCCESS);
        assertEquals("SUCCESS", gateway.order(token).status);
    }

    @Test
    public void wrongPayPasswordShowsTheTriesLeft() {
        setPassword("135790");
        installCertificate();
        gateway.addCard(WALLET, "6222020000001234", "13800000000");
        pay.evoke(MERCHANT, WALLET, gateway.createOrder(WALLET, AuthType.RECHARGE, 10000), AuthType.RECHARGE);

        KeyboardView keyboard = awaitPayDialogKeyboard();
        // The pay dialog is captured before the keys are pressed, so the next wait can tell a
        // newly shown AlertDialog apart from it.
        Dialog payDialog = ShadowDialog.getLatestDialog();
        // 111111 does not match the stored 135790.
        press(keyboard, "111111");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != payDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = alert.findViewById(android.R.id.message);
        assertEquals("支付密码错误，您还可以输入4次", message.getText().toString());
        // One failed attempt is counted, the balance is untouched, and no callback result is
        // reported while the flow stays open for another try.
        assertEquals(1, gateway.wallet(WALLET).passwordErrors);
        assertEquals(5000, gateway.wallet(WALLET).balance);
        assertTrue(results.isEmpty());
    }

    @Test
    public void expiredTokenEndsTheFlowWithFail() {
        setPassword("135790");
        installCertificate();
        // A token the gateway never issued; the flow ends with a FAIL result instead of showing a
        // screen.
        pay.evoke(MERCHANT, WALLET, "TK-expired", AuthType.RECHARGE);
        await(() -> !results.isEmpty());
        assertResult(AuthType.RECHARGE, Status.FAIL);
    }

    private void installCertificate() {
        installCertificate(gateway, results);
    }

    /**
     * Runs the automatic certificate check with a secret key issued by the gateway for W1. It
     * waits for the first callback result, expects it to be SUCCESS, then clears the list.
     * Clearing keeps assertResult's one-entry rule true for the flow that follows. The results
     * list must be the one the current callback appends to.
     */
    public static void installCertificate(WepayGatewayServer gateway, List<String[]> results) {
        WalletPay.getInstance().evoke(MERCHANT, WALLET, gateway.issueSecretKey(WALLET), AuthType.AUTO_CHECK_CER);
        await(() -> !results.isEmpty());
        assertEquals(Status.SUCCESS, results.get(0)[1]);
        results.clear();
    }

    private void setPassword(String digits) {
        setPassword(gateway, digits);
    }

    /**
     * Stores the pay password the way the gateway keeps it: each digit is encrypted separately
     * with DesHelper.strEnc, using the wallet id for both key arguments. The pieces are joined
     * with ";". For "135790" that gives six encrypted pieces separated by five semicolons.
     */
    public static void setPassword(WepayGatewayServer gateway, String digits) {
        StringBuilder sb = new StringBuilder();
        for (char c : digits.toCharArray()) {
            sb.append(sb.length() == 0 ? "" : ";").append(DesHelper.strEnc(String.valueOf(c), WALLET, WALLET, null));
        }
        gateway.wallet(WALLET).payPassword = sb.toString();
    }

    /**
     * Expects exactly one callback result, with the given source and status. The callback's
     * message is used as the failure text.
     */
    private void assertResult(String source, String status) {
        assertEquals(1, results.size());
        assertEquals(source, results.get(0)[0]);
        assertEquals(results.get(0)[2], status, results.get(0)[1]);
    }

    /**
     * Waits for the latest dialog to contain the password keyboard view, which marks it as the pay
     * dialog, and returns that view.
     */
    public static KeyboardView awaitPayDialogKeyboard() {
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_password_keyboard) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.layout_password_keyboard);
    }

    public static Intent awaitStarted(Activity from, Class<?> screen) {
        // A one-element array, so the lambda can hand the matching intent back out.
        Intent[] started = new Intent[1];
        await(() -> {
            // Each poll takes the next intent from the activity's started-activity queue. Intents
            // for other screens are taken and dropped, so they cannot be awaited afterwards.
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && screen.getName().equals(i.getComponent().getClassName())) {
                started[0] = i;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Clicks one keyboard cell per digit. '1' to '9' map to positions 0 to 8 and '0' maps to
     * position 10, so "135790" presses positions 0, 2, 4, 6, 8 and 10. The main looper is idled
     * after each press so that every key is handled before the next one.
     */
    public static void press(KeyboardView keyboard, String digits) {
        assertNotNull(keyboard);
        for (char c : digits.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keyboard.gvKeyboard.getAdapter().getView(position, null, keyboard.gvKeyboard).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Polls for up to 15 seconds of real time. Each round advances the main looper by 50 ms of
     * scheduled time, checks the condition, then sleeps 20 ms so background threads can make
     * progress. It throws AssertionError("timed out") if the condition never holds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure instead of a checked exception, so
                // callers need no throws clause.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
