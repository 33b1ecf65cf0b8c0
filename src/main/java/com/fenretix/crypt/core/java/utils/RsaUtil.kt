/*
 * Encrypts and decrypts strings with RSA PKCS#1 v1.5 padding, using keys passed as Base64 text.
 * The two private loaders parse public keys as X.509 SubjectPublicKeyInfo and private keys as
 * PKCS#8. Each public method picks a loader, runs the cipher once over the whole input, and
 * Base64-encodes or decodes at the edges. Because a single doFinal is used, plaintext size is
 * bounded by the key size: for example, at most 117 bytes with a 1024-bit key.
 */
package com.fenretix.crypt.core.java.utils

import android.util.Base64
import java.security.Key
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RsaUtil {
    companion object {
        @JvmField
        var RSA_ALGORITHM = "RSA/ECB/PKCS1Padding"
        @JvmField
        var RSA = "RSA";

        /**
         * 获取私钥
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        private fun getPrivateKeyByString(key: String): Key {

            // Private keys go through the package's own Base64 helper applied to the raw string
            // bytes, not through android.util.Base64.
            val keyBytes = com.fenretix.crypt.core.java.utils.Base64.decodeBase64(key.toByteArray())

            val keySpec = PKCS8EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance(RSA)
            return keyFactory.generatePrivate(keySpec)
        }

        /**
         * 获取公钥
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        private fun getPublicKeyByString(key: String): Key {

            val keyBytes: ByteArray = Base64.decode(key, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance(RSA)
            return keyFactory.generatePublic(keySpec)
        }

        /**
         * 公钥解密
         *
         * @param cryptograph 密文
         * @param publishKey  公钥
         */
        @Throws(Exception::class)
        fun decryptByPublicKey(cryptograph: String, publishKey: String): String {
            val rsaPublicKey = getPublicKeyByString(publishKey)
            val cipher = Cipher.getInstance(RSA_ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, rsaPublicKey)
            val result = cipher.doFinal(
                Base64.decode(
                    cryptograph.toByteArray(),
                    Base64.DEFAULT
                )
            )
            // String(result) decodes with the platform default charset.
            return String(result)
        }

        /**
         * A call with only two arguments resolves to the overload above, because Kotlin prefers
         * the candidate that needs no default value. This overload is reached only when type is
         * passed explicitly: 1 selects a public key and 2 a private key.
         */
        @Throws(Exception::class)
        fun decryptByPublicKey(
            cryptograph: String,
            sourceKey: String,
            type: Int = 1
        ): String {
            val rsaPublicKey: Key? = when (type) {
                1 -> {
                    getPublicKeyByString(sourceKey)
                }
                2 -> {
                    getPrivateKeyByString(sourceKey)
                }
                else -> {
                    null;
                }
            }
            val cipher = Cipher.getInstance(RSA_ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, rsaPublicKey)

            var bytes: ByteArray = Base64.decode(
                cryptograph.toByteArray(),
                Base64.DEFAULT
            )
            // For a private key, the ciphertext is decoded again with the package's Base64 helper,
            // replacing the android.util.Base64 result computed just above.
            if (type == 2) {
                bytes = com.fenretix.crypt.core.java.utils.Base64.decodeBase64(cryptograph.toByteArray())
            }
            val result = cipher.doFinal(bytes)
            return String(result)
        }

        /**
         * 使用公钥加密
         *
         * @param source    明文
         * @param publicKey 公钥
         */
        @Throws(Exception::class)
        fun encryptByPublicKey(source: String, publicKey: String): String {
            val rsaPublicKey = getPublicKeyByString(publicKey)
            val cipher = Cipher.getInstance(RSA_ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
            val result = cipher.doFinal(source.toByteArray(charset("UTF-8")))
            // NO_WRAP keeps the output on one line, unlike the DEFAULT encoding in AesUtil.
            return Base64.encodeToString(result, Base64.NO_WRAP)
        }

        /**
         * Uses the same dispatch as the decrypt overload: type 1 encrypts with a public key and
         * type 2 with a PKCS#8 private key. A two-argument call goes to the overload above
         * instead.
         */
        @Throws(Exception::class)
        fun encryptByPublicKey(
            source: String,
            sourceKey: String,
            type: Int = 1
        ): String {
            val rsaPublicKey: Key? = when (type) {
                1 -> {
                    getPublicKeyByString(sourceKey)
                }
                2 -> {
                    getPrivateKeyByString(sourceKey)
                }
                else -> {
                    null;
                }
            }
            val cipher = Cipher.getInstance(RSA_ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
            val result = cipher.doFinal(source.toByteArray(charset("UTF-8")))
            return Base64.encodeToString(result, Base64.NO_WRAP)
        }
    }
}
