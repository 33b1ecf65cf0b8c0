package com.fenretix.sdk.wepay.net.bean

// Nested result holders (TransferResult, OlinePayResult, AppPayResult) that carry
// a status, code, error count, error message, cause and a payment-specific status.
class Beans {

    data class TransferResult(
        var status: String ,
        var code: String ,
        var errorCount: Int = 0,
        var errorMessage: String = "未知异常",
        var cause: String = "未知异常",
        var transferStatus: String
    )

    data class OlinePayResult(
        var status: String ,
        var code: String ,
        var errorCount: Int = 0,
        var errorMessage: String = "未知异常",
        var cause: String = "未知异常",
        var onlinePayStatus: String
    )

    data class AppPayResult(
        var status: String ,
        var code: String ,
        var errorCount: Int = 0,
        var errorMessage: String = "未知异常",
        var cause: String = "未知异常",
        var appPayStatus: String
    )

}
