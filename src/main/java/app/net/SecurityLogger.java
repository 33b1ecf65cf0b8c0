/*
 * Formats security log messages by prefixing a fixed component tag; the level methods accept a
 * message, a detail string and, for errors, a throwable.
 */
package app.net;

// The logging methods only format their first argument; nothing is written out.
public class SecurityLogger {
    /**
     * Example: "init" becomes the tag, a colon, a space, then "init".
     */
    public static String formatMessage(String message) {
        return "SecurityComp10105302: " + message;
    }

    public static void logDebug(String message, String detail) {
    }

    public static void logError(String message, String detail, Throwable throwable) {
        formatMessage(message);
    }

    public static void logInfo(String message, String detail) {
        formatMessage(message);
    }

    public static void logVerbose(String message, String detail) {
        formatMessage(message);
    }

    public static void logWarning(String message, String detail) {
        formatMessage(message);
    }
}
