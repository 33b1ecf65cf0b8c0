package app.net;

import com.fenretix.crypt.core.java.AesJavaImpl;

/**
 * AES of the crypt module (Base64 text in and out).
 */
public class CryptoEngine {
    public static String encrypt(String data, String key) {
        return new AesJavaImpl().encrypt(data, key);
    }

    public static String decrypt(String data, String key) {
        return new AesJavaImpl().decrypt(data, key);
    }
}
