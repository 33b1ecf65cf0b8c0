/*
 * Encrypts a string with up to three successive DES passes and returns the bytes as uppercase hex;
 * null or empty input gives an empty string.
 */
package com.fenretix.sdk.wepay.utlis;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesHelper {

    public static String strEnc(String data, String firstKey, String secondKey, String thirdKey) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        // Each non-empty key adds one DES/ECB/PKCS5 pass over the previous output, and null or
        // empty keys are skipped. Padding adds 1 to 8 bytes per pass, so 5 input bytes grow to 8,
        // then 16, then 24, which gives 48 hex digits.
        for (String key : new String[]{firstKey, secondKey, thirdKey}) {
            if (key != null && !key.isEmpty()) {
                bytes = des(bytes, key);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    private static byte[] des(byte[] data, String key) {
        try {
            // The key's UTF-8 bytes are cut or zero-padded to exactly 8 bytes, the DES key length.
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
