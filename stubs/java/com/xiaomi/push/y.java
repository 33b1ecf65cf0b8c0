// Stand-in for the Xiaomi MiPush SDK (not served): com.xiaomi.push.y, the SDK's IO helper; a(Closeable)
// closes quietly.
package com.xiaomi.push;

import java.io.Closeable;

public class y {
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
