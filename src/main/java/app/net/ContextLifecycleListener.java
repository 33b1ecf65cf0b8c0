/*
 * Callback interface with one method for a Context being attached and one for it being detached.
 */
package app.net;

import android.content.Context;

public interface ContextLifecycleListener {
    void onContextAttached(Context context);

    void onContextDetached(Context context);
}
