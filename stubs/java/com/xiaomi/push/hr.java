// Stand-in for the Xiaomi MiPush SDK (not served): com.xiaomi.push.hr, the cloud-config switch keys, under
// the obfuscated names the app calls; a() gives the key's number.
package com.xiaomi.push;

public enum hr {
    AwakeInfoUploadWaySwitch(10),
    AggregatePushSwitch(11);

    private final int key;

    hr(int key) {
        this.key = key;
    }

    public int a() {
        return key;
    }
}
