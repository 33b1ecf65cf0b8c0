package com.fenretix.sdk.wepay.net.bean

class Beans {
    data class AuthSmsResult(
        var status: String,
        var kaptchaId: String,
        var cause: String = "未知异常",
        var idCardNoDesc: String,
        var nameDesc: String,
        var mobileDesc: String
    )

    /**
     * 代扣支付结果
     */
    data class WithholdingOrder(
        /**
         * 手续费
         */
        var feeAmount: String,
        /**
         * 转账金额
         */
        var amount: String,
        /**
         * 到账金额
         */
        var arrivalAmount: String,
    )

    /**
     * 鉴权支付结果
     */
    class OnlinePayOrder(
        /**
         * 备注
         */
        var remark: String
    )

}
