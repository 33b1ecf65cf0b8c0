package com.fenretix.sdk.wepay.net.bean

// Nested result data classes for token validation and wallet details.
class Beans {
    data class ValidateTokenResult(
        var remark: String,
        var authItems: Array<String>? = null,//请求三要素认证项集合 true校验时，返回预填数据所需具体授权项
        var status: String,//status 状态
        var tokenStatus: String,//token状态
        var cause: String = "未知异常",
        var businessType: String,//业务类型
        var requestId: String,//请求id
        var amount: String,//金额
        var walletId: String,// 电子钱包Id
        var businessUrl: String, //"businessUrl": 跳转的页面地址
        var openId: String,
        var hasPassword: Boolean = false// 当前电子钱包是否已设置支付密码与否，当前为true 表示存在支付密码
    )

    data class WalletResult(
        var walletId: String,//电子钱包id
        var status: String,//status 状态
        var balance: String,//电子钱包金额
        var cause: String = "未知异常",
        var idCardNoDesc: String,//证件号码 脱敏描述
        var nameDesc: String,//真实姓名 脱敏描述
        var mobileDesc: String //手机号 脱敏描述
    )

}
