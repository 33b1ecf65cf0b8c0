/*
 * Flow keys whose values equal their own names. Each matches an AuthTypeName entry, so
 * AuthTypeName.valueOf(key) finds its label; AuthTypeName's VALUE_ADDED has no key here.
 */
package com.fenretix.sdk.wepay.net.bean

object AuthType {
    const val VERIFY_CERT = "VERIFY_CERT"
    const val MANUAL_CHECK_CER = "MANUAL_CHECK_CER"
    const val AUTO_CHECK_CER = "AUTO_CHECK_CER"
    const val FIRSTSET_PASSWORD = "FIRSTSET_PASSWORD"
    const val ACCESS_SAFETY = "ACCESS_SAFETY"
    const val ACCESS_SAFETY_OPEN_FACE = "ACCESS_SAFETY_OPEN_FACE"
    const val ACCESS_CARDlIST = "ACCESS_CARDlIST"
    const val RECHARGE = "RECHARGE"
    const val WITHHOLDING = "WITHHOLDING"
    const val TRANSFER = "TRANSFER"
    const val REDPACKET = "REDPACKET"
    const val ONLINEPAY = "ONLINEPAY"
    const val APP_PAY = "APP_PAY"
    const val VALIDATE_PASSWORD = "VALIDATE_PASSWORD"
}
