/*
 * Sends all four encrypt and decrypt overloads to RsaUtil instead of native code; getKey is not
 * overridden, so key lookup still uses RsaImpl's native getPublicKey.
 */
package com.fenretix.crypt.core.java

import com.fenretix.crypt.core.cxx.RsaImpl
import com.fenretix.crypt.core.java.utils.RsaUtil

class RsaJavaImpl : RsaImpl() {
    override fun decrypt(cipher: String, key: String): String = RsaUtil.decryptByPublicKey(cipher, key)

    override fun decrypt(cipher: String, key: String, type: Int): String = RsaUtil.decryptByPublicKey(cipher, key, type)

    override fun encrypt(plain: String, key: String): String = RsaUtil.encryptByPublicKey(plain, key)

    override fun encrypt(plain: String, key: String, type: Int): String = RsaUtil.encryptByPublicKey(plain, key, type)


}
