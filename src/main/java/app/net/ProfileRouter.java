/*
 * Opens the user detail screen by its class name, so this code needs no compile-time reference to
 * that activity.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;

/**
 * 打开用户资料页（在群里打开时带上群 id）
 */
public class ProfileRouter {
    public static final String USER_DETAIL_ACTIVITY = "com.lanrafen.chat.feature.user.detail.UserDetailActivity";

    public static void start(Activity activity, String groupId, String uid) {
        Intent intent = new Intent();
        // The class is resolved in the caller's own package, so the screen must live there.
        intent.setClassName(activity, USER_DETAIL_ACTIVITY);
        intent.putExtra("uid", uid);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }
}
