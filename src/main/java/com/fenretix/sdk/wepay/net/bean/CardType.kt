/*
 * Card kind strings; AddBankCardActivity sets isShowCvv only when the reply's card type equals
 * CREDIT_CARD.
 */
package com.fenretix.sdk.wepay.net.bean

object CardType {
    const val BALANCE = "BALANCE"
    const val DEBIT_CARD = "DEBIT_CARD"
    const val CREDIT_CARD = "CREDIT_CARD"
}
