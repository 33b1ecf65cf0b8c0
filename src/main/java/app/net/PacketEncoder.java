/*
 * Turns a Packet into bytes; implementations may throw.
 */
package app.net;

import java.nio.ByteBuffer;

public interface PacketEncoder<P extends Packet> {
    ByteBuffer encode(P packet) throws Exception;
}
