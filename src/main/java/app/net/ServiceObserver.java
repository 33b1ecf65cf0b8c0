/*
 * On every content change, stores a freshly read status into the owning service. Once that status
 * is non-zero, the observer unregisters itself, so it reacts at most once more, and it calls the
 * owner's onStatusReady only when az.b returns true for the service's context.
 */
package app.net;

import android.database.ContentObserver;
import android.os.Handler;

import com.xiaomi.push.az;
import com.xiaomi.push.service.aw;

public class ServiceObserver extends ContentObserver {
    public final PushService owner;

    public ServiceObserver(final PushService xMPushService, final Handler handler) {
        super(handler);
        owner = xMPushService;
    }

    @Override
    public void onChange(final boolean selfChange) {
        PushService.setStatus(owner, aw.a(PushService.getContext(owner)).a());
        // Stop observing once a non-zero status has been read
        if(PushService.getStatus(owner)
                .intValue() != 0) {
            PushService.getContext(owner).getContentResolver()
                    .unregisterContentObserver(this);
            if(az.b(PushService.getContext(owner))) {
                owner.onStatusReady();
            }
        }
    }
}
