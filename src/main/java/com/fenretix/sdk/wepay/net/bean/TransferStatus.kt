/*
 * Transfer status strings, the same three values as RedEnvelopeStatus.
 */
package com.fenretix.sdk.wepay.net.bean

object TransferStatus {
    const val SEND = "SEND"
    const val FAIL = "FAIL"
    const val PROCESS = "PROCESS"
}
