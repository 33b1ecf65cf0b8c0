/*
 * Shows msg as a short toast on the application context, and does nothing when msg is null or
 * empty or no app is set.
 */
package app.net;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtils {
    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg) && AppContext.getApp() != null) {
            Toast.makeText(AppContext.getApp(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
