/*
 * Implements ICrypt through native methods. Both encrypt overloads reach encryptByKey and both
 * decrypt overloads reach decryptByKey, ignoring the extra type argument, and the local key is
 * read natively from a Context.
 */
package com.fenretix.crypt.core.cxx

import android.content.Context
import com.fenretix.crypt.core.ICrypt

open class AesImpl : ICrypt {

    private external fun encryptByKey(plain: String, key: String): String

    private external fun decryptByKey(cipher: String, key: String): String

    private external fun getLocalKeyNative(context: Context): String

    override fun encrypt(plain: String, key: String): String = encryptByKey(plain, key)

    override fun encrypt(plain: String, key: String, type: Int): String = encrypt(plain, key)

    override fun decrypt(cipher: String, key: String): String = decryptByKey(cipher, key)

    override fun decrypt(cipher: String, key: String, type: Int): String = decrypt(cipher, key)

    /**
     * obj must be a non-null Context; anything else makes the cast throw.
     */
    override fun getKey(obj: Any?): String = getLocalKey(obj as Context)

    protected fun getLocalKey(context: Context): String = getLocalKeyNative(context)
}
