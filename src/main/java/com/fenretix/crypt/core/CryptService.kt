/*
 * Routes string encryption and decryption to one of two injected ICrypt objects by an integer
 * type, passing an empty string when the key is null.
 */
package com.fenretix.crypt.core

class CryptService(private val aes: ICrypt, private val rsa: ICrypt) {

    companion object {
        const val AES = 1
        const val RSA = 2
    }

    val aesKey: String
        get() = aes.getKey(null)

    fun encrypt(plain: String, key: String?, type: Int): String = crypt(type).encrypt(plain, key ?: "")

    fun encrypt(plain: String, key: String?, type: Int, keyType: Int): String =
        crypt(type).encrypt(plain, key ?: "", keyType)

    fun decrypt(cipher: String, key: String?, type: Int): String = crypt(type).decrypt(cipher, key ?: "")

    fun decrypt(cipher: String, key: String?, type: Int, keyType: Int): String =
        crypt(type).decrypt(cipher, key ?: "", keyType)

    /**
     * Any type but RSA (2), for example 0 or 7, selects the AES object.
     */
    private fun crypt(type: Int): ICrypt = if (type == RSA) rsa else aes
}
