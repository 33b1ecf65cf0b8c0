/*
 * Exposes native crypto behind ICrypt: each encrypt and decrypt overload forwards its arguments
 * unchanged to a matching external function, and getKey fetches a key by integer index.
 */
package com.fenretix.crypt.core.cxx

import com.fenretix.crypt.core.ICrypt

open class RsaImpl : ICrypt {

    private external fun decryptByPublicKey(cipher: String, key: String) : String

    private external fun decryptByPublicKey(cipher: String, key: String, type: Int = 1) : String

    private external fun encryptByPublicKey(plain: String, key: String) : String

    private external fun encryptByPublicKey(plain: String, key: String, type: Int = 1) : String

    private external fun getPublicKey(index: Int) : String

    /**
     * Resolves to the two-argument overload, so the type default of 1 is not used here.
     */
    override fun decrypt(cipher: String, key: String): String = decryptByPublicKey(cipher, key)

    override fun decrypt(cipher: String, key: String, type: Int): String = decryptByPublicKey(cipher, key, type)


    override fun encrypt(plain: String, key: String): String = encryptByPublicKey(plain, key)

    override fun encrypt(plain: String, key: String, type: Int): String = encryptByPublicKey(plain, key, type)

    /**
     * Throws if obj is null or not an Int.
     */
    override fun getKey(obj: Any?): String = getPublicKey(obj as Int)


}
