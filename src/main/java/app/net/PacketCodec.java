/*
 * The 6-byte header is the 2-byte command plus the 4-byte length. readToBuffer pulls exactly one
 * whole frame from a stream into a buffer positioned at 0. decode turns that buffer into a
 * TioPacket using the per-command body types given at construction, and encode builds a frame from
 * a packet.
 */
package app.net;

import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 报文格式：命令码(short) + 包体长度(int) + 包体(UTF-8 JSON)。
 */
public class PacketCodec implements Decoder<TioPacket>, PacketEncoder<TioPacket>, StreamToBufferConverter {
    public static final int HEADER_LENGTH = 6;

    private final Gson gson = new Gson();
    private final Map<Short, Class<?>> bodyTypes;

    /**
     * @param bodyTypes 收到的各命令码对应的包体类型
     */
    public PacketCodec(Map<Short, Class<?>> bodyTypes) {
        this.bodyTypes = bodyTypes;
    }

    @Override
    public ByteBuffer readToBuffer(InputStream stream) throws Exception {
        DataInputStream in = new DataInputStream(stream);
        // DataInputStream reads big-endian, the same byte order ByteBuffer writes by default.
        short command = in.readShort();
        int length = in.readInt();
        if (length < 0) {
            throw new java.io.IOException("bad packet length " + length);
        }
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_LENGTH + length);
        buffer.putShort(command);
        buffer.putInt(length);
        // Blocks until the whole body is read; a stream that ends early throws EOFException.
        in.readFully(buffer.array(), HEADER_LENGTH, length);
        buffer.position(0);
        return buffer;
    }

    @Override
    public TioPacket decode(ByteBuffer buffer) {
        // Reading a duplicate leaves the caller's buffer position untouched.
        ByteBuffer frame = buffer.duplicate();
        short command = frame.getShort();
        int length = frame.getInt();
        Class<?> type = bodyTypes.get(command);
        if (type == null) {
            // A command with no registered type yields null, and its body is not parsed.
            return null;
        }
        byte[] body = new byte[length];
        frame.get(body);
        return new TioPacket(command, gson.fromJson(new String(body, StandardCharsets.UTF_8), type));
    }

    @Override
    public ByteBuffer encode(TioPacket packet) {
        byte[] body = packet.getBody() == null ? new byte[0]
                : gson.toJson(packet.getBody()).getBytes(StandardCharsets.UTF_8);
        // A body "{}" has length 2, giving an 8-byte buffer.
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_LENGTH + body.length);
        buffer.putShort(packet.getCommand());
        buffer.putInt(body.length);
        buffer.put(body);
        return buffer;
    }
}
