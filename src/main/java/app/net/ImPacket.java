/*
 * Base class for IM packets: a Packet that must report its command code as a short.
 */
package app.net;

public abstract class ImPacket implements Packet {
    public abstract short getCommand();
}
