package app.net;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads the server's and the chat list's times ("yyyy-MM-dd HH:mm:ss") as milliseconds.
 */
public class TimeParser {
    public static long toMillis(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
    }
}
