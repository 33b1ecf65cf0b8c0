/*
 * Process-wide mutable flags, both false until a caller sets them.
 */
package com.fenretix.sdk.wepay.constant

object ConfigConstants {
    @JvmField var isDebug: Boolean = false
    @JvmField var isSupportOpenPicContraceError: Boolean = false
}
