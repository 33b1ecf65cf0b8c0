package com.fenretix.sdk.wepay.interfaces

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast

import com.fenretix.crypt.core.java.utils.Base64
import com.fenretix.crypt.core.java.utils.Md5Util
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.DepositStatus
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable
import com.fenretix.sdk.wepay.ui.activity.AuthenticationActivity
import com.fenretix.sdk.wepay.ui.activity.FaceActivity
import com.fenretix.sdk.wepay.ui.activity.HtcjActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.utlis.getScreenWidth
import com.fenretix.sdk.wepay.utlis.AuthTypeConvertUtils
import com.fenretix.sdk.wepay.utlis.DebugLogUtils
import com.fenretix.sdk.wepay.utlis.SHA256Utils
import com.fenretix.sdk.wepay.utlis.SystemUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.security.Key
import java.security.KeyStore
import java.security.PrivateKey
import java.util.Enumeration

import kotlin.jvm.JvmOverloads

import app.net.PermissionUtils2
import app.net.RequestCallback
import app.net.RxSchedulers
import app.net.ValueConsumer

class WalletPay private constructor() {

    lateinit var mActivity: WeakReference<Activity>
    private var mDialog: LoadingDialog? = null
    var source: String? = null
    private var start: Long = 0
    var token: String? = null
    var walletPayCallback: WalletPayCallback? = null
    private var mPayAuthType: String? = null
    private var bindCardId: String? = null

    companion object {
        private var INSTANCE: WalletPay? = null

        fun getInstance(): WalletPay {
            if (INSTANCE == null) {
                synchronized(WalletPay::class.java) {
                    INSTANCE = WalletPay()
                }
            }
            return INSTANCE!!
        }
    }

    /**
     *
     *  功能描述:钱包提现
     */
    @JvmOverloads
    private fun deposit(
        businessCode: String, pwd: String,
        mActivity: Activity, payAuthType: String = "PAY_PASSWORD", facePhoto: String = ""
    ) {
        val api = RetrofitClient.getInstance().create(
            mActivity.applicationContext,
            WepayApi::class.java
        )
        showLoadingDialog(mActivity)
        val deposit = api.deposit(
            RequestBean.Withdraw(
                Constants.token,
                bindCardId,
                pwd.toString(),
                AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType),
                facePhoto
            )
        )

        deposit.subscribeOn(RxSchedulers.background()).observeOn(AndroidSchedulers.mainThread())

            .subscribe(object : ValueConsumer<Beans.DepositResult> {
                override fun accept(depositResult: Beans.DepositResult) {
                    hideLoadingDialog()
                    val dialog = Alert2ChooseDialog()
                    var errorMessage: String? = "未知异常"
                    val source: String
                    val status: String

                    if (Status.SUCCESS == depositResult.status) {
                        // 以SDK内业务code的 success为主
                        when (depositResult.orderStatus) {
                            DepositStatus.FAIL -> {
                                errorMessage =
                                    if (TextUtils.isEmpty(depositResult.cause)) errorMessage else depositResult.cause
                                errorMessage =
                                    if (TextUtils.isEmpty(depositResult.errorMessage)) errorMessage else depositResult.errorMessage
                                status = Status.FAIL
                            }
                            DepositStatus.PROCESS -> {
                                errorMessage = ""
                                status = Status.PROCESS
                            }
                            DepositStatus.CANCEL -> {
                                errorMessage =
                                    if (TextUtils.isEmpty(depositResult.cause)) errorMessage else depositResult.cause
                                errorMessage =
                                    if (TextUtils.isEmpty(depositResult.errorMessage)) errorMessage else depositResult.errorMessage
                                status = Status.FAIL
                            }
                            DepositStatus.SUCCESS -> {
                                errorMessage = ""
                                status = Status.SUCCESS

                            }
                            else -> {
                                errorMessage =
                                    if (TextUtils.isEmpty(depositResult.cause)) errorMessage else depositResult.cause
                                errorMessage =
                                    if (TextUtils.isEmpty(depositResult.errorMessage)) errorMessage else depositResult.errorMessage
                                status = Status.FAIL
                            }
                        }
                        source = businessCode
                        dismissAllDialog()
                        walletPayCallback?.callback(
                            source,
                            status,
                            errorMessage
                        )
                    } else {
                        if (ErrorCode.EJ0000302 == depositResult.code) {// 密码错误弹框
                            findPassword(dialog, mActivity, depositResult.cause, businessCode)
                        } else if (ErrorCode.EJ0000312 == depositResult.code) {// 人脸未识别
                            showFaceResultDialog(
                                mActivity, businessCode,
                                "抱歉，没有认出你来",
                                depositResult.cause
                            )
                        } else {
                            errorMessage =
                                if (TextUtils.isEmpty(depositResult.cause)) errorMessage else depositResult.cause
                            errorMessage =
                                if (TextUtils.isEmpty(depositResult.errorMessage)) errorMessage else depositResult.errorMessage
                            dismissAllDialog()
                            walletPayCallback?.callback(
                                businessCode,
                                Status.FAIL,
                                errorMessage
                            )
                        }

                    }
                }

            }, object : ExternalFlowable(mActivity) {
                override fun accept(e: Throwable) {
                    super.accept(e)
                    hideLoadingDialog()
                    dismissAllDialog()
                    walletPayCallback?.callback(
                        businessCode,
                        Status.FAIL,
                        mMsg
                    )
                }
            })
    }

    /**
     * 进入动画
     */
    private fun enterCenter(v: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            v, PropertyValuesHolder.ofFloat("translationX", -v.context.getScreenWidth().toFloat(), 0.0f),
            PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f)
        ).setDuration(200)
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    private fun findPassword(
        dialog: Alert2ChooseDialog,
        mActivity: Activity,
        cause: String?,
        businessCode: String
    ) {
        val cancle: String = "重试"
        val confirm: String = "忘记密码"
        dialog.showMessage(
            mActivity, cause,
            cancle, confirm
        )
        dialog.setOnCancleClickListener(object : Alert2ChooseDialog.OnCancelClickListener {
            override fun cancel(message: String?) {
                getAllCardList(businessCode)
            }
        })
        dialog.setOnConfirmClickListener(object : Alert2ChooseDialog.OnConfirmClickListener {
            override fun confirm(message: String?) {
                toFindPassword(businessCode)
            }
        })
    }

    private fun getPermission(mActivity: Activity) {

        PermissionUtils2.createChecker(mActivity)
            .permissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
            .onGranted(object : RequestCallback {
                override fun onAction(permissions: MutableList<String>?) {
                    try {
                        if (source == AuthType.AUTO_CHECK_CER) {
                            autoCer()
                        } else {
                            initKey()
                        }

                    } catch (e: Exception) {
                        walletPayCallback?.callback(
                            source,
                            Status.FAIL,
                            "Permission Fail:${e.message}"
                        )
                        DebugLogUtils.e("Permission", "${e.message}")
                        hideLoadingDialog()
                    }
                }
            })

            .onDenied(object : RequestCallback {
                override fun onAction(permissions: MutableList<String>?) {
                    Toast.makeText(
                        mActivity.applicationContext, "存储权限被禁止，被禁止的功能将无法使用，请去设置中打开该权限",
                        Toast.LENGTH_SHORT
                    ).show()
                    hideLoadingDialog()
                    if (PermissionUtils2.anyDenied(
                            mActivity.applicationContext,
                            arrayListOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    ) {
                        PermissionUtils2.newRequest(mActivity.applicationContext).execute()
                    }
                }
            }).start()
    }

    private fun getPrivateKey(filePath: String): String {
        var privateKey = ""
        try {
            val fis = FileInputStream(filePath)
            val keyStore = KeyStore.getInstance("PKCS12")
            val pwd1 =
                Md5Util.getMD5("examplepay-wallet_" + SystemUtils.getAndroidId(mActivity.get()?.applicationContext!!))
                    .toCharArray()
            keyStore.load(fis, pwd1)
            fis.close()
            val aliasEnum: Enumeration<String> = keyStore.aliases()
            var keyAlias = ""
            if (aliasEnum.hasMoreElements()) keyAlias = aliasEnum.nextElement()
            val pwd = keyStore.getKey(keyAlias, pwd1) as PrivateKey
            privateKey = getKeyString(pwd)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return privateKey
    }

    private fun getKeyString(key: Key): String {
        val keyBytes: ByteArray = key.encoded
        val keyStrByte: ByteArray = Base64.encodeBase64(keyBytes)
        return String(keyStrByte);
    }

    /**
     * isLiveDetect:是否活体检测
     */
    private fun goAuth(
        token: String,
        code: String,
        businessCode: String,
        isLiveDetect: Boolean,
        isPassword: Boolean
    ) {
        mActivity.get()?.startActivity(
            Intent(mActivity.get()?.applicationContext, AuthenticationActivity::class.java)
                .putExtra("tokenId", token)
                .putExtra("toolBarTitle", "身份认证")
                .putExtra("businessCode", code)
                .putExtra("currentBusinessCode", businessCode)
                .putExtra("isPassword", isPassword)
                .putExtra("isLiveDetect", isLiveDetect)

        )
    }

    private fun goLiveDetect(
        token: String,
        code: String,
        businessCode: String,
        isPassword: Boolean
    ) {
        var className: Class<*> = FaceActivity::class.java
        if (Constants.biopsy != 0) {
            className = HtcjActivity::class.java
        }
        mActivity.get()?.startActivity(
            Intent(mActivity.get()?.applicationContext, className)
                .putExtra("tokenId", token)
                .putExtra("toolBarTitle", "活体认证")
                .putExtra("businessCode", code)
                .putExtra("currentBusinessCode", businessCode)
                .putExtra("isPassword", isPassword)

        )
    }

    private fun hideLoadingDialog() {
        if (mActivity == null || mActivity!!.get()!!.isDestroyed) return
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    @Throws(IOException::class)
    private fun initFile() {
        val externalFilesDir = Environment.getExternalStorageDirectory()
        var baseKeyDir: String =
            externalFilesDir.path + "/" + SHA256Utils.getSHA256StrJava("pay_sdk") +
                    SHA256Utils.getSHA256StrJava("wallet_" + Constants.walletId + "_sdk")
        var baseKeyFile: String = SHA256Utils.getSHA256StrJava(
            "examplepay_" + Constants.deviceNo + "sdk"
        )
        val file = File(baseKeyDir, baseKeyFile)
        if (!file.exists()) {
            val dir = File(baseKeyDir)
            if (!dir.exists()) dir.mkdirs()
            file.createNewFile()
        }
        Constants.storePath = file.absolutePath
    }

    interface WalletPayCallback {
        /**
         * 业务回调
         * status: 状态 success 成功 fail 失败 process 处理中
         * errorMessage: 失败的原因
         */
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    interface ServicePayCallback {
        /**
         * 业务回调
         * status: 状态 success 成功 fail 失败 process 处理中
         * errorMessage: 失败的原因
         */
        fun callback(source: String?, status: String?, errorMessage: String?)
    }
}
