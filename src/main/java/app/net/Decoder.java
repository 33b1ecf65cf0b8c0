/*
 * Parses one packet from a buffer; any thrown exception signals failure.
 */
package app.net;

import java.nio.ByteBuffer;

public interface Decoder<P extends Packet> {
    P decode(ByteBuffer buffer) throws Exception;
}
