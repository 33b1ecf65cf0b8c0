/*
 * Compares two strings with nulls allowed: two nulls are equal, and null never equals a string.
 */
package app.net;

import android.text.TextUtils;

public class StringHelper {
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
