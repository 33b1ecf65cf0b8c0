package com.fenretix.sdk.wepay.net.bean

class Beans {

    class OnlinePayOrder(
            var remark: String
    ) {

    }

    data class ValidateAndQueryInfoResult(
            var onlinePayOrder: OnlinePayOrder,
            var appPayOrder: OnlinePayOrder,
            var paymentModel: String,
            var withholdingOrder: WithholdingOrder,
            var availBankCardType: String,
            var bindCards: ArrayList<Card>,
            var wallet: WalletResult,
            var remark: String,
            var authItems: Array<String>? = null,
                var status: String,
                var tokenStatus: String,
                var cause: String = "未知异常",
                var businessType: String,
                var requestId: String,
                var amount: String,
                var walletId: String,
                var walletSafety: WalletSafety,
                var payAuthType:String,
                var hasPassword: Boolean = false
    )
}
