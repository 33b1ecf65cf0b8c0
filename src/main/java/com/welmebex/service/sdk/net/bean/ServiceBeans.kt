package com.welmebex.service.sdk.net.bean

object ServiceBeans {

    data class ValidateToken(
        var token: String,//Token
        var isEncryption: Boolean = true//是否加密
    )

    data class ValidateTokenResult(
        var authItems: Array<String>? = null,//用户需要实名认证的项，注册、环境包括注册信息填写、证件拍摄
        var status: String, //校验结果
        var tokenStatus: String,//token状态
        var cause: String = "未知异常",//异常原因
        var businessType: String,//业务类型
        var requestId: String,//商户自定义请求流水号
        var amount: String,//金额
        var walletId: String,//钱包号
        var businessUrl: String,//业务Url
        var openId: String,//商户标识
        var urlWithParams: String,//带入参的Url
        var hasPassword: Boolean = false//是否设置了支付密码
    )

}
