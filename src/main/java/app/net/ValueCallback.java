/*
 * Receives a nullable result together with a boolean state flag.
 */
package app.net;

import javax.annotation.Nullable;

public interface ValueCallback {

    void onResult(@Nullable Object result, boolean state);
}
