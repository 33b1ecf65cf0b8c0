/*
 * Reads and writes boolean preferences via PreferenceStore; both agreement getters read one key,
 * differing only in the default for an unset value: false or true.
 */
package app.net;

public class ProtectGuideSettings {
    public static boolean isProtectGuideAgreed() {
        return PreferenceStore.getBoolean("agree_protect_guide", false);
    }

    public static boolean isProtectGuideAgreedOrDefault() {
        return PreferenceStore.getBoolean("agree_protect_guide", true);
    }

    public static void setProtectGuideAgreed(boolean agreed) {
        PreferenceStore.putBoolean("agree_protect_guide", agreed);
    }

    public static void setMsgEncryptionEnabled(boolean enabled) {
        PreferenceStore.putBoolean("key_msg_encryption", enabled);
    }
}
