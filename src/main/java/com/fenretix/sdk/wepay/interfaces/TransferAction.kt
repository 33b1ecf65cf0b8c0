/*
 * Exposes the WalletPay and business code of a transfer, both read-only.
 */
package com.fenretix.sdk.wepay.interfaces

interface TransferAction {
    val walletPay: WalletPay
    val businessCode: String
}
