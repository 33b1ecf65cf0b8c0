/*
 * Immutable packet that pairs a command code with a body of any type; getCommand returns the code
 * that ImPacket requires, and toString shows both values.
 */
package app.net;

public class TioPacket extends ImPacket {
    private final short command;
    private final Object body;

    public TioPacket(short command, Object body) {
        this.command = command;
        this.body = body;
    }

    @Override
    public short getCommand() {
        return command;
    }

    public Object getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "TioPacket{command=" + command + ", body=" + body + "}";
    }
}
