package com.fenretix.sdk.wepay.net.bean

object Beans {


    /**
     * 设备登记结果.
     */
    data class GenerateCertResult(
        var deviceNo: String,
        /** 相关证书名称. */
        var cerToken: String,
        /** 相关证书文档字符串. */
        var pfx: String,
        var status: String, var code: String, var cause: String
    )

    /**
     * 绑卡列表结果.
     */
    data class BindList(
        var balance: String,
        /** 绑定卡列表. */
        var bindCards: ArrayList<Card>,

        /** 0-未绑卡；1-已绑卡；*/
        var queryStatus: String,

        /** 0000 到账未审核 0001 成功 0002 失败 0003 错单 0004 补单<br/>
         * 错误码时候无返回值.
         */
        var cause: String = "未知异常",

        /** 0000000 处理成功 Y【03】 参数错误 Y【10】 未认证 Y【11】 卡列表查询失败.  */
        var status: String,
        /**
         * 1:储蓄卡 2:信用卡 3:储蓄卡和信用卡.
         */
        var availBankCardType: String
    )

    /**
     * 验证码 结果.
     */
    data class Captcha(
        /**
         * 验证码 id.
         */
        var kaptchaId: String,/** 0000000 处理成功 Y【03】 参数错误  Y【05】 注册失败. */
        var status: String,
        /**
         * 0000 申请成功<br/>
         * 错误码时候无返回值.
         */
        var cause: String = "未知异常"
    )

    /**
     * 用户认证 结果.
     */
    data class AuthUser(
        /** 请求流水号.
         * .  */
        var token: String,
        /** 0000000 处理成功 Y【03】 参数错误  Y【09】 注册失败. */
        var status: String,
        /** 不为null：个人信息保存成功：返回信息. */
        var cause: String = "未知异常",
        /** 认证状态:  0个人认证 1企业认证 2 未认证.
         * */
        var authStatus: String
    )


}
