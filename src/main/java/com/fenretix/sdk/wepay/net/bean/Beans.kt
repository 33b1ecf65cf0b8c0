/*
 * Defines plain data holders for the results of wallet and payment operations: device certificate
 * issue, card binding, captchas, user and password checks, wallet, transfer and pay results, OCR
 * data and order info. Nothing runs here, and no state is shared or needs calls in order; each
 * class only carries fields that other code fills and reads. ValidateAndQueryInfoResult is the one
 * composite, nesting WalletResult, WithholdingOrder, OnlinePayOrder, WalletSafety and a list of
 * Card. Only WalletSafety implements Parcelable, so of these types only it can be written into a
 * Parcel.
 */
package com.fenretix.sdk.wepay.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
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


    /**
     * Every parameter is nullable with a default, so Kotlin also gives a no-argument constructor;
     * errorMessage and reason start as the fixed fallback text, not null.
     */
    data class RegisteredResult(
            var code:String?=null,
            var status:String?=null,
            var phone:String?=null,
            var errorCount:Int=0,
            var errorMessage:String?="未知异常",
            var reason:String?="未知异常"
    )
    /**
     * All parameters have defaults, so a no-argument constructor exists. The five status_ flags
     * are separate booleans, each false by default; nothing here keeps them mutually exclusive.
     */
    data class WalletResult(
            var walletId: String = "",//电子钱包id
            var status: String = "",//status 状态
            var balance: String = "",//电子钱包金额
            var cause: String = "未知异常",
            var idCardNoDesc: String = "",//证件号码 脱敏描述
            var nameDesc: String = "",//真实姓名 脱敏描述
            var mobileDesc: String = "", //手机号 脱敏描述
            var code:String?=null,
            var passWord:String?=null,
            var status_INIT:Boolean = false,
            var status_WITHHOLDING:Boolean = false,
            var status_PAYMENT:Boolean = false,
            var status_FREEZE:Boolean = false,
            var status_PASSWORD:Boolean = false,
            var errorCount:Int=0,
            var errorMessage:String?="未知异常",
            var reason:String?="未知异常"
    )
    /**
     * Same code, status, errorCount, errorMessage and reason layout as RegisteredResult, with
     * order taking the place of phone.
     */
    data class WalletPayYMResult(
            var code:String?=null,
            var status:String?=null,
            var order:String?=null,
            var errorCount:Int=0,
            var errorMessage:String?="未知异常",
            var reason:String?="未知异常"
    )
    /**
     * validated is the only non-nullable field, so every other value may be null when read.
     */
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

    /**
     * The property is named data in backticks; both it and every field of the nested Data may be
     * null.
     */
    data class Role(
            var code:String?,
            var `data`:Data?,
            var status:String?
    ){
        // Eleven nullable strings with no defaults, so a caller must pass all of them.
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

    /**
     * RedEnvelopeResult, WithdrawResult, DepositResult, TransferResult, OlinePayResult and
     * AppPayResult share the same first five fields and differ only in the last status field,
     * which has no default and must always be supplied.
     */
    data class RedEnvelopeResult(
            var status:String,
            var code:String,
            var errorCount:Int=0,
            var errorMessage:String="未知异常",
            var cause:String="未知异常",
            var orderStatus:String
    )
    /**
     * withholdingStatus carries the result state here, where the red-envelope and deposit results
     * use orderStatus.
     */
    data class WithdrawResult(
            var status:String,
            var code:String,
            var errorCount:Int=0,
            var errorMessage:String="未知异常",
            var cause:String="未知异常",
            var withholdingStatus:String
    )
    /**
     * Same field set and types as RedEnvelopeResult, including orderStatus.
     */
    data class DepositResult(
            var status:String,
            var code:String,
            var errorCount:Int=0,
            var errorMessage:String="未知异常",
            var cause:String="未知异常",
            var orderStatus:String
    )



    /**
     * transferStatus holds the transfer state; status and code have no defaults.
     */
    data class TransferResult(
        var status: String ,
        var code: String ,
        var errorCount: Int = 0,
        var errorMessage: String = "未知异常",
        var cause: String = "未知异常",
        var transferStatus: String
    )

    /**
     * onlinePayStatus holds the result state; the class name is spelled Oline while the field is
     * spelled onlinePay.
     */
    data class OlinePayResult(
        var status: String ,
        var code: String ,
        var errorCount: Int = 0,
        var errorMessage: String = "未知异常",
        var cause: String = "未知异常",
        var onlinePayStatus: String
    )

    /**
     * appPayStatus holds the result state; the other five fields match TransferResult.
     */
    data class AppPayResult(
        var status: String ,
        var code: String ,
        var errorCount: Int = 0,
        var errorMessage: String = "未知异常",
        var cause: String = "未知异常",
        var appPayStatus: String
    )


    /**
     * authItems is an array, so the generated equals and hashCode compare it by reference: two
     * results with the same items in different arrays are not equal.
     */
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



    /**
     * Pairs a captcha id with the masked name, ID number and mobile texts, using the same desc
     * fields as WalletResult.
     */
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




    /**
     * Combines token validation with wallet lookup. onlinePayOrder and appPayOrder share the
     * OnlinePayOrder type. walletId exists both here and inside wallet, and nothing links the two
     * values. authItems is compared by reference in equals.
     */
    data class ValidateAndQueryInfoResult(
            var onlinePayOrder: OnlinePayOrder,
            var appPayOrder: OnlinePayOrder,
            var paymentModel: String,
            var withholdingOrder: WithholdingOrder,
            var availBankCardType: String,
            var bindCards: ArrayList<Card>,
            var wallet: WalletResult,
            var remark: String,
            var authItems: Array<String>? = null,
                var status: String,
                var tokenStatus: String,
                var cause: String = "未知异常",
                var businessType: String,
                var requestId: String,
                var amount: String,
                var walletId: String,
                var walletSafety: WalletSafety,
                var payAuthType:String,
                var hasPassword: Boolean = false
    )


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


    /*查询绑定信息*/
    @Keep
    data class BindQueryResultInfo(
        var bankCardNumber: String = "",
        var bankName: String = "",
        var bindCardId: String = "",
        var bindStatus: String = "",
        var cardType: String = "",
        var deviceNo: String = "",
        var isRoot: String = "",
        var merchantId: String = "",
        var name: String = "",
        var status: String = "",
        var token: String = "",
        var walletId: String = "",
    )

    /*查询人脸开关*/
    @Keep
    data class FaceSwitchResultInfo(
        var deviceNo: String = "",
        var faceScanSwitch: String = "",
        var merchantId: String = "",
        var status: String = "",
        var code: String = "",
        var cause: String = "",
        var walletId: String = "",
    )



    /**
     * Every field defaults to an empty string, so a no-argument constructor exists and unread
     * fields stay empty rather than null.
     */
    data class OcrResult(
        var address: String = "",
        var bankCardNumber: String = "",
        var bankIdentificationNumber: String = "",
        var bankName: String = "",
        var birthday: String = "",
        var cardName: String = "",
        var cardType: String = "",
        var idCardNumber: String = "",
        var issue: String = "",
        var nation: String = "",
        var orderStatus: String = "",
        var cause: String = "",
        var period: String = "",
        var sex: String = ""
    )

    /**
     * Both fields default to an empty string and are never null, which the parcel round trip
     * depends on.
     */
    data class WalletSafety(
        var faceScanSwitch: String = "",
        var hasFaceScan: String = "") : Parcelable {
        // Reads the two strings in the same order writeToParcel writes them; swapping either order
        // would swap the fields. The !! throws if the parcel holds null at that position.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
        }

        // Writes the fields in declaration order, which the Parcel constructor mirrors.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // faceScanSwitch goes first and is read back first.
            parcel.writeString(faceScanSwitch)
            // hasFaceScan goes second and is read back second.
            parcel.writeString(hasFaceScan)
        }

        // Returns no special-content flags, since only plain strings are written.
        override fun describeContents(): Int {
            // Zero means the parcel holds no file descriptors.
            return 0
        }

        // Naming the companion object CREATOR exposes the static CREATOR field that the Parcelable
        // framework looks up to rebuild instances.
        companion object CREATOR : Parcelable.Creator<WalletSafety> {
            /**
             * Delegates to the secondary constructor, which reads both strings from the parcel's
             * current position.
             */
            override fun createFromParcel(parcel: Parcel): WalletSafety {
                // The parcel must be positioned at data written by writeToParcel, or the read
                // strings land in the wrong fields.
                return WalletSafety(parcel)
            }

            /**
             * Used when a whole array of WalletSafety is unparceled; each slot is filled later.
             */
            override fun newArray(size: Int): Array<WalletSafety?> {
                // With size 3 the result is an array of three nulls, whose type matches the
                // Array<WalletSafety?> return type.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 订单信息
     */
    data class Order(
        var merchantOrderNo: String? = null,
        var platformOrderNo: String? = null,
        var type: String? = null,
        var appId: String? = null,
        var cusId: String? = null,
        /**
         * 统一下单 轮询重试次数传入参数
         */
        var m: String? = null,
        /**
         * 统一下单 轮询重试间隔传入参数
         */
        var d: String? = null,
    )

}
