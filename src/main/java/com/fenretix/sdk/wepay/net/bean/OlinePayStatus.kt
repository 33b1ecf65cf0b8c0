/*
 * Online payment status strings; unlike Status, there is no CANCEL.
 */
package com.fenretix.sdk.wepay.net.bean

object OlinePayStatus {
    const val SUCCESS = "SUCCESS"
    const val FAIL = "FAIL"
    const val PROCESS = "PROCESS"
}
