/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the 32-byte digest as 64 lowercase hex
 * digits.
 */
package com.fenretix.sdk.wepay.utlis

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

object SHA256Utils {
    @JvmStatic
    fun getSHA256StrJava(str: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(str.toByteArray(StandardCharsets.UTF_8))
        val sb = StringBuilder()
        for (b in digest) {
            // Masking with 0xFF keeps negative bytes from printing as ffffff80-style text.
            sb.append(String.format("%02x", b.toInt() and 0xFF))
        }
        return sb.toString()
    }
}
