/*
 * Exposes a WalletPay and a business code, both read-only to callers.
 */
package com.fenretix.sdk.wepay.interfaces

interface OnlinePayCallback {
    val pay: WalletPay
    val businessCode: String
}
