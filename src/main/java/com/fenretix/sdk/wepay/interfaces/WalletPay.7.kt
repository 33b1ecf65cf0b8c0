package com.fenretix.sdk.wepay.interfaces

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import com.fenretix.sdk.wepay.constant.ConfigConstants
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable
import com.fenretix.sdk.wepay.ui.activity.CertificateActivity
import com.fenretix.sdk.wepay.ui.activity.SettingActivity
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.utlis.CallBackInvocationHandler
import com.fenretix.sdk.wepay.utlis.DebugLogUtils
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.SHA256Utils
import com.fenretix.sdk.wepay.utlis.SystemUtils
import com.fenretix.sdk.wepay.utlis.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers

import app.net.PermissionUtils2
import app.net.RequestCallback
import app.net.ResultConsumer
import app.net.RxTransformers

import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy

class WalletPay {
    interface WalletPayCallback {
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    interface ServicePayCallback {
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    private var token: String? = null

    private constructor() {
    }

    private lateinit var mActivity: WeakReference<Activity>
    private var mDialogContentView: View? = null

    fun checkStoragePermission(mActivity: Activity, result: (Boolean) -> Any) {
        PermissionUtils2.createChecker(mActivity)
            .permissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
            .onGranted(object : RequestCallback {
                override fun onAction(list: MutableList<String>?) {
                    try {
                        result(true)
                    } catch (e: Exception) {
                        walletPayCallback?.callback(source, Status.FAIL, "Permission Fail:${e.message}")
                        DebugLogUtils.e("Permission", e.message.toString())
                        hideLoadingDialog()
                    }
                }
            })
            .onDenied(object : RequestCallback {
                override fun onAction(list: MutableList<String>?) {
                    result(false)
                    Toast.makeText(
                        mActivity.applicationContext,
                        "存储权限被禁止，被禁止的功能将无法使用，请去设置中打开该权限",
                        Toast.LENGTH_SHORT
                    ).show()
                    hideLoadingDialog()
                    //禁止状态，引导跳转到设置
                    if (PermissionUtils2.anyDenied(
                            mActivity.applicationContext,
                            arrayListOf<String>(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    ) {
                        PermissionUtils2.newRequest(mActivity.applicationContext).execute()                    }
                }
            }).start()
    }

    private lateinit var mCheckPwdAuthType: String

    private var mDialog: LoadingDialog? = null

    private var sourceName: String? = null

    var source: String? = null


    fun closeFace(mActivity: Activity) {
        val api = RetrofitClient.getInstance()
            .create(mActivity.applicationContext, WepayApi::class.java)
        if (mActivity is BaseActivity) {
            mActivity.showLoadingDialog()
        } else {
            showLoadingDialog(mActivity)
        }
        api.faceScanConfigClose(RequestBean.IsEncryption())
            .compose(RxTransformers.applySchedulers())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultConsumer<Beans.FaceSwitchResultInfo>() {
                override fun accept(info: Beans.FaceSwitchResultInfo) {
                    if (mActivity is BaseActivity) {
                        mActivity.hideLoadingDialog()
                    } else {
                        hideLoadingDialog()
                    }
                    if (info.status == "SUCCESS") {
                        ToastUtil.showToast(mActivity.applicationContext, "关闭成功")
                        mSettingFaceCallback?.onCloseResult(true)
                    } else {
                        mSettingFaceCallback?.onCloseResult(false)
                    }
                }
            }, object : ExternalFlowable(mActivity) {
                override fun accept(e: Throwable) {
                    super.accept(e)
                    hideLoadingDialog()
                    mSettingFaceCallback?.onCloseResult(false)
                }
            })
    }
    var mSettingFaceCallback: SettingActivity.SwitchFaceCallBack? = null
    fun deleteCer(context: Context, merchantId: String, walletId: String): Boolean {
        val pathToFile = Environment.getExternalStorageDirectory().path +
                "/" + SHA256Utils.getSHA256StrJava("pay_sdk") +
                SHA256Utils.getSHA256StrJava("wallet_" + walletId + "_sdk")
        // if the directory does not exist, create it
        val directory = File(pathToFile)
        directory.mkdirs()
        val mFileDir = directory.absolutePath
        val mFileName = SHA256Utils.getSHA256StrJava("5upay_" + SystemUtils.getAndroidId(
            context
        ) + "sdk")
        val f = File(mFileDir, mFileName)
        f.delete()
        if(!f.exists()){
             Constants.key=""
           Constants.publicKey=""
          return true
         }else{
            return false
          }
    }

    private var merchantId: String?=null

    private var walletId: String?=null

    private var requestId :String?=null

    private var start:Long = 0

    private var mServicePayCallback: ServicePayCallback? = null

    var checkPwdDialog: AlertDialog? = null

    fun destroy() {
        try {
            if (null == mActivity || null == mActivity.get() || mActivity.get()!!.isDestroyed
                || mDialog == null
                || mDialog?.isShowing == false
            ) {
                INSTANCE = null
                Constants.key=""
                Constants.publicKey=""
            } else {
                mDialog?.dismiss()
                INSTANCE = null
                Constants.key=""
                Constants.publicKey=""
            }
        } catch (e:Exception){
            LogUtil.i("destroy fail:${e.message}")
        }

    }

    var mOptionAd: AlertDialog? = null
    var mOptionAd1: AlertDialog? = null

    fun dismissAllDialog() {
        if (null != mOptionAd && mOptionAd!!.isShowing) {
            mOptionAd!!.dismiss()
        }
        if (null != mOptionAd1 && mOptionAd1!!.isShowing) {
            mOptionAd1!!.dismiss()
        }
        if (null != checkPwdDialog && checkPwdDialog!!.isShowing) {
            checkPwdDialog!!.dismiss()
        }
        mOptionAd = null
        mOptionAd1 = null
        checkPwdDialog = null
        mDialogContentView = null
    }


    @JvmOverloads
    fun evoke(
        merchantId: String,
        walletId: String,
        token: String,
        source: String,
        requestId: String = "",
        checkPwdAuthType: String = "",
        servicePayCallback: WalletPay.ServicePayCallback? = null
    ) {
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(AuthTypeName.valueOf(source).code)){
            sourceName = AuthTypeName.valueOf(source).code
        }else{
            throw ExceptionInInitializerError("钱包初始化失败,检查你设置的参数是否正确")
        }
        if (null == mActivity
            || null == walletPayCallback) {
            throw  ExceptionInInitializerError("钱包初始化失败,检查你设置的参数是否正确")
        }
        if (merchantId.isNullOrEmpty()){
            throw  ExceptionInInitializerError("钱包初始化失败,商户编号不能为空")
        }
        if (walletId.isNullOrEmpty()){
            throw  ExceptionInInitializerError("钱包初始化失败,钱包id不能为空")
        }
        if (token.isNullOrEmpty() && source != AuthType.MANUAL_CHECK_CER){
            throw  ExceptionInInitializerError("钱包初始化失败,token不能为空")
        }

        if (ConfigConstants.isDebug == true) {
            DebugLogUtils.i("merchantId=$merchantId walletId=$walletId token=*** source=$source")
        }

        mServicePayCallback = servicePayCallback
        mCheckPwdAuthType = checkPwdAuthType
        start = System.currentTimeMillis()
        LogUtil.d("调起SDK${sourceName}业务的开始时间:"+start)
        mDialog = LoadingDialog(mActivity.get())
        this.merchantId = merchantId
        this.walletId = walletId
        this.token = token
        this.source = source
        this.requestId = requestId
        showLoadingDialog(mActivity.get()!!)
        initWallet(merchantId,walletId,requestId,token)
        getPermission(mActivity.get()!!)
        LogUtil.d("调起SDK${sourceName}业务的证书的检查时间:${System.currentTimeMillis() - start}")

        walletPayCallback = Proxy.newProxyInstance(
            WalletPay::class.java.classLoader,
            walletPayCallback?.javaClass?.interfaces,
            CallBackInvocationHandler(
                mActivity?.get()?.applicationContext,
                walletPayCallback
            )
        ) as WalletPayCallback
    }

    fun expiredAutomaticDeletionCer(){
        dismissAllDialog()
        if(mActivity.get() == null || TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(walletId)){
            return
        }
        println("删除证书")
        if(deleteCer(mActivity.get()!!.applicationContext,merchantId!!,walletId!!)) {
            //证书删除后，跳转到数字证书
            mActivity.get()?.startActivity(
                Intent(mActivity.get()?.applicationContext, CertificateActivity::class.java)
                    .putExtra("toolBarTitle", "安装数字证书")
                    .putExtra("tokenId", token)
                    .putExtra("currentBusinessCode", AuthType.VERIFY_CERT)
                    .putExtra("businessCode", source)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    var walletPayCallback: WalletPayCallback? = null

    @JvmOverloads
    fun getAllCardList(
        requestId: String,
        isOnlyEnterpriseCard: Boolean = false,
        isNeedEnterpriseDiscount: Boolean = false
    ) {


        mActivity?.get()!!.runOnUiThread(Runnable {
            if (!ConfigConstants.isSupportOpenPicContraceError){
                walletPayCallback?.callback(Constants.justShowList, Status.FAIL, "")
            }else{
                walletPayCallback?.callback(Constants.choseShowList, Status.FAIL, "")
            }

        })
    }

    companion object {
        private var INSTANCE: WalletPay? = null

        @JvmStatic
        fun getInstance(): WalletPay {
            if (null == INSTANCE) {
                synchronized(WalletPay::class.java) { INSTANCE = WalletPay() }
            }
            return INSTANCE!!
        }
    }


}
