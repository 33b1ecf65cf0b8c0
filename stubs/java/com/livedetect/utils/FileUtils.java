// Stand-in for the action-liveness SDK's resource helper (com.livedetect.utils.FileUtils): resolves resource ids by name.
package com.livedetect.utils;

import android.content.Context;

public class FileUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static int getResIdByTypeAndName(Context context, String type, String name) {
        Context c = context != null ? context : appContext;
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }
}
