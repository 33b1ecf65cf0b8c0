/*
 * Error code strings whose values equal their names, compared as plain text.
 */
package com.fenretix.sdk.wepay.net.bean

object ErrorCode {
    const val EJ0000120 = "EJ0000120"
    const val EJ0000121 = "EJ0000121"
    const val EJ0000302 = "EJ0000302"
    const val EJ0000312 = "EJ0000312"
    const val EJ0000410 = "EJ0000410"
    const val EJ0000518 = "EJ0000518"
}
