/*
 * Mutable bank card record; nullable text fields default to empty strings, and a card starts
 * usable and without credit support.
 */
package com.fenretix.sdk.wepay.net.bean

data class Card(
    var id: String? = "",
    var bankName: String? = "",
    var bankCardType: String? = "",
    var bankCardNumberDesc: String? = "",
    var bankLogoUrl: String? = "",
    var usable: Boolean = true,
    var usableMessage: String? = "",
    var isSupportCredit: Boolean = false,
    var blance: String? = ""
)
