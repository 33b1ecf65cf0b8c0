package com.fenretix.sdk.wepay.net.bean

class Beans {
    data class RegisteredResult(
            var code:String?=null,
            var status:String?=null,
            var phone:String?=null,
            var errorCount:Int=0,
            var errorMessage:String?="未知异常",
            var reason:String?="未知异常"
    )
    data class WalletResult(
            var code:String?=null,
            var passWord:String?=null,
            var status:Int=0,
            var status_INIT:Boolean = false,
            var status_WITHHOLDING:Boolean = false,
            var status_PAYMENT:Boolean = false,
            var status_FREEZE:Boolean = false,
            var status_PASSWORD:Boolean = false,
            var errorCount:Int=0,
            var errorMessage:String?="未知异常",
            var reason:String?="未知异常"
    )
    data class WalletPayYMResult(
            var code:String?=null,
            var status:String?=null,
            var order:String?=null,
            var errorCount:Int=0,
            var errorMessage:String?="未知异常",
            var reason:String?="未知异常"
    )
    data class CardBin(
            var bank:String?,
            var cardId:String?,
            var cardType:String?,
            var icon:String?,
            var name:String?,
            var status:String?,
            var validated:Boolean,
            var cardBin:String?,
            var cardName:String?,
            var key:String?
    )

    data class Role(
            var code:String?,
            var `data`:Data?,
            var status:String?
    ){
        data class Data(
                var accountId:String?,
                var created:String?,
                var createdAt:String?,
                var idCard:String?,
                var mainCard:String?,
                var orderId:String?,
                var orderType:String?,
                var phone:String?,
                var realname:String?,
                var updated:String?,
                var updatedAt:String?


        )
    }

    data class RedEnvelopeResult(
            var status:String,
            var code:String,
            var errorCount:Int=0,
            var errorMessage:String="未知异常",
            var cause:String="未知异常",
            var orderStatus:String
    )
    data class WithdrawResult(
            var status:String,
            var code:String,
            var errorCount:Int=0,
            var errorMessage:String="未知异常",
            var cause:String="未知异常",
            var withholdingStatus:String
    )
    data class DepositResult(
            var status:String,
            var code:String,
            var errorCount:Int=0,
            var errorMessage:String="未知异常",
            var cause:String="未知异常",
            var orderStatus:String
    )

}
