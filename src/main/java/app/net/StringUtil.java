/*
 * Returns an empty string for null and any other string unchanged.
 */
package app.net;

public class StringUtil {
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
