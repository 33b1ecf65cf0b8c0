/*
 * Reads and writes the logged-in user's id under one fixed key.
 */
package app.net;

/**
 * 当前登录用户的 id，存在 HttpPreferences 里
 */
public final class UserSession {
    private static final String KEY_CURRENT_USER_ID = "current_user_id";

    private UserSession() {
    }

    public static long getCurrentUserId() {
        // Returns 0 when no id has been saved yet.
        return HttpPreferences.getLong2(KEY_CURRENT_USER_ID, 0);
    }

    public static void setCurrentUserId(long userId) {
        HttpPreferences.putLong2(KEY_CURRENT_USER_ID, userId);
    }
}
