/*
 * Maps each handled class to its TypeHandler, built once from a list given to the constructor.
 */
package app.net;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TypeHandlerRegistry {

    //类型 = typeHandler;
    public Map<Class<?>, TypeHandler> handlers = new HashMap<>();

    public TypeHandlerRegistry(List<TypeHandler> typeHandlers) {
        new HashMap<>();
        // A null list leaves the map empty rather than failing.
        if (typeHandlers == null) return;
        for (TypeHandler typeHandler : typeHandlers) {
            // If two handlers report the same type, the later one in the list replaces the earlier
            // one.
            handlers.put(typeHandler.handledType(), typeHandler);
        }
    }
}
