/*
 * Returns obj.toString() for a non-null object, otherwise the given default d.
 */
package app.net;

import androidx.annotation.NonNull;

public class StringOrDefault {
    public static String orDefault(Object obj, @NonNull String d) {
        return obj != null ? obj.toString() : d;
    }
}
