/*
 * Combines hash codes with the 31-multiplier scheme starting from 1, treating null objects as 0;
 * results match Objects.hash for the same arguments in the same order.
 */
package app.net;

import javax.annotation.Nullable;

public class HashUtils {
    public static int hash2(@Nullable Object a, @Nullable Object b) {
        return combine2(a == null ? 0 : a.hashCode(), b == null ? 0 : b.hashCode());
    }

    public static int hash6(@Nullable Object a, @Nullable Object b,
                            @Nullable Object c, @Nullable Object d, @Nullable Object e, @Nullable Object f) {
        return combine6(a == null ? 0 : a.hashCode(), b == null ? 0 : b.hashCode(), c == null ? 0 : c.hashCode(),
                d == null ? 0 : d.hashCode(), e == null ? 0 : e.hashCode(), f == null ? 0 : f.hashCode());
    }

    /**
     * Example: combine2(1, 2) = 31 * (31 * 1 + 1) + 2 = 994, while combine2(2, 1) = 1024, so order
     * matters. Int overflow wraps silently.
     */
    public static int combine2(int a, int b) {
        int result = 1;
        result = 31 * result + a;
        result = 31 * result + b;

        return result;
    }

    public static int combine6(int a, int b, int c, int d, int e, int f) {
        int result = 1;
        result = 31 * result + a;
        result = 31 * result + b;
        result = 31 * result + c;
        result = 31 * result + d;
        result = 31 * result + e;
        result = 31 * result + f;

        return result;
    }
}
