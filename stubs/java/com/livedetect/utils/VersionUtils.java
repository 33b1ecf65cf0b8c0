// Stand-in for the action-liveness SDK's version helper (com.livedetect.utils.VersionUtils).
package com.livedetect.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {
    public static String getApplicationVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * This stub gives fixed text, not the SDK's version.
     */
    public static String getFaceDetectSDKVersion() {
        return "stand-in";
    }
}
