package app.net;

import java.lang.reflect.Array;
import java.lang.reflect.Type;

public class ArrayUtils2 {

    public static final Object[] EMPTY_OBJECTS = {};

    public static final Type[] EMPTY_TYPES = {};

    public static <T> T[] cloneArray(T[] array) {
        if (array == null) {
            return null;
        }
        return array.clone();
    }

    public static int getLength(Object array) {
        if (array == null) {
            return 0;
        }
        return Array.getLength(array);
    }

    /**
     * <p>Checks if an array of primitive chars is empty or {@code null}.</p>
     *
     * @param array the array to test
     * @return {@code true} if the array is empty or {@code null}
     */
    public static boolean isEmpty(final char[] array) {
        return ArrayUtils2.getLength(array) == 0;
    }
}
