/*
 * Turns message time text into epoch milliseconds. Plain numeric text is taken as it is; other
 * text is parsed with the date-time pattern; empty or unreadable text gives null.
 */
package app.net;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 消息时间转为毫秒：毫秒数的文字或 "yyyy-MM-dd HH:mm:ss"；无法识别时为 null
     */
    public static Long toLong(String time) {
        if (StringUtils2.isEmpty(time)) {
            return null;
        }
        try {
            // The number is tried first, so "12345" becomes 12345 ms, and any other text falls
            // through to the pattern.
            return Long.parseLong(time);
        } catch (NumberFormatException ignored) {
        }
        try {
            // Parsed in the device's default time zone; text that fails to parse gives null
            // instead of an exception.
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
