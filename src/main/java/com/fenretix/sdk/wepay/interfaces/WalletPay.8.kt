package com.fenretix.sdk.wepay.interfaces

import android.Manifest
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.net.PermissionUtils2
import app.net.RequestCallback
import app.net.RxConsumer
import app.net.SchedulerUtils
import com.fenretix.sdk.wepay.constant.ConfigConstants
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable
import com.fenretix.sdk.wepay.ui.activity.SettingActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.utlis.AuthTypeConvertUtils
import com.fenretix.sdk.wepay.utlis.DebugLogUtils
import com.fenretix.sdk.wepay.utlis.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference

class WalletPay private constructor() {
    companion object{
        @JvmField
        var INSTANCE: WalletPay? = null

        fun getInstance(): WalletPay {
            if (INSTANCE == null) {
                synchronized(WalletPay::class.java) {
                    INSTANCE = WalletPay()
                }
            }
            return INSTANCE!!
        }
    }

    /**必传 交易令牌*/
    var token: String? = ""
    var requestId: String? = ""
    var mPayAuthType: String? = ""
    var payCard: String = ""
    var start = 0L
    var merchantId: String? = null//商户号 外部商家号
    var walletId: String? =  null //本身商户号 外部钱包号
    var source: String? = null
    /**是否支持贷记卡*/
    var isSupportCredit = false

    var paymentModel: String = ""
    var sourceName: String? = null
    lateinit var mActivity: WeakReference<Activity>
    lateinit var cardList:ArrayList<Card>
    var mSettingFaceCallback: SettingActivity.SwitchFaceCallBack? = null
    var walletPayCallback: WalletPayCallback? = null
    var logCallback: LogCallback? = null
    var mDialog: LoadingDialog? = null
    var mPosition: Int = 0
    //______________打印调用时间  begin______________
    var validateTokenTimeText: String? = null
    var authSourceTimeText: String? = null
    var walletQueryTimeText: String? = null
    var cardListTimeText: String? = null
    var payDialogTimeText: String? = null
    //______________打印调用时间  end______________

    @JvmOverloads
    fun getAllCardList(businessCode: String,isShowLoading:Boolean,switchPayModelList:Boolean = false){
        if (isShowLoading){
            mActivity.get()?.let { showLoadingDialog(it) }
        }
        val manager = RetrofitClient.getInstance().create(mActivity.get()!!.applicationContext, WepayApi::class.java)
        val start = System.currentTimeMillis()
        val flowable = manager.queryPaymentModelList(
            RequestBean.AllCardList(
                Constants.token,
                AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType)
            )
        ).subscribeOn(SchedulerUtils.io())
        if (flowable != null) {
            flowable.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxConsumer<Beans.BindList> {
                    override fun accept(bean: Beans.BindList) {
                        hideLoadingDialog()
                        cardListTimeText =   sourceName + "业务的查询银行卡列表的网络请求时间:"  + (System.currentTimeMillis()-start)
                        LogUtil.d(cardListTimeText )
                        if ("SUCCESS" == bean.queryStatus && "SUCCESS" == bean.status) {
                            cardList.clear()
                                if (bean.bindCards != null && bean.bindCards.size > 0) {
                                    cardList = bean.bindCards
                                }
                            if (!TextUtils.isEmpty(bean.balance)) {
                                Constants.balance = bean.balance
                            }
                            isSupportCredit = "ALL" == bean.availBankCardType

                            mPosition = 0
                            showPayDialog(businessCode,switchPayModelList)

                        } else {
                            var msg = "未知异常"
                            if (!TextUtils.isEmpty(bean.cause)) {
                                msg = bean.cause
                            }
                            Alert2ChooseDialog().showMessage(
                                mActivity.get(),
                                msg,
                                "",
                                "确定"
                            )
                        }
                    }
                }, object :
                    ExternalFlowable(mActivity.get()!!) {
                    override fun accept(e: Throwable) {
                        super.accept(e)
                        hideLoadingDialog()
                    }
                })
        }
    }

    fun getEvokeTime(): String {
        return "${validateTokenTimeText}\n${authSourceTimeText}\n${walletQueryTimeText}\n${cardListTimeText}\n${payDialogTimeText}"
    }

    fun getFacePermission(mActivity: Activity,businessCode: String,parent: View?=null){

        PermissionUtils2.createChecker(mActivity)
                .permissions(
                    arrayOf(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)))//要请求的权限
                .onGranted(object : RequestCallback {
                    override fun onAction(permissions: MutableList<String>?) {
                        //所有权限授权成功时回调
                        try {
                            if (mActivity!=null){
                                startFaceDialog(mActivity,businessCode,parent)
                            }
                        } catch (e: Exception) {
                            walletPayCallback?.callback(source, Status.FAIL,"Permission Fail:${e?.message}")
                            DebugLogUtils.e("Permission", e?.message.toString())
                            hideLoadingDialog()
                        }
                    }
                })
                .onDenied(object : RequestCallback {
                    override fun onAction(permissions: MutableList<String>?) {
                        //还有权限被拒绝时回调
                        Toast.makeText(mActivity.applicationContext,"摄像头权限被禁止，被禁止的功能将无法使用，请去设置中打开该权限",Toast.LENGTH_SHORT).show()
                        hideLoadingDialog()
                        if (PermissionUtils2.anyDenied(mActivity.applicationContext,
                                arrayListOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)))
                            PermissionUtils2.newRequest(mActivity.applicationContext)
                                    .execute()

                    }

                })
                .start()
    }

    @JvmOverloads
    fun getPermissionCheckCer(mActivity: Activity,merchantId: String, walletId: String,token: String = ""){
        PermissionUtils2.createChecker(mActivity)
                .permissions(
                    arrayOf(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)))//要请求的权限
                .onGranted(object : RequestCallback {
                    override fun onAction(permissions: MutableList<String>?) {
                        //所有权限授权成功时回调
                        try {
                            checkCertificate(merchantId,walletId,token)
                        } catch (e: Exception) {
                            walletPayCallback?.callback(source, Status.FAIL,"Permission Fail:${e?.message}")
                            DebugLogUtils.e("Permission", e?.message.toString())
                            hideLoadingDialog()
                        }
                    }
                })
                .onDenied(object : RequestCallback {
                    override fun onAction(permissions: MutableList<String>?) {
                        //还有权限被拒绝时回调
                        Toast.makeText(mActivity.applicationContext,"存储权限被禁止，被禁止的功能将无法使用，请去设置中打开该权限",Toast.LENGTH_SHORT).show()
                        hideLoadingDialog()
                        if (PermissionUtils2.anyDenied(mActivity.applicationContext,
                                arrayListOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)))
                            PermissionUtils2.newRequest(mActivity.applicationContext)
                                    .execute()

                    }

                })
                .start()
    }




    /**绑卡支付回调*/
    interface WalletPayCallback {
        /**
         * @param status 绑卡失败 SUCCESS  FAIL 是否是dialog取消
         * @param source 绑卡时返回，用来区分多个业务接入
         * @param errorMessage 失败时的错误信息
         */
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    /**调试日志回掉，记得设置开关是否打印BuildConfig.DEBUG*/
    interface LogCallback {
        fun log(message: String)
    }


    fun getSdkVersion(): String {
        return "1.1.0"
    }

    fun init(activity: Activity) {
        mActivity = WeakReference(activity)
        initRetrofitClient()

    }




    fun releaseActivity() {
        try {
            if ((mActivity.get() != null && !mActivity.get()!!.isDestroyed)) {
                if (mDialog != null && mDialog!!.isShowing) {
                    mDialog!!.dismiss()
                }
            }
            mActivity.clear()
        } catch (ex: Exception) {
            LogUtil.i("releaseActivity fail:" + ex.message)
        }
    }


    /**配置类接口*/

    /**
     * 设置颜色
     */
    @JvmOverloads
    fun setColor(
        buttonColor: String = "",
        toolBarColor: String = "",
        buttonTextColor: String = "",
        toolBarTextColor: String = ""
    ) {
        /**按钮颜色*/
        Constants.buttonColor = buttonColor
        /**字体颜色*/
        Constants.toolBarTextColor = toolBarTextColor
        /**按钮字体颜色*/
        Constants.buttonTextColor = buttonTextColor
        /**标题栏颜色*/
        Constants.toolBarColor = toolBarColor
    }

    /**
     * 设置返回按钮
     * @param toolBarBackImgColor 0 黑色  1 白色
     */
    @JvmOverloads
    fun setToolBarBackImg(
        toolBarBackImgColor: Int = 0
    ) {
        /*标题栏返回按钮颜色，默认 0 黑色*/
        Constants.toolBarBackImgColor = toolBarBackImgColor
    }

    /**
     * @param environment pro,uat,qa,dev
     */
    fun setEnvironment(environment: String) {
        when(environment){
            "qa" ->{
                Constants.baseUrl = "https://qa-gateway-api.pay.example/"
                Constants.h5Url = "https://qa-merchant.pay.example/agreement/privacyPolicy.html"
                Constants.serviceAgreementUrl = "https://qa-merchant.pay.example/agreement/serviceAgreement.html"
            }
            "uat" ->{
                Constants.baseUrl = "https://uat-gateway-api.pay.example/"
                Constants.h5Url = "https://uat-merchant.pay.example/agreement/privacyPolicy.html"
                Constants.serviceAgreementUrl = "https://uat-merchant.pay.example/agreement/serviceAgreement.html"
            }
            "dev" ->{
                Constants.baseUrl = "https://dev-gateway-api.wallet.example/"
                Constants.h5Url = "https://dev-merchant.pay.example/agreement/privacyPolicy.html"
                Constants.serviceAgreementUrl = "https://dev-merchant.pay.example/agreement/serviceAgreement.html"
            }
            else ->{
                Constants.baseUrl = "https://gateway.pay.example/"
                Constants.h5Url = "https://merchant.pay.example/agreement/privacyPolicy.html"
                Constants.serviceAgreementUrl = "https://merchant.pay.example/agreement/serviceAgreement.html"
            }
        }

    }

    /**
     * 是否开启打印测试日志  true  打印日志
     */
    fun setDebug(isDebug: Boolean){
        ConfigConstants.isDebug = isDebug
    }

    /**
     * 是否开启随机密码键盘，默认关闭
     */
    fun setIsRandomKeyboard(isRandomKeyboard: Boolean = false) {
        Constants.isRandomKeyboard = isRandomKeyboard
    }

    /**
     * 设置仅支持余额支付
     * @param isOnlySupportBalance 是否开启，默认关闭
     * @param sourceList 外部商户的source
     */
    fun setOnlySupportBalance(isOnlySupportBalance: Boolean = false,sourceList:ArrayList<String>) {
        Constants.isOnlySupportBalance = isOnlySupportBalance
        Constants.sourceList = sourceList

    }

    /**
     * 设置是否强制活体检测
     * @param biopsy  0 不做 1 强制
     */
    fun setBiopsy(biopsy: Int) {
        Constants.biopsy = biopsy
    }



}
