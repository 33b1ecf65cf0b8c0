/*
 * When the callback fires, it passes ak.a(context).a(key, 0) to eq.a(context).a. The key comes
 * from hr.AwakeInfoUploadWaySwitch.a(), and the context is the one given at construction.
 */
package app.net;

import android.content.Context;

import com.xiaomi.push.eq;
import com.xiaomi.push.hr;
import com.xiaomi.push.service.ak;

public final class AwakeUploadCallback extends ak.a {
    public final Context context;
        
    public AwakeUploadCallback(int id, String name, Context context) {
        super(id, name);
        this.context = context;
    }

    @Override
    public void onCallback() {
        eq.a(context)
                .a(ak.a(context)
                        .a(hr.AwakeInfoUploadWaySwitch.a(), 0));
    }
}
