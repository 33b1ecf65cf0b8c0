package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable
import com.fenretix.sdk.wepay.utlis.DebugLogUtils
import com.fenretix.sdk.wepay.utlis.ImageUtil
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.sensetime.liveness.silent.SilentLivenessDialog
import com.sensetime.liveness.silent.interfaces.FaceCallBack
import com.sensetime.liveness.silent.interfaces.FaceCallBackFlag

import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmOverloads

import app.net.Schedulers
import app.net.ResultConsumer

class WalletPay private constructor() {
    private lateinit var mActivity: WeakReference<Activity>

    var walletPayCallback: WalletPayCallback? = null

    private var mDialogContentView: View? = null

    var mServicePayCallback: ServicePayCallback? = null

    private var isSupportCredit = false //当前用户是否支持信用卡付款：FALSE-非信用卡支持，TRUE-付款时支持信用卡
    private var isOnlySupportBalance = false //当前用户是否仅支持余额付款：TRUE-仅余额支付

    private var feeAmount = 0.0
    private var cardList: ArrayList<Card>? = null

    private var validateTokenTimeText: String? = null

    var source: String? = null
    private var sourceName: String? = null

    var productInfo = "" //扫码后的商品信息
    var appPayOrderInfo = "" //App支付订单信息


    @JvmOverloads
    fun startFaceDialog(activity: Activity, businessCode: String, parent: View? = null) {
        try {
            mDialogContentView = parent
            activity.startActivity(Intent(activity, SilentLivenessDialog::class.java))
            SilentLivenessDialog.FaceActivityCallBack.mFaceCallBack = object : FaceCallBack {
                override fun callback(flag: String?, errorMessage: String?, imagePath: String?) {
                    if (flag == FaceCallBackFlag.SUCCESS) {
                        val photo: String? = ImageUtil.imageToBase64(imagePath)
                        if (photo != null) {
                            when (businessCode) {
                                AuthType.TRANSFER -> transfer(businessCode, "", activity, PayAuthType.FACE_SCAN, photo)
                                AuthType.RECHARGE -> deposit(businessCode, "", activity, PayAuthType.FACE_SCAN, photo)
                                AuthType.WITHHOLDING -> withdraw(businessCode, "", activity, PayAuthType.FACE_SCAN, photo)
                                AuthType.REDPACKET -> redEnvelope(businessCode, "", activity, PayAuthType.FACE_SCAN, photo)
                                AuthType.ONLINEPAY -> onlinePay(businessCode, "", activity, PayAuthType.FACE_SCAN, photo)
                                AuthType.APP_PAY -> onAppPay(businessCode, "", activity, PayAuthType.FACE_SCAN, photo)
                                AuthType.VALIDATE_PASSWORD -> checkPwd(businessCode, "", activity, PayAuthType.FACE_SCAN, photo)
                                AuthType.ACCESS_SAFETY_OPEN_FACE -> openFace(businessCode, activity, photo)
                            }
                        } else
                            showFaceResultDialog(activity, businessCode, "人脸图片获取失败")
                    } else if (flag == FaceCallBackFlag.FAIL || flag == FaceCallBackFlag.INIT_FAIL) {
                        showFaceResultDialog(activity, businessCode, errorMessage!!)
                    } else {
                        mDialogContentView?.let { enterCenter(it) }
                    }
                }
            }
            parent?.postDelayed(Runnable { moveToLeft(parent) }, 50)
        } catch (e: Exception) {
            if (walletPayCallback != null) walletPayCallback!!.callback(source, Status.FAIL, "Permission Fail:" + e.message)
            DebugLogUtils.e("Permission", e.message.toString())
            hideLoadingDialog()
        }
    }

    fun validateAndQueryInfo(token: String, source: String?, nextBusinessCode: String) {
        val retrofitClient = RetrofitClient.getInstance()
        val observable = retrofitClient.create(mActivity.get()?.applicationContext!!, WepayApi::class.java)
                .validateAndQueryInfo(RequestBean.ValidateToken(token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        showLoadingDialog(mActivity.get()!!)
        val validateTokenStart = System.currentTimeMillis()
        val observer = object : ResultConsumer<Beans.ValidateAndQueryInfoResult> {
            override fun accept(result: Beans.ValidateAndQueryInfoResult) {
                hideLoadingDialog()
                validateTokenTimeText = sourceName + "业务的验证token网络请求时间:" + (System.currentTimeMillis() - validateTokenStart)
                LogUtil.d(validateTokenTimeText)
                Constants.amount = result.amount
                if (result.onlinePayOrder != null && !TextUtils.isEmpty(result.onlinePayOrder.remark)) {
                    productInfo = result.onlinePayOrder.remark
                }
                if (result.appPayOrder != null && !TextUtils.isEmpty(result.appPayOrder.remark)) {
                    appPayOrderInfo = result.appPayOrder.remark
                }
                val hasPassword = result.hasPassword

                var code = source
                if ("BALANCE" == result.paymentModel)
                    isOnlySupportBalance = true
                //未设置密码时先走首次设置密码流程
                var bcode = source
                if (!hasPassword)
                    bcode = AuthType.FIRSTSET_PASSWORD
                if (!TextUtils.isEmpty(nextBusinessCode))
                    code = nextBusinessCode

                if (result.wallet != null) {
                    Constants.REALNAME = result.wallet.nameDesc
                    Constants.idCardNoDesc = result.wallet.idCardNoDesc
                    Constants.mobileDesc = result.wallet.mobileDesc
                    Constants.balance = if (TextUtils.isEmpty(result.wallet.balance)) "0.00" else result.wallet.balance
                }

                if (result.authItems != null && result.authItems!!.size != 0) {
                    val items = HashMap<String?, String?>()
                    for (item in result.authItems!!) {
                        items[item] = item
                    }
                    if (items.containsKey("AUTH_USER")) {
                        val isLiveDetect = items.containsKey("AUTH_PERSON")
                        goAuth(token, code, bcode, isLiveDetect, hasPassword)
                        return
                    }
                    if (items.containsKey("AUTH_PERSON")) {
                        goLiveDetect(token, code, bcode, hasPassword)
                        return
                    }
                    passHandle(token, code!!, hasPassword, bcode!!, payAuthType = result.payAuthType, walletSafety = result.walletSafety)
                } else {
                    if (result.bindCards != null && result.bindCards!!.size > 0) {
                        cardList = result.bindCards
                    }
                    if (result.withholdingOrder != null && result.withholdingOrder.feeAmount != null) {
                        feeAmount = BigDecimal(result.withholdingOrder.feeAmount).toDouble()
                    }
                    isSupportCredit = "ALL" == result.availBankCardType
                    passHandle(token, bcode, hasPassword, code, payAuthType = result.payAuthType, walletSafety = result.walletSafety)
                }
            }
        }
        observable.subscribe(observer, object : ExternalFlowable(mActivity.get()!!) {
            override fun accept(e: Throwable) {
                hideLoadingDialog()
                walletPayCallback?.callback(source, Status.FAIL, e.message)
                mServicePayCallback?.callback(source, Status.FAIL, e.message)
            }
        })
    }

    interface WalletPayCallback {
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    interface ServicePayCallback {
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    interface LogCallback {
        fun log(message: String)
    }

    companion object {
        private var INSTANCE: WalletPay? = null

        fun getInstance(): WalletPay {
            if (null == INSTANCE) {
                synchronized(WalletPay::class.java) { INSTANCE = WalletPay() }
            }
            return INSTANCE!!
        }
    }
}
