package com.fenretix.sdk.wepay.interfaces

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import app.net.ResultConsumer
import app.net.SchedulerProvider
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.RequestInfoBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable
import com.fenretix.sdk.wepay.ui.activity.CertificateActivity
import com.fenretix.sdk.wepay.ui.activity.SettingActivity
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.AuthTypeConvertUtils
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.SystemUtils
import com.fenretix.sdk.wepay.utlis.ToastUtil
import com.fenretix.sdk.wepay.utlis.getScreenWidth
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import java.util.Locale

class WalletPay private constructor() {
    companion object {
        /**
         * 获取实例
         */
        private var INSTANCE: WalletPay? = null

        fun getInstance(): WalletPay{
            if (INSTANCE == null) {
                synchronized(WalletPay::class.java) {
                    INSTANCE = WalletPay()
                }
            }
            return INSTANCE!!
        }
    }


    var token: String? = null
    private var source: String? = null
    lateinit var mPayAuthType: String
    private var feeAmount = 0.0 //手续费
    private var productInfo: String = ""
    private lateinit var sourceName: String
    private lateinit var bindCardId: String
    private lateinit var payCard: String
    private lateinit var paymentModel: String
    private lateinit var cardList: ArrayList<Card>
    private var isSupportCredit = false
    private var isOnlySupportBalance = false


    private lateinit var mActivity:WeakReference<Activity>
    interface WalletPayCallback{
        fun callback(source:String?,status:String?,errorMessage:String?)
    }
    private var walletPayCallback: WalletPayCallback? = null

    interface ServicePayCallback{
        /**
         * @param status Success Fail
         */
        fun callback(source:String?,status:String?,errorMessage:String?)
    }
    private var mServicePayCallback:ServicePayCallback? = null

    private var mSettingFaceCallback : SettingActivity.SwitchFaceCallBack? = null

    //用作测试时间
    var start = 0L

    private fun initKey() {
        if(TextUtils.isEmpty(Constants.key)){
            initFile()
            Constants.key = getPrivateKey(Constants.storePath)
        }
        if(TextUtils.isEmpty(Constants.key)){
            hideLoadingDialog()
            mActivity.get()?.run {
                val i =  Intent(this.applicationContext, CertificateActivity::class.java)
                    .putExtra("toolBarTitle", "安装数字证书")
                    .putExtra("tokenId",token)
                    .putExtra("currentBusinessCode", "VERIFY_CERT")
                    .putExtra("businessCode", source)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                startActivity(i)
            }

        }else{
            if(source == AuthType.MANUAL_CHECK_CER){
                hideLoadingDialog()
                walletPayCallback?.callback(source,Status.SUCCESS,"")
            }else{
                LogUtil.d("调起SDK${sourceName}业务的证书的检查时间:${System.currentTimeMillis() - start}")
                validateAndQueryInfo(token!!, source)
            }

        }
    }


    private fun initRetrofitClient() {
        RetrofitClient.API_VERSION = "1.0"
        RetrofitClient.APPNAME = "Loan"
        val requestInfoBean = RequestInfoBean()

        requestInfoBean.API_VERSION = "1.0"
        requestInfoBean.ACCEPT = String.format("application/vnd.fenretix.-v%s+json", "1.0")
        requestInfoBean.HOLDER_CODE = "CF"
        requestInfoBean.DEBUG = false
        requestInfoBean.DEFUALT_TIMEOUT = 60L
        requestInfoBean.WRITE_TIMEOUT = 60L
        requestInfoBean.READ_TIMEOUT = 60L
        requestInfoBean.BASE_URL = Constants.baseUrl
        requestInfoBean.FLAVOR = "dev"
        val language: String = Locale.getDefault().language
        requestInfoBean.ACCEPT_LANGUAGE = language
        requestInfoBean.context = mActivity.get()

        RetrofitClient.requestInfoBean = requestInfoBean
    }


    /**
     * 初始化钱包所需要的内容
     * @param merchantId 商户号
     * @param walletId 钱包Id
     */
    private fun initWallet(merchantId: String?,
                           walletId: String?,
                           requestId: String?,
                           token: String?){
        Constants.apply {
            //merchantId:商户号
            this.merchantId = merchantId
            //walletId:钱包Id
            this.walletId = walletId
            //deviceNo:设备号
            this.deviceNo = SystemUtils.getAndroidId(mActivity.get()?.applicationContext!!)
            this.requestId = requestId
            this.token = token
            this.balance = ""
            this.amount = ""
            this.REALNAME = ""
            this.mobileDesc = ""
            this.idCardNoDesc = ""
        }
        this.feeAmount = 0.0
        this.isOnlySupportBalance = false
        this.isSupportCredit = false
        this.bindCardId = ""
        this.payCard = ""
        this.productInfo = ""
        this.cardList.clear()
    }


    private fun moveToLeft(v: View) {
        // translate to the left
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            v,
            PropertyValuesHolder.ofFloat("translationX", -v.context.getScreenWidth().toFloat()),
            PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f)
        ).setDuration(200L)
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * 确认App支付
     */
    @JvmOverloads
    private  fun onAppPay(businessCode:String,
                          pwd: String,mActivity: Activity,
                          payAuthType : String = PayAuthType.PAY_PASSWORD,
                          facePhoto: String = ""){
        val wepayApi = RetrofitClient
            .getInstance()
            .create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        wepayApi.onAppPayConfirm(
            RequestBean.Transfer(
            Constants.token, bindCardId, pwd, paymentModel,
            AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType),facePhoto))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                OnAppPayResultHandler(this,businessCode,mActivity),
                object : ExternalFlowable(mActivity){
                override fun accept(e: Throwable) {
                    super.accept(e)
                    hideLoadingDialog()
                    dismissAllDialog()
                    walletPayCallback?.callback(businessCode,Status.FAIL,mMsg)
                    mServicePayCallback?.callback(businessCode,Status.FAIL,mMsg)
                }

            })
    }

    /**
     * 确认在线支付
     */
    @JvmOverloads
    private  fun onlinePay(businessCode: String,
                           pwd: String,mActivity: Activity,
                           payAuthType : String = PayAuthType.PAY_PASSWORD,
                           facePhoto: String = ""){
        val wepayApi = RetrofitClient
            .getInstance()
            .create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        wepayApi.onlinePayConfirm(
            RequestBean.Transfer(
            Constants.token, bindCardId, pwd, paymentModel,AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType),facePhoto))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                OnlinePayResultHandler(this,businessCode,mActivity),
                object : ExternalFlowable(mActivity){
                override fun accept(e: Throwable) {
                    super.accept(e)
                    hideLoadingDialog()
                    dismissAllDialog()
                    walletPayCallback?.callback(businessCode,Status.FAIL,mMsg)
                }
            })
    }

    private fun openFace(businessCode: String, mActivity: Activity,facePhoto: String = "") {
        val wepayApi = RetrofitClient
            .getInstance()
            .create(mActivity.applicationContext, WepayApi::class.java)
        if(mActivity is BaseActivity){
            mActivity.showLoadingDialog()
        }else{
            showLoadingDialog(mActivity)
        }
        wepayApi.faceScanConfigOpen(RequestBean.FaceSwitch(facePhoto))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : ResultConsumer<Beans.FaceSwitchResultInfo> {
                    override fun accept(info: Beans.FaceSwitchResultInfo) {
                        if(mActivity is BaseActivity){
                            mActivity.hideLoadingDialog()
                        }else{
                            hideLoadingDialog()
                        }
                        if(info.status == Status.SUCCESS){
                            ToastUtil.showToast(mActivity.applicationContext!!,"开启成功")
                            mSettingFaceCallback?.onOpenResult(true)
                        }else{
                            if(ErrorCode.EJ0000410 == info.code){
                                showFaceResultDialog(mActivity,businessCode,"抱歉，没有认出你来",info.cause)
                            }else{
                                mSettingFaceCallback?.onOpenResult(false)
                            }
                        }
                    }
                },
                object : ExternalFlowable(mActivity){
                    override fun accept(e: Throwable) {
                        super.accept(e)
                        hideLoadingDialog()
                        mSettingFaceCallback?.onOpenResult(false)
                    }
                })
    }


}
