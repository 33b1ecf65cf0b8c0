/*
 * Hands the application-level context, cast to Application, to AppContext.
 */
package app.net;

import android.app.Application;
import android.content.Context;

public class AppInit {

    public static void init(Context context) {
        AppContext.init((Application) context.getApplicationContext());
    }
}
