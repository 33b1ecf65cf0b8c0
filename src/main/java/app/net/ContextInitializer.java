/*
 * Lets an implementation initialize itself from a supplied Android Context.
 */
package app.net;

import android.content.Context;

public interface ContextInitializer {
    void initWithContext(Context context);
}
