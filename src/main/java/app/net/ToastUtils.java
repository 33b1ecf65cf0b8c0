package app.net;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class ToastUtils {
    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(AppContext.getApp(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
