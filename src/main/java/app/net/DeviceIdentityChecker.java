/*
 * Reports true when the telephony service yields a non-empty device id or, failing that, a
 * non-empty subscriber id, and false when both are empty or null. Any exception from
 * TelephonyManager, such as a SecurityException without the phone-state permission, propagates
 * through the declared Throwable.
 */
package app.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceIdentityChecker implements LocationSource {
    public Context context;

    public DeviceIdentityChecker(Context ctx) {
        this.context = ctx;
    }

    @Override
    @SuppressLint("HardwareIds")
    public boolean checkPermission() throws Throwable {
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);

        String device_id = telephonyManager.getDeviceId();
        if (!TextUtils.isEmpty(device_id)) {
            return true;
        }

        String sub_id = telephonyManager.getSubscriberId();
        if (!TextUtils.isEmpty(sub_id)) {
            return true;
        }

        return false;
    }
}
