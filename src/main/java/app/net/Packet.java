/*
 * Marker interface with no methods; PacketEncoder accepts only its implementations.
 */
package app.net;

public interface Packet {
}
