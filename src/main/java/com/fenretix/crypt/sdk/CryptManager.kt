/*
 * Holds one process-wide CryptService, built on the first getStandard call from the Java AES and
 * RSA implementations.
 */
package com.fenretix.crypt.sdk

import com.fenretix.crypt.core.CryptService
import com.fenretix.crypt.core.java.AesJavaImpl
import com.fenretix.crypt.core.java.RsaJavaImpl

object CryptManager {

    private val instance: CryptService by lazy { CryptService(AesJavaImpl(), RsaJavaImpl()) }

    @JvmStatic
    fun getStandard(): CryptService = instance
}
