/*
 * Tests the push integration under Robolectric, starting each test from fresh static singletons.
 * The first test takes the service start already queued by the application and creates PushService
 * while the device reads as not provisioned. It then flips the provisioned setting and notifies
 * observers, expecting a stored and synced token and a connect time in the mipush_extra
 * preferences. The second turns a broadcast message into exactly one notification whose tap intent
 * opens LoginActivity with the message content. The third shows that content without a token
 * stores nothing.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import com.lanrafen.account.feature.login.LoginActivity;
import com.xiaomi.mipush.sdk.d;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both are static; leaving them set would let one test see state built by another.
        PushSwitchHost.instance = null;
        SharedStore.instances.clear();
    }

    /**
     * Polls the preference up to 100 times, 20 ms apart (about two seconds), because the token is
     * written off the test thread; returns null on timeout.
     */
    private static String awaitToken(SharedPreferences prefs, String key) throws InterruptedException {
        for (int i = 0; i < 100 && prefs.getString(key, null) == null; i++) {
            Thread.sleep(20);
        }
        return prefs.getString(key, null);
    }

    @Test
    public void startRegistersOnceDeviceIsSetUpAndStoresToken() throws Exception {
        // The test never starts the service itself, so this intent comes from application
        // start-up, read from Robolectric's queue of started services.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());

        ContentResolver resolver = app.getContentResolver();
        // With DEVICE_PROVISIONED at 0 the service must hold back: status 0 and no token stored.
        Settings.Global.putInt(resolver, Settings.Global.DEVICE_PROVISIONED, 0);
        PushService service = Robolectric.buildService(PushService.class, started).create().get();
        SharedPreferences prefs = app.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
        assertEquals(0, PushService.getStatus(service).intValue());
        assertNull(prefs.getString("token_" + d.ASSEMBLE_PUSH_HUAWEI, null));

        Settings.Global.putInt(resolver, Settings.Global.DEVICE_PROVISIONED, 1);
        // notifyChange tells any observer registered on the setting's URI, and idling the main
        // looper runs its callback.
        resolver.notifyChange(Settings.Global.getUriFor(Settings.Global.DEVICE_PROVISIONED), null);
        shadowOf(Looper.getMainLooper()).idle();

        // The synced value is awaited first, then compared with the stored token; the two must
        // match.
        String token = awaitToken(prefs, "synced_" + d.ASSEMBLE_PUSH_HUAWEI);
        assertNotNull(token);
        assertEquals(token, prefs.getString("token_" + d.ASSEMBLE_PUSH_HUAWEI, null));
        assertTrue(prefs.getLong("last_connect_time", -1) > 0);
    }

    @Test
    public void receivedMessageBecomesNotificationOpeningTheApp() {
        // setPackage limits the broadcast to receivers in this app.
        Intent message = new Intent(PushReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra("title", "新消息")
                .putExtra("description", "alice: 你好")
                .putExtra("content", "{\"chatId\":\"42\"}");
        app.sendBroadcast(message);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("新消息", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The content intent is a PendingIntent; its shadow exposes the Intent it wraps.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("{\"chatId\":\"42\"}", tap.getStringExtra("content"));
    }

    @Test
    public void contentWithoutTokenStoresNothing() {
        // run is called directly on the test thread with content holding brand and package entries
        // but no token.
        new AssembleTokenReceiver("brand:HUAWEI~package:x", app, d.ASSEMBLE_PUSH_HUAWEI).run();
        SharedPreferences prefs = app.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
        assertNull(prefs.getString("token_" + d.ASSEMBLE_PUSH_HUAWEI, null));
    }
}
