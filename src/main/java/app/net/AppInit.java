package app.net;

import android.content.Context;

public class AppInit {

    public static void init(Context context) {
        context = context.getApplicationContext();
    }
}
