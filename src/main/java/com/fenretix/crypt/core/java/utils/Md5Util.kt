/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it through toHexStr as 32
 * lowercase hex characters.
 */
package com.fenretix.crypt.core.java.utils

import java.nio.charset.Charset
import java.security.MessageDigest

class Md5Util {
    companion object {
        @Throws(Exception::class)
        fun getMD5(source: String): String {
            val md = MessageDigest.getInstance("MD5")
            val bs = md.digest(source.toByteArray(Charset.forName("UTF-8")))
            return toHexStr(bs)
        }

        private fun toHexStr(buf: ByteArray): String {
            val result = StringBuffer()
            for (b in buf) {
                // Masking with 0xFF maps negative bytes into 0..255. Values below 16 give a single
                // digit, so they get a leading zero: 0x0A becomes "0a".
                var num = Integer.toHexString(b.toInt() and 0xFF)
                if (num.length < 2) {
                    num = "0$num"
                }
                result.append(num)
            }
            return result.toString()
        }
    }
}
