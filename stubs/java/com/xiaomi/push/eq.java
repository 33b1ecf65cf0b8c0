// Stand-in for the Xiaomi MiPush SDK (not served): com.xiaomi.push.eq, the awake-info uploader; a(int) sets
// the way awake info is uploaded (0 = not at all), kept in the "mipush_extra" preferences.
package com.xiaomi.push;

import android.content.Context;

public class eq {
    private final Context context;

    private eq(Context context) {
        this.context = context;
    }

    public static eq a(Context context) {
        return new eq(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public void a(int way) {
        context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).edit()
                .putInt("awake_upload_way", way).apply();
    }
}
