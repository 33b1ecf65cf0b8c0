/*
 * Tests the face checks reached by evoking ACCESS_SAFETY for a wallet whose authPersonPending flag
 * is set. The camera input is a PNG drawn with native graphics, and its path is published through
 * the "livedetect.picture" property. The gateway compares faces against the photo registered for
 * the wallet's ID card number. Tests that call setBiopsy(1) go through HtcjActivity and
 * LiveDetectActivity; the others go through FaceActivity and SilentLivenessActivity. The liveness
 * screen's answer is fed back by hand with runCheck before the flow moves on.
 */
package com.fenretix.sdk.wepay.ui.activity;

import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.MERCHANT;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.WALLET;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.await;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravelin.facedetectv1small.LiveDetect;
import com.dravelin.livedetect.helper.LiveDetectHelper;
import com.fenretix.sdk.wepay.R;
import com.fenretix.sdk.wepay.gateway.WepayGatewayServer;
import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.interfaces.WalletPayTest;
import com.fenretix.sdk.wepay.net.bean.AuthType;
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog;
import com.livedetect.LiveDetectActivity;
import com.livedetect.LiveDetectSession;
import com.sensetime.liveness.silent.SilentLivenessActivity;
import com.sensetime.liveness.silent.SilentLivenessDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceCheckTest {
    private WepayGatewayServer gateway;
    private AppCompatActivity host;
    private String center;

    @Before
    public void setUp() throws Exception {
        gateway = WepayGatewayServer.start();
        host = WalletPayTest.startHost(gateway);
        List<String[]> results = new ArrayList<>();
        // Only installCertificate reads this list, so each entry keeps just source and status.
        WalletPay.getInstance().setWalletPayCallback((source, status, message) -> results.add(new String[]{source, status}));
        WalletPayTest.setPassword(gateway, "135790");
        WalletPayTest.installCertificate(gateway, results);
        // The reference face: a 160 x 200 block of tone 60 at (160, 220). It is both the wallet's
        // ID photo on the gateway and the default camera picture, so by default the faces match.
        center = picture(160, 220, 60);
        gateway.idPhotos.put(gateway.wallet(WALLET).idCardNo, Files.readAllBytes(Paths.get(center)));
        System.setProperty("livedetect.picture", center);
    }

    @After
    public void tearDown() {
        // Puts the biopsy mode back to 0 so that a setBiopsy(1) does not carry into the next test.
        WalletPay.getInstance().setBiopsy(0);
        WalletPay.getInstance().destroy();
        gateway.stop();
        System.clearProperty("wepay.gateway.url");
        System.clearProperty("livedetect.picture");
    }

    /** What the camera sees: a light background and a face of the given gray tone (none if it is the background's). */
    private static String picture(int x, int y, int tone) throws IOException {
        // The same 480 x 640 size as the frames in the LiveDetectHelper tests.
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 200, 200));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(tone, tone, tone));
        new Canvas(bitmap).drawRect(x, y, x + 160, y + 200, paint);
        // Written to a temporary file because the picture is handed over as a path.
        File file = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The security settings evoked for a wallet whose owner has to pass a face check first: the check's screen. */
    private <T extends Activity> T evokeFaceCheck(Class<T> screen) {
        // Set before the evoke so that the face-check screen opens instead of the security
        // settings.
        gateway.wallet(WALLET).authPersonPending = true;
        WalletPay.getInstance().evoke(MERCHANT, WALLET, gateway.createOrder(WALLET, AuthType.ACCESS_SAFETY, 0),
                AuthType.ACCESS_SAFETY);
        return Robolectric.buildActivity(screen, awaitStarted(host, screen)).setup().get();
    }

    /** Runs the liveness screen that from started and hands its answer back to from. */
    private static Intent runCheck(Activity from, Class<? extends Activity> checkScreen) {
        // Robolectric does not tie the built check activity to its starter. So the result code and
        // intent are read from the finished check and delivered to from by hand.
        Intent request = awaitStarted(from, checkScreen);
        Activity check = Robolectric.buildActivity(checkScreen, request).setup().get();
        await(check::isFinishing);
        Intent answer = shadowOf(check).getResultIntent();
        shadowOf(from).receiveResult(request, shadowOf(check).getResultCode(), answer);
        return answer;
    }

    private static String dialogMessage() {
        // Skips LoadingDialog and any dialog without a standard message view, so only the first
        // real message dialog is returned.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog)
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void actionCheckOnHtcjAuthenticatesThePersonThenGoesOn() throws Exception {
        // Four face positions around the centre: left x=60, right x=260, up y=80, down y=360.
        String left = picture(60, 220, 60), right = picture(260, 220, 60);
        String up = picture(160, 80, 60), down = picture(160, 360, 60);
        // Plays the person: every 10 ms it reads the action currently asked for and swaps the
        // picture. For ShakeHead it alternates left and right, for NodHead up and down, and for
        // anything else it uses the centred face.
        Thread person = new Thread(() -> {
            for (int t = 0; !Thread.currentThread().isInterrupted(); t++) {
                int action = LiveDetectHelper.getCurrentAction();
                // Flips every two ticks: t = 0, 1 give the first position, t = 2, 3 the second,
                // and so on.
                boolean first = t / 2 % 2 == 0;
                System.setProperty("livedetect.picture",
                        action == LiveDetect.ActionType.ShakeHead.ordinal() ? (first ? left : right)
                                : action == LiveDetect.ActionType.NodHead.ordinal() ? (first ? up : down) : center);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        WalletPay.getInstance().setBiopsy(1);
        HtcjActivity htcj = evokeFaceCheck(HtcjActivity.class);
        htcj.findViewById(R.id.iv_start).performClick();
        person.start();
        try {
            assertTrue(runCheck(htcj, LiveDetectActivity.class).getBundleExtra("result").getBoolean("check_pass"));
        } finally {
            // Stopped in finally so the thread cannot keep rewriting the property after a failed
            // assertion.
            person.interrupt();
        }
        // A passed check leads on to the security settings, and the gateway clears the pending
        // flag.
        awaitStarted(host, SettingActivity.class);
        assertFalse(gateway.wallet(WALLET).authPersonPending);
    }

    @Test
    public void silentCheckOnFaceActivityUploadsThePhotoThenGoesOn() {
        FaceActivity face = evokeFaceCheck(FaceActivity.class);
        face.findViewById(R.id.btn_start_detect).performClick();
        runCheck(face, SilentLivenessActivity.class);
        awaitStarted(host, SettingActivity.class);
        assertFalse(gateway.wallet(WALLET).authPersonPending);
    }

    @Test
    public void noFaceInThePictureFailsTheCheck() throws Exception {
        // Tone 200 equals the background, so the picture contains no face at all.
        System.setProperty("livedetect.picture", picture(0, 0, 200));
        WalletPay.getInstance().setBiopsy(1);
        HtcjActivity htcj = evokeFaceCheck(HtcjActivity.class);
        htcj.findViewById(R.id.iv_start).performClick();
        assertEquals("无人脸", runCheck(htcj, LiveDetectActivity.class).getBundleExtra("result").getString("mRezion"));
        assertEquals("活体检测失败,请重新检测", dialogMessage());
    }

    @Test
    public void stillPictureTimesOutOnTheAskedMove() {
        // The default picture is the still, centred face, so the requested move never happens and
        // the check reports TIMEOUT.
        WalletPay.getInstance().setBiopsy(1);
        HtcjActivity htcj = evokeFaceCheck(HtcjActivity.class);
        htcj.findViewById(R.id.iv_start).performClick();
        assertEquals(LiveDetectSession.TIMEOUT,
                runCheck(htcj, LiveDetectActivity.class).getBundleExtra("result").getString("mRezion"));
        assertEquals("活体检测失败,请重新检测", dialogMessage());
        assertTrue(gateway.wallet(WALLET).authPersonPending);
    }

    @Test
    public void gatewayRefusesAnotherPersonsFace() throws Exception {
        // A face of tone 120 passes liveness but differs from the tone-60 ID photo, so the gateway
        // refuses it and the flag stays pending.
        System.setProperty("livedetect.picture", picture(160, 220, 120));
        FaceActivity face = evokeFaceCheck(FaceActivity.class);
        face.findViewById(R.id.btn_start_detect).performClick();
        runCheck(face, SilentLivenessActivity.class);
        assertEquals("人脸与实名信息不一致", dialogMessage());
        assertTrue(gateway.wallet(WALLET).authPersonPending);
    }

    @Test
    public void faceSwitchTurnedOnAfterTheFaceCheck() {
        // No pending flag here, so the evoke opens SettingActivity directly.
        WalletPay.getInstance().evoke(MERCHANT, WALLET, gateway.createOrder(WALLET, AuthType.ACCESS_SAFETY, 0),
                AuthType.ACCESS_SAFETY);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                awaitStarted(host, SettingActivity.class)).setup().get();
        Switch face = settings.findViewById(R.id.switch_face);
        // Turning the switch on starts SilentLivenessDialog. Once it finishes, the gateway must
        // record faceScan while the switch stays on.
        face.setChecked(true);
        Activity check = Robolectric.buildActivity(SilentLivenessDialog.class,
                awaitStarted(settings, SilentLivenessDialog.class)).setup().get();
        await(check::isFinishing);
        await(() -> gateway.wallet(WALLET).faceScan && face.isChecked());
    }
}
