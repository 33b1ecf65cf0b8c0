/*
 * Builds a TLS SSLContext that trusts the system certificate store: the default
 * TrustManagerFactory set up with a null KeyStore, no client key managers and default randomness.
 */
package com.fenretix.sdk.wepay.net.factory

import android.content.Context
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object HttpClientSslHelper {
    @JvmStatic
    fun getSslContext(context: Context): SSLContext? {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        return sslContext
    }
}
