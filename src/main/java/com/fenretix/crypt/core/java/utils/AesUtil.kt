/*
 * Encrypts strings with AES in ECB mode under a key made directly from the key string's bytes, and
 * reverses that. encrypt UTF-8 encodes the text, ciphers it and Base64-encodes the result through
 * encryptBASE64. decrypt Base64-decodes through decryptBASE64 and turns the deciphered bytes back
 * into a UTF-8 string. The key string's byte length must be a valid AES key size (16, 24 or 32
 * bytes), or cipher initialisation throws.
 */
package com.fenretix.crypt.core.java.utils

import android.annotation.SuppressLint
import android.util.Base64
import java.nio.charset.Charset
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AesUtil {
    companion object {
        @JvmField
        var UTF8 = "UTF-8"
        @JvmField
        var ALGORITHM = "AES/ECB/PKCS5Padding"

        @Throws(Exception::class)
        fun encryptBASE64(key: ByteArray): String {
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the returned
            // text contains line breaks.
            return Base64.encodeToString(key, Base64.DEFAULT)
        }

        @Throws(Exception::class)
        private fun decryptBASE64(key: String): ByteArray {
            return Base64.decode(key, Base64.DEFAULT)
        }

        @Throws(Exception::class)
        private fun toKey(key: ByteArray): Key {
            return SecretKeySpec(key, ALGORITHM)
        }

        @SuppressLint("GetInstance")
        @Throws(Exception::class)
        fun encrypt(content: String, key: String): String {
            //根据指定算法ALGORITHM自成密码器
            val cipher = Cipher.getInstance(ALGORITHM)
            val data = content.toByteArray(Charset.forName(UTF8))
            // The key bytes are used as they are, with no derivation step: a 16-character ASCII
            // key gives a 128-bit key.
            val raw = key.toByteArray(Charset.forName(UTF8))
            //使用密码器，加密模式，根据秘密字符串初始化自钥
            cipher.init(Cipher.ENCRYPT_MODE, toKey(raw))
            val base64_byte = cipher.doFinal(data)
            //对加密后的数组进行base64编码得到加密后的字符串
            return encryptBASE64(base64_byte)
        }

        @SuppressLint("GetInstance")
        @Throws(Exception::class)
        fun decrypt(content: String, key: String): String {
            val data = decryptBASE64(content)
            val raw = key.toByteArray(Charset.defaultCharset())
            val secretKeySpec = SecretKeySpec(raw, "AES")
            val encoded = secretKeySpec.encoded
            //上面为加密过程的逆过程，注释不重复的写
            val key = SecretKeySpec(encoded, "AES")
            // Plain "AES" takes the provider's default mode and padding, which must match the
            // ECB/PKCS5Padding used by encrypt for a round trip to succeed.
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, key)
            val res = cipher.doFinal(data)
            return String(res, Charset.forName(UTF8))
        }
    }
}
