/*
 * Adapts the Logger interface to android.util.Log. Each method picks a priority and passes the tag
 * and text to printLine or printWithThrowable. Those two prefix the tag with this instance's tag
 * field and call Log.println. The throwable variants add the printed stack trace after a newline.
 * The level field is read only by isLoggable; the print paths write without checking it.
 */
package app.net;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AndroidLogger implements Logger {
    /**
     * Single shared instance; tag and level are public mutable fields, so changing them here
     * affects every user of this instance.
     */
    public static final AndroidLogger shared = new AndroidLogger();
    public String tag = "unknown";
    public int level = Log.WARN;

    public static AndroidLogger getInstance() {
        return shared;
    }

    @Override
    public void v(String tag, String message) {
        printLine(Log.VERBOSE, tag, message);
    }

    @Override
    public void d(String tag, String message) {
        printLine(Log.DEBUG, tag, message);
    }

    @Override
    public void d(String tag, String message, Throwable tr) {
        printWithThrowable(Log.DEBUG, tag, message, tr);
    }

    @Override
    public void logInfo(String tag, String message) {
        printLine(Log.INFO, tag, message);
    }

    public void logFatal(String tag, String s) {
        printLine(Log.ERROR, tag, s);
    }

    @Override
    public void logFatal(String tag, String s, Throwable tr) {
        printWithThrowable(Log.ERROR, tag, s, tr);
    }

    @Override
    public void w(String tag, String s) {
        printLine(Log.WARN, tag, s);
    }

    @Override
    public void logWarn(String tag, String s, Throwable tr) {
        printWithThrowable(Log.WARN, tag, s, tr);
    }

    @Override
    public void e(String tag, String s) {
        printLine(Log.ERROR, tag, s);
    }

    @Override
    public void e(String tag, String s, Throwable tr) {
        printWithThrowable(Log.ERROR, tag, s, tr);
    }

    @Override
    public boolean isLoggable(int level) {
        // True when the requested priority is at or above level. With the default WARN (5), ERROR
        // (6) passes and DEBUG (3) does not.
        return this.level <= level;
    }

    public final String prefixTag(String tag) {
        // For example, a field tag of "unknown" and a tag of "Net" give "unknown:Net"; a null
        // field leaves the tag as given.
        if (this.tag != null) {
            return this.tag + ":" + tag;
        } else {
            return tag;
        }
    }

    public final void printLine(int level, String tag, String message) {
        Log.println(level, prefixTag(tag), message);
    }

    public final void printWithThrowable(int level, String tag, String message, Throwable throwable) {
        Log.println(level, prefixTag(tag), formatMessage(message, throwable));
    }

    public static String formatMessage(String message, Throwable throwable) {
        // The newline is added even when throwable is null, because stackTraceOf then returns an
        // empty string, so "msg" becomes "msg\n".
        return message + "\n" + stackTraceOf(throwable);
    }

    public static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // printStackTrace writes the whole trace, including any chained causes, into the
        // StringWriter.
        throwable.printStackTrace(printWriter);
        return stringWriter.toString();
    }
}
