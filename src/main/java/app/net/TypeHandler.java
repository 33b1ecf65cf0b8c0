package app.net;

/**
 * Handles values of one type; TypeHandlerRegistry keys it by that type.
 */
public interface TypeHandler {
    Class<?> handledType();
}
