/*
 * Transfer funding sources: wallet balance or bank card.
 */
package com.fenretix.sdk.wepay.net.bean

object TransferPaytype {
    const val BALANCE = "BALANCE"
    const val BANK_CARD = "BANK_CARD"
}
