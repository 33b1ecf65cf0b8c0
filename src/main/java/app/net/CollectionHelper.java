/*
 * Builds a mutable ArrayList holding the given items in their order.
 */
package app.net;

import java.util.ArrayList;
import java.util.Arrays;

public class CollectionHelper {
    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
