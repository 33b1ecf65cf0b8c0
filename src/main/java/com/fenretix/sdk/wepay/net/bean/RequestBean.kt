/*
 * Defines the request bodies for the wallet's network calls as plain Kotlin data classes nested in
 * one object. They cover bank card deletion and the two-step bind flow, pay password set, check,
 * update and reset, token checks, withdraw and transfer, face and ID card checks, OCR and
 * certificate generation. No class has methods of its own, so equals, hashCode, copy and toString
 * come from the data class rules and cover every constructor field. All fields are var, so a body
 * can be changed after it is built. Most bodies end with isEncryption defaulting to true;
 * RetrieveTradePasswordRequest, GenerateCert and SendSms have no such field, and
 * AutoGenerateCertBySecretKey defaults it to false.
 */
package com.fenretix.sdk.wepay.net.bean

/**
 * Being an object, RequestBean has a single instance and holds no state of its own; it only groups
 * the bodies, which are written as RequestBean.DeleteCardRequest(...) and so on.
 */
object RequestBean {

    /**
     * @param isEncryption 是否需要加密
     * */

    //删除银行卡
    data class DeleteCardRequest(var bindCardId: String, var isEncryption: Boolean = true)

    //支付密码验证原密码
    data class PayPassWordValidOriginal(
        var originalPayPassWord: String,
        var payPassWord: String,
        var isEncryption: Boolean = true
    )

    //支付密码通过忘记密码设置
    data class PayPassWordForForgetPassword(
        var token: String,
        var payPassWord: String,
        var isEncryption: Boolean = true
    )

    //设置支付密码请求体
    data class SetTradePasswordRequest(var payPassWord: String, var isEncryption: Boolean = true)

    //验证支付密码请求体
    data class CheckTradePasswordRequest(var payPassWord: String, var isEncryption: Boolean = true)

    //更新支付密码请求体
    data class UpdateTradePasswordRequest(
        var tradePassword: String,
        var newTradePassword: String,
        var isEncryption: Boolean = true
    )

    /**
     * Holds nothing but the flag, so IsEncryption() builds a body whose only field is isEncryption
     * set to true, and IsEncryption(false) turns it off.
     */
    data class IsEncryption(var isEncryption: Boolean = true)

    //通过忘记密码设置设置请求体
    data class RetrieveTradePasswordRequest(
        var mobile: String,
        var tradePassword: String,
        var kaptcha: String
    )

    //验证token有效性
    data class ValidateToken(var token: String, var isEncryption: Boolean = true)

    //所有卡列表请求体
    data class AllCardList(
        var token: String?,
        var payAuthType: String,
        var isEncryption: Boolean = true
    )

    //生成证书请求体
    data class GenerateCert(
        var deviceDesc: String,
        var idCardNo: String?,
        var captcha: String?,
        var kaptchaId: String?
    )

    //绑卡一 银行卡提交
    data class BindCardSubmit(
        var phoneNumber: String,
        var bankCardNumber: String,
        var requestId: String,
        var deviceNo: String,
        var allowCredit: String = "false",
        var isEncryption: Boolean = true
    )

    //绑卡二 确认绑定
    data class BindCardConfirm(
        var bindCardId: String?, var kaptchaCode: String, var bankCardExpireYear: String,
        var bankCardExpireMonth: String, var bankCardCvv: String, var businessType: String,
        var isEncryption: Boolean = true
    )

    //绑卡二补充手机验证码
    data class BindCardPhoneSms(
        var phoneNumber: String?,
        var kaptchaId: String?,
        var captcha: String,
        var businessType: String,
        var isEncryption: Boolean = true
    )

    //绑卡一发送绑卡手机号
    data class BindSendSms(
        var phoneNumber: String?,
        var isEncryption: Boolean = true
    )

    //发送短信验证码
    data class SendSms(var walletId: String?)

    //认证用户信息请求体
    data class AuthenticationModel(
        var idCardNo: String?,
        var captcha: String?,
        var kaptchaId: String?,
        var isEncryption: Boolean = true
    )

    //认证用户信息请求体
    data class AuthenticationIdNum(
        var idCardNo: String?,
        var isEncryption: Boolean = true
    )

    //api 获取 businessCode
    data class BusinessCode(var businessCode: String, var isEncryption: Boolean = true)

    //人脸识别业务
    //@param photo 人脸BASE64图片
    data class AuthPerson(var photo: String?, var isEncryption: Boolean = true)

    //提现请求体
    data class Withdraw(
        var token: String?, var bindCardId: String?, var payPassWord: String,
        var payAuthType: String, var facePhoto: String, var isEncryption: Boolean = true
    )

    //转账请求体
    data class Transfer(
        var token: String?, var bindCardId: String?, var payPassWord: String,
        var paymentModel: String, var payAuthType: String, var facePhoto: String,
        var isEncryption: Boolean = true
    )

    //token验证支付密码
    data class ValidatePassword(
        var token: String?,
        var payPassWord: String,
        var authType: String,
        var facePhoto: String,
        var isEncryption: Boolean = true
    )

    /**
     *@param bindCardId 绑卡id
    */
    data class BindQueryResult(
        var bindCardId: String = "",
        var businessType: String = "",
        var isEncryption: Boolean = true
    )

    /**
     * Both parameters have defaults, so FaceSwitch() needs no arguments and yields facePhoto as an
     * empty string with isEncryption true. BindQueryResult, AutoGenerateCertBySecretKey and
     * OcrIdentify likewise give every field a default and can be built the same way.
     */
    data class FaceSwitch(var facePhoto: String = "", var isEncryption: Boolean = true)

    //根据传入的秘钥生成证书
    //secretKey 秘钥
    data class AutoGenerateCertBySecretKey(var secretKey: String = "", var isEncryption: Boolean = false)

    //OCR识别请求体
    data class OcrIdentify(var imageBase64: String = "", var requestId: String = "",
                           var suffix: String = "", var type: String = "",
                           var isEncryption: Boolean = true)


}
