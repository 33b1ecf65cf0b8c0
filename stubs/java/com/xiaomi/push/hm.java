// Stand-in for the Xiaomi MiPush SDK (not served): com.xiaomi.push.hm, the push action types, under the
// obfuscated name the app calls.
package com.xiaomi.push;

public enum hm {
    Registration,
    UnRegistration,
    Subscription,
    UnSubscription,
    SendMessage,
    AckMessage,
    SetConfig,
    ReportFeedback,
    Notification,
    Command
}
