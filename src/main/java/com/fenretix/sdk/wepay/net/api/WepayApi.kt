/*
 * Declares the wallet service's HTTP endpoints for Retrofit, which builds the implementation at
 * runtime. Nearly every call is a POST whose body is serialized by the converter set on the
 * Retrofit instance, and whose reply is parsed into a bean and delivered as an RxJava Flowable.
 * The relative paths resolve against that instance's base URL, so the same interface works with
 * whichever host it was built with. The image upload instead sends multipart parts together with
 * decryptKey and tokenId headers. The download takes a complete URL and returns the raw body as an
 * Observable.
 */
package com.fenretix.sdk.wepay.net.api

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.ResponseData

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import io.reactivex.Observable
import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Each Flowable is cold: the HTTP request is sent only when it is subscribed to, and subscribing
 * twice sends it twice. With the RxJava 2 call adapter, a non-2xx response arrives as an
 * HttpException error rather than a bean, so subscribers need an error handler as well as their
 * result consumer. Parameters typed Any accept any object the converter can encode, so the
 * compiler cannot check their fields; the few RequestBean parameters are the exception. The
 * ResponseBody returned by the download holds an open connection and must be closed once it has
 * been read.
 */
interface WepayApi {
    //获取 token
    @POST("clientToken/validate")
    fun validateToken(@Body json: Any): Flowable<Beans.ValidateTokenResult>

    //获取 token,查询信息用
    @POST("clientToken/validateAndQueryInfo")
    fun validateAndQueryInfo(@Body json: Any): Flowable<Beans.ValidateAndQueryInfoResult>

    //获取 token, 授权用
    @POST("clientToken/validateAndAuth")
    fun newValidateToken(@Body json: Any): Flowable<Beans.ValidateTokenResult>

    /**
     * Like validateToken and newValidateToken, it yields ValidateTokenResult, so the three token
     * checks can share one result handler and differ only in the path they post to. Paths here, as
     * elsewhere, carry no leading slash, which Retrofit needs in order to keep any path segment of
     * the base URL rather than replace it. The trade-password and bankcard bind endpoints further
     * down return the generic ResponseData wrapper instead of a dedicated bean, so their callers
     * read the payload from that wrapper.
     */
    @POST("valueAdded/validateToken")
    fun serviceValidateToken(@Body json: Any): Flowable<Beans.ValidateTokenResult>

    //钱包授权
    @POST("wallet/auth/authUser")
    fun authUser(@Body json: Any): Flowable<Beans.AuthUser>

    //单独授权身份证
    @POST("wallet/auth/authSingleIdCardNo")
    fun authSingleIdCardNo(@Body json: Any): Flowable<Beans.AuthUser>

    //获取授权渠道信息
    @POST("wallet/auth/authSource")
    fun authSource(@Body json: Any): Flowable<Beans.AuthSource>

    //个人信息认证
    @POST("wallet/auth/authPerson")
    fun authPerson(@Body json: Any): Flowable<Beans.AuthUser>

    //发送短信
    @POST("wallet/auth/sendCaptcha")
    fun sendCaptcha(@Body json: Any): Flowable<Beans.Captcha>

    //校验交易密码
    @POST("wallet/safe/validatePassWord")
    fun checkTradePassword(@Body body: RequestBean.CheckTradePasswordRequest): Flowable<Beans.CheckPassword>

    //设置交易密码
    @POST("wallet/safe/setPayPassWord")
    fun setTradePassword(@Body body: RequestBean.SetTradePasswordRequest): Flowable<Beans.CheckPassword>


    //修改支付密码，校验原密码
    @POST("wallet/safe/setPayPassWordValidOriginal")
    fun setPayPassWordValidOriginal(@Body body: RequestBean.PayPassWordValidOriginal): Flowable<Beans.CheckPassword>


    //找回支付密码
    @POST("wallet/safe/setPayPassWordForForgetPassword")
    fun setPayPassWordForForgetPassword(@Body body: RequestBean.PayPassWordForForgetPassword): Flowable<Beans.CheckPassword>

    /**
     * 找回交易密码
     */
    @POST("forgetTradePassword")
    fun retrieveTradePassword(@Body body: RequestBean.RetrieveTradePasswordRequest): Flowable<ResponseData<String>>

    /**
     * 修改交易密码
     */
    @POST("updateTradePassword")
    fun updateTradePassword(@Body body: RequestBean.UpdateTradePasswordRequest): Flowable<ResponseData<String>>

    // 绑卡接口
    @POST("wallet/bindcard/submit")
    fun bindCardSubmit(@Body json: Any): Flowable<Beans.BindCard>

    // 发送绑卡短信
    @POST("wallet/auth/sendBindCardPhoneSms")
    fun sendBindCardPhoneSms(@Body json: Any): Flowable<Beans.Captcha>

    // 绑卡确认接口，即 鉴权+绑卡
    @POST("wallet/auth/authBindCardPhoneSms")
    fun authBindCardPhoneSms(@Body json: Any): Flowable<Beans.AuthUser>

    // 绑卡确认接口
    @POST("wallet/bindcard/confirm")
    fun bindCardConfirm(@Body json: Any): Flowable<Beans.BindCard>

    // 绑卡查询结果
    @POST("wallet/bindcard/queryResult")
    fun bindQueryResult(@Body json: Any): Flowable<Beans.BindQueryResultInfo>

    // 查询钱包绑卡列表
    @POST("wallet/bindcard/queryPaymentModelList")
    fun queryPaymentModelList(@Body json: Any): Flowable<Beans.BindList>

    // 查询全部银行卡
    @POST("wallet/bindcard/queryList")
    fun getAllBankCards(@Body json: Any): Flowable<Beans.BindList>

    // 绑卡发送短信
    @POST("bindcard/bindSendSms")
    fun bindSendSms(@Body json: Any): Flowable<Beans.BindCard>

    // 解绑接口
    @POST("wallet/bindcard/unbind")
    fun unbind(@Body json: Any): Flowable<Beans.BindCard>

    // 转账接口
    @POST("wallet/transfer/confirmTransfer")
    fun transfer(@Body json: Any): Flowable<Beans.TransferResult>

    // 提现接口
    @POST("wallet/withholding/confirm")
    fun withdraw(@Body json: Any): Flowable<Beans.WithdrawResult>

    // 充值接口
    @POST("wallet/recharge/confirm")
    fun deposit(@Body json: Any): Flowable<Beans.DepositResult>

    // 红包接口
    @POST("wallet/redpacket/confirm")
    fun redEnvelope(@Body json: Any): Flowable<Beans.RedEnvelopeResult>

    // 在线支付接口
    @POST("wallet/onlinepay/confirm")
    fun onlinePayConfirm(@Body json: Any): Flowable<Beans.OlinePayResult>

    // APP支付接口
    @POST("wallet/apppay/confirm")
    fun onAppPayConfirm(@Body json: Any): Flowable<Beans.AppPayResult>

    // 发送验证码
    @POST("wallet/cert/authSms")
    fun authSms(@Body json: Any): Flowable<Beans.AuthSmsResult>

    // 生成证书
    @POST("wallet/cert/generateCertBySecretKey")
    fun generateCertBySecretKey(@Body json: Any): Flowable<Beans.GenerateCertResult>

    // 生成证书
    @POST("wallet/cert/generateCert")
    fun generateCert(@Body json: Any): Flowable<Beans.GenerateCertResult>

    //删除证书
    @POST("wallet/cert/deleteCert")
    fun deleteCert(@Body json: Any): Flowable<ResponseData<Any>>

    // 绑卡接口
    @POST("app/bankcard/bind")
    fun bind(@Body json: Any): Flowable<ResponseData<String>>

    // 开启刷脸核身
    @POST("wallet/faceScanConfig/open")
    fun faceScanConfigOpen(@Body json: Any): Flowable<Beans.FaceSwitchResultInfo>

    // 关闭刷脸核身
    @POST("wallet/faceScanConfig/close")
    fun faceScanConfigClose(@Body json: Any): Flowable<Beans.FaceSwitchResultInfo>

    // 图片上传
    @Multipart
    @POST("auth/imgUpload")
    fun uploadImage(
        @Part partList: List<MultipartBody.Part>,
        @Header("decryptKey") decryptKey: String,
        @Header("tokenId") tokenId: String
    ): Flowable<ResponseData<String>>

    // 证件扫描
    @POST("wallet/ocr/identify")
    fun ocrIdentify(@Body json: Any): Flowable<Beans.OcrResult>

    //查询钱包信息
    @POST("wallet/query")
    fun walletQuery(@Body json: Any): Flowable<Beans.WalletResult>

    // 商户支付密码校验
    @POST("wallet/payPassword/validateForMerchant")
    fun validateForMerchant(@Body json: Any): Flowable<Beans.CheckPwdResult>

    //Url下载
    @GET
    fun downloadByStore(@Url fileUrl: String): Observable<ResponseBody>
}
