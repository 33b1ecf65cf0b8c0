/*
 * Wraps java.util.Base64. Encoding uses the basic encoder and emits no line breaks, while decoding
 * uses the MIME decoder, which ignores line breaks and other characters outside the Base64
 * alphabet; string forms use UTF-8.
 */
package com.fenretix.crypt.core.java.utils;

import java.nio.charset.StandardCharsets;

public class Base64 {

    public static byte[] encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static byte[] decodeBase64(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }

    public static byte[] decode(String data) {
        return decodeBase64(data.getBytes(StandardCharsets.UTF_8));
    }

    public static String encodeToString(byte[] data) {
        return new String(encodeBase64(data), StandardCharsets.UTF_8);
    }

    public static String encode(byte[] data) {
        return encodeToString(data);
    }
}
