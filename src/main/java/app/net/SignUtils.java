/*
 * Signs text as the SHA-256 digest of its UTF-8 bytes, written as 64 lowercase hex characters.
 */
package app.net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {
    /**
     * 签名：文本 UTF-8 字节的 SHA-256，小写十六进制。
     */
    public static String sign(String text) {
        try {
            // String.valueOf turns a null text into the four characters null, so null is signed
            // rather than rejected.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff yields 0 to 255, so byte -1 becomes 255 and prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is an algorithm every Java platform must provide, so this is rethrown
            // unchecked rather than declared.
            throw new IllegalStateException(e);
        }
    }
}
