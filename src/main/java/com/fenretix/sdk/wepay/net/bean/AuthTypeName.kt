/*
 * Pairs each flow with its Chinese label, held in code; valueOf takes the same text as the
 * AuthType keys and throws on an unknown name.
 */
package com.fenretix.sdk.wepay.net.bean

enum class AuthTypeName(val code: String) {
    VERIFY_CERT("证书校验"),
    MANUAL_CHECK_CER("检查证书"),
    AUTO_CHECK_CER("自动安装证书"),
    FIRSTSET_PASSWORD("设置支付密码"),
    ACCESS_SAFETY("安全设置"),
    ACCESS_SAFETY_OPEN_FACE("开启刷脸支付"),
    ACCESS_CARDlIST("银行卡列表"),
    RECHARGE("充值"),
    WITHHOLDING("提现"),
    TRANSFER("转账"),
    REDPACKET("红包"),
    ONLINEPAY("在线支付"),
    APP_PAY("服务号支付"),
    VALIDATE_PASSWORD("验证支付密码"),
    VALUE_ADDED("增值服务")
}
