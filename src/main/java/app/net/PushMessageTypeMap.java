/*
 * Holds a table indexed by the ordinal of each com.xiaomi.push.hm constant, giving the numbers 1
 * to 10 to ten named constants and leaving every other slot at 0. The static block fills the table
 * once, when the class is initialized. The array length equals the number of hm constants present
 * at run time, so every ordinal has a slot.
 */
package app.net;

public class PushMessageTypeMap {

    // switch indices for the push action types
    public static final int[] $SwitchMap$com$xiaomi$push$hm = new int[com.xiaomi.push.hm.values().length];

    static {
        try {
            // Each assignment has its own try, so a constant missing from hm at run time throws
            // NoSuchFieldError only for that entry. Its slot stays 0 while the remaining entries
            // are still filled.
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.Registration.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.UnRegistration.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.Subscription.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.UnSubscription.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.SendMessage.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.AckMessage.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.SetConfig.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.ReportFeedback.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.Notification.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hm[com.xiaomi.push.hm.Command.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
