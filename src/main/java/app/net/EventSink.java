/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package app.net;

public interface EventSink {
}
