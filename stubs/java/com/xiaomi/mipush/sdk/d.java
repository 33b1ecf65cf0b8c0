// Stand-in for the Xiaomi MiPush SDK (not served): com.xiaomi.mipush.sdk.d, the SDK's list of assembled
// third-party push channels, under the obfuscated name the app calls.
package com.xiaomi.mipush.sdk;

public enum d {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_COS
}
