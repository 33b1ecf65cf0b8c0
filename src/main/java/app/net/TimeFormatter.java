/*
 * Turns a whole number of seconds into clock text, using a fixed US locale so the digits do not
 * follow the device language.
 */
package app.net;

import java.util.Locale;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    /**
     * 通话时长：mm:ss，满一小时为 h:mm:ss
     */
    public static String format(long seconds) {
        if (seconds >= 3600) {
            // 3725 s: 3725/3600 = 1, 3725/60 % 60 = 2, 3725 % 60 = 5, giving "1:02:05".
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        // Under an hour, minutes are not wrapped: 125 s gives "02:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
