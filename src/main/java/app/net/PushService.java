/*
 * On creation, decides whether push should start now or later. A status is read from the push SDK.
 * When it is nonzero and a second SDK check passes, onStatusReady runs; when it is zero, a
 * ServiceObserver is registered on the global DEVICE_PROVISIONED setting. onStatusReady restarts
 * push only when PushConnectHelper reports that a reconnect is due, and it records the connect
 * time before the restart. The static accessors let other classes read the service as a Context
 * and read or replace its status.
 */
package app.net;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import com.xiaomi.push.az;
import com.xiaomi.push.service.aw;

/**
 * Registers the assembled push channels once the device is set up and a network is there; until the device
 * is set up, a ServiceObserver waits for it.
 */
public class PushService extends Service {
    /**
     * Boxed and starting at 0, so the comparison below unboxes it.
     */
    public Integer status = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        status = aw.a(this).a();
        if (status != 0) {
            if (az.b(this)) {
                onStatusReady();
            }
        } else {
            // Callbacks run on the main looper, and false limits them to changes of this exact
            // setting URI.
            getContentResolver().registerContentObserver(Settings.Global.getUriFor(Settings.Global.DEVICE_PROVISIONED),
                    false, new ServiceObserver(this, new Handler(Looper.getMainLooper())));
        }
    }

    public void onStatusReady() {
        if (PushConnectHelper.shouldReconnect(this)) {
            PushConnectHelper.recordConnectTime(this);
            PushConnectHelper.restartPush(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and runs only when started.
        return null;
    }

    public static Context getContext(PushService owner) {
        return owner;
    }

    public static Integer getStatus(PushService owner) {
        return owner.status;
    }

    public static void setStatus(PushService owner, int status) {
        owner.status = status;
    }
}
