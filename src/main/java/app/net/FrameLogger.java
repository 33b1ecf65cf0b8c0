/*
 * Static pass-throughs to FLog.
 */
package app.net;

import com.facebook.common.logging.FLog;

public final class FrameLogger {

    private FrameLogger() {
    }

    public static boolean isLoggable(int level) {
        return FLog.isLoggable(level);
    }

    public static void log(Class<?> cls, String msg, Object... args) {
        // Verbose level, tagged by class, with format arguments.
        FLog.v(cls, msg, args);
    }

    public static void logMessage(String tag, String msg) {
        // Error level with a string tag, for logMessage and logThrowable alike.
        FLog.e(tag, msg);
    }

    public static void logThrowable(String tag, String msg, Throwable tr) {
        FLog.e(tag, msg, tr);
    }
}
