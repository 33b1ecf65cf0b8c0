/*
 * Static helpers that read app and device details: version name, model, IMEI, carrier, screen
 * resolution and physical screen size. Most lookups return null rather than throwing when the
 * information cannot be read, so callers must accept null values. getDeviceModel and getScreenSize
 * have no such fallback.
 */
package app.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.math.BigDecimal;

public class DeviceInfo {

    /**
     * 应用版本号
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Null when the package manager cannot find this package.
        return versionName;
    }

    /**
     * 设备的可读型号名称
     */
    public static String getDeviceModel() {
        // Manufacturer and model joined by one space, so manufacturer X and model Y give "X Y".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 设备IMEI，获取失败时为 null
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        String imei = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Any exception, including a missing phone-state permission or a null
            // TelephonyManager, is swallowed and leaves imei null.
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
        }
        return imei;
    }

    /**
     * 运营商：中国移动 中国联通 中国电信
     */
    @SuppressLint("MissingPermission")
    public static String getOperator(Context context) {
        String operator = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // A failed lookup is swallowed and leaves operator null, which is returned as is.
            operator = telephonyManager.getSubscriberId();
        } catch (Exception e) {
        }
        // The raw subscriber ID is never returned: its leading digits are matched against fixed
        // prefixes and it is replaced by a carrier name, or by "unknown" when none matches.
        if (operator != null) {
            if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")) {
                operator = "中国移动";
            } else if (operator.startsWith("46001") || operator.startsWith("46006")) {
                operator = "中国联通";
            } else if (operator.startsWith("46003")) {
                operator = "中国电信";
            } else {
                operator = "unknown";
            }
        }
        return operator;
    }

    /**
     * 1080,1920
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels from the resource display metrics, width first.
        return metrics.widthPixels + "," + metrics.heightPixels;
    }

    /**
     * 获取屏幕尺寸，单位英寸
     */
    public static String getScreenInches(Context context) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return null;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) return null;

        Point point = new Point();
        // API 17 and later report the full physical display through getRealSize; older versions
        // fall back to getSize.
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }

        // Each axis is pixels divided by that axis's dots per inch. For example, 1080 and 1920
        // pixels at 420 dpi give 2.571 and 4.571 inches, and sqrt(6.61 + 20.90) is about 5.245.
        double x = Math.pow(point.x / dm.xdpi, 2);
        double y = Math.pow(point.y / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y); // 屏幕尺寸
        // Rounded half up to one decimal, so 5.245 becomes 5.2.
        BigDecimal decimal = BigDecimal.valueOf(screenInches).setScale(1, BigDecimal.ROUND_HALF_UP);
        // Converted through double, so a whole size prints as "6.0".
        return decimal.doubleValue() + "";
    }
}
