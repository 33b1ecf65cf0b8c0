package com.nortanex.qrcode.feature.qrcode_my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.WalletTestServer;

@RunWith(RobolectricTestRunner.class)
public class MyQRCodeActivityTest {

    @Test
    public void myCardIsSharedAsTheServersShareText() throws Exception {
        WalletTestServer server = new WalletTestServer();
        try {
            MyQRCodeActivity activity = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
            WalletTestServer.await(() -> activity.binding.titleBar.getTvRight().hasOnClickListeners());
            activity.binding.titleBar.getTvRight().performClick();
            WalletTestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Alice的名片，扫码或搜索 " + server.user.id + " 加好友",
                    send.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            server.stop();
        }
    }
}
