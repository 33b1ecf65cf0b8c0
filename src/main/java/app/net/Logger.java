/*
 * Logging contract under strict null checking. It offers fatal and warning calls with a Throwable,
 * an info call, short debug, error, verbose and warning calls, and a level check.
 */
package app.net;

import com.facebook.infer.annotation.NullsafeStrict;

@NullsafeStrict
public interface Logger {
    void logFatal(String tag, String msg, Throwable tr);

    void logWarn(String tag, String msg, Throwable tr);

    void logInfo(String tag, String msg);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable tr);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    boolean isLoggable(int level);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
