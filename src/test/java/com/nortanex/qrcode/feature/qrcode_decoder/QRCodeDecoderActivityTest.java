/*
 * Decodes QR codes from pictures picked in QRCodeDecoderActivity, then checks where a decoded user
 * code leads. pickPicture saves a bitmap as a PNG in the cache dir and clicks the pick button. It
 * answers the ACTION_GET_CONTENT request with that file's Uri and returns the text shown in
 * resultView. The last test runs a real ApiServer to check how a stranger's, a friend's and an
 * unknown user's code are routed.
 */
package com.nortanex.qrcode.feature.qrcode_decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.lanrafen.chat.feature.user.detail.UserDetailActivity;
import com.lanrafen.chat.feature.user.info.UserInfoActivity;
import com.nortanex.qrcode.feature.qrcode_my.MyQRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.net.ServerConfig;
import stub.server.ApiServer;
import stub.server.Users;

import static app.net.TestLogin.login;
import static app.net.TestLogin.waitFor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeDecoderActivityTest {

    private static String pickPicture(QRCodeDecoderActivity activity, Bitmap picture) throws Exception {
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(com.nortanex.qrcode.R.id.btn_qrcode_pick).performClick();
        // The pick is started for a result; its intent is taken from that queue.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Also takes the next plain started activity, so later getNextStartedActivity and
        // peekNextStartedActivity calls see only what happens after the pick.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // resultView is read right after this, so decoding of the picked file completes within
        // this call.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return activity.resultView.getText().toString();
    }

    @Test
    public void decodesQrCodePictureFromFile() throws Exception {
        // Encodes the text at 200×200, then paints each matrix cell black or white into a bitmap
        // of the same size.
        BitMatrix matrix = new QRCodeWriter().encode("user:10086", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        QRCodeDecoderActivity activity = Robolectric.buildActivity(QRCodeDecoderActivity.class).setup().get();
        assertEquals("user:10086", pickPicture(activity, picture));
    }

    @Test
    public void pictureWithoutCodeIsReported() throws Exception {
        // An all-white picture holds no code, so resultView shows the decode-failed string.
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        QRCodeDecoderActivity activity = Robolectric.buildActivity(QRCodeDecoderActivity.class).setup().get();
        assertEquals(activity.getString(com.nortanex.qrcode.R.string.qrcode_decode_failed), pickPicture(activity, blank));
    }

    @Test
    public void userCodeOpensApplyForStrangerAndInfoForFriend() throws Exception {
        ApiServer server = new ApiServer().start();
        // Points the client at this server before login, so the login and later lookups reach it.
        ServerConfig.setServerUrl(server.getUrl());
        Users.User alice = server.users.add("alice", "secret", "Alice", "13800000001");
        Users.User bob = server.users.add("bob", "secret", "Bob", "13800000002");
        login("alice", "secret");
        QRCodeDecoderActivity activity = Robolectric.buildActivity(QRCodeDecoderActivity.class).setup().get();
        // Bob's id as plain text, encoded by the same method MyQRCodeActivity uses.
        Bitmap code = MyQRCodeActivity.encode(String.valueOf(bob.id));

        pickPicture(activity, code);
        // The user lookup is asynchronous, so wait for the started activity before reading it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(bob.id), detail.getStringExtra(UserDetailActivity.EXTRA_UID));

        // Once alice and bob are linked as friends, the same code leads to UserInfoActivity
        // instead.
        server.friends.link(alice.id, bob.id);
        pickPicture(activity, code);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(UserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // No user has id 999: a toast is shown and no activity starts.
        pickPicture(activity, MyQRCodeActivity.encode("999"));
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        server.stop();
    }
}
