package com.fenretix.sdk.wepay.net.bean

class Beans {

    /**绑卡状态值*/
    data class BindCard(
        var cause: String = "未知异常",
        var bindStatus: String,
        var kaptchaId: String,
        var bindCardId: String,
        var status: String,
        var code: String,
        var cardType: String,
        var bankName: String,
        var token: String,
        var needRedirect: String,
        var bindCardRedirectUrl: String
    )

    /**身份认证*/
    data class AuthSource(var authItems: Array<String>? = null, var status: String, var cause: String = "未知异常")

    /**验证密码*/
    data class CheckPassword(
        var status: String, var code: String, var errorCount: Int = 0,
        var cause: String = "未知异常", var safeStatus: String
    )

}
