/*
 * Tests MyQRCodeActivity against a real ApiServer. Opened from settings, it shows the logged-in
 * user's name and a code that decodes to their id. Without a login it shows nothing. It also
 * shares a text built from the user and saves the code as a PNG in the public Pictures folder.
 * Codes are checked by decoding them with QRCodeDecoderActivity.decode.
 */
package com.nortanex.qrcode.feature.qrcode_my;

import static app.net.TestLogin.login;
import static app.net.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.settings.SettingsActivity;
import com.nortanex.qrcode.feature.qrcode_decoder.QRCodeDecoderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.net.ServerConfig;
import stub.server.ApiServer;
import stub.server.Users;

@RunWith(RobolectricTestRunner.class)
public class MyQRCodeActivityTest {
    private ApiServer server;
    private Users.User alice;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        server.users.add("bob", "secret", "Bob", "13800000002");
        alice = server.users.add("alice", "secret", "Alice", "13800000001");
        // Set after the users are added; each test that logs in does so against this URL.
        ServerConfig.setServerUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myQrCodeFromSettingsHoldsMyUserId() throws Exception {
        login("alice", "secret");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings entry starts MyQRCodeActivity, and its intent is used to build it.
        settings.findViewById(R.id.tv_my_qrcode).performClick();
        MyQRCodeActivity activity = Robolectric.buildActivity(MyQRCodeActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        // The code bitmap arrives asynchronously, so wait for the drawable before decoding it.
        waitFor(() -> activity.binding.icon.getDrawable() != null);
        assertEquals("Alice", activity.binding.subtitleView.getText().toString());
        assertEquals(String.valueOf(alice.id),
                QRCodeDecoderActivity.decode(((BitmapDrawable) activity.binding.icon.getDrawable()).getBitmap()));
    }

    @Test
    public void withoutLoginNoCodeIsShown() throws Exception {
        // No login call: the screen reports this with a toast and leaves the icon empty.
        MyQRCodeActivity activity = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();

        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertNull(activity.binding.icon.getDrawable());
    }

    @Test
    public void myCardIsSharedAsTheServersShareText() throws Exception {
        login("alice", "secret");
        MyQRCodeActivity activity = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        // The share action gets its click listener asynchronously, so wait for it before clicking.
        waitFor(() -> activity.binding.titleBar.getTvRight().hasOnClickListeners());
        activity.binding.titleBar.getTvRight().performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent wraps the share intent in EXTRA_INTENT; the text is read from the
        // inner one.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Alice的名片，扫码或搜索 " + alice.id + " 加好友", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveToPhoneSavesMyCodeToThePictures() throws Exception {
        login("alice", "secret");
        MyQRCodeActivity activity = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        waitFor(() -> activity.binding.icon.getDrawable() != null);
        activity.findViewById(R.id.tv_download).performClick();

        // Expected path: the public Pictures dir, with a file named qrcode_ plus the user's id.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "qrcode_" + alice.id + ".png");
        assertEquals("二维码已保存到" + saved.getPath(), ShadowToast.getTextOfLatestToast());
        // Reading the saved file back proves it holds alice's code, not just that the toast named
        // the path.
        assertEquals(String.valueOf(alice.id), QRCodeDecoderActivity.decode(activity, Uri.fromFile(saved)));
    }
}
