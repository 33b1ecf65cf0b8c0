/*
 * Payment check strings: password or face scan, each with a FORCE_ variant.
 */
package com.fenretix.sdk.wepay.net.bean

object PayAuthType {
    const val PAY_PASSWORD = "PAY_PASSWORD"
    const val FACE_SCAN = "FACE_SCAN"
    const val FORCE_PAY_PASSWORD = "FORCE_PAY_PASSWORD"
    const val FORCE_FACE_SCAN = "FORCE_FACE_SCAN"
}
