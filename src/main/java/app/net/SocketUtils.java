/*
 * Closes sockets without throwing: null is ignored, the IOException from close is swallowed, and
 * closeQuietly also swallows runtime exceptions.
 */
package app.net;

import java.io.IOException;
import java.net.Socket;

public class SocketUtils {
    public static void close(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    public static void closeQuietly(Socket socket) {
        try {
            close(socket);
        } catch (RuntimeException ignored) {
        }
    }
}
