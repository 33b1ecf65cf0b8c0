package com.fenretix.sdk.wepay.net.bean

class Beans {

    // Holds the fields of a password check response.
    data class CheckPwdResult(
        var cause: String = "",
        var code: String = "",
        //错误次数
        var errorCount: String = "",
        var freezeCount: String = "",
        var merchantId: String = "",
        var orderStatus: String = "",
        //冻结时间
        var retryTime: String = "",
        var status: String = "",
        var walletId: String = ""
    )

}
