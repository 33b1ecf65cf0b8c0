/*
 * Deposit status strings, equal in value to the four Status constants.
 */
package com.fenretix.sdk.wepay.net.bean

object DepositStatus {
    const val SUCCESS = "SUCCESS"
    const val FAIL = "FAIL"
    const val PROCESS = "PROCESS"
    const val CANCEL = "CANCEL"
}
