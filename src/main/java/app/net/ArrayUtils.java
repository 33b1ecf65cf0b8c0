/*
 * Reports whether a string array is null or has no elements.
 */
package app.net;

public class ArrayUtils {
    public static boolean isEmpty(String[] arr) {
        return arr == null || arr.length == 0;
    }
}
