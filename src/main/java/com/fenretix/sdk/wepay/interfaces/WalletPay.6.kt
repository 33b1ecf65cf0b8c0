package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.net.WorkerSchedulers
import app.net.ValueConsumer
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.DepositStatus
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable
import com.fenretix.sdk.wepay.ui.activity.CertificateActivity
import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity
import com.fenretix.sdk.wepay.ui.activity.FindPasswordActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.utlis.AuthTypeConvertUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.lang.ref.WeakReference

class WalletPay private constructor() {
    lateinit var mActivity: WeakReference<Activity>
    private var mDialog: LoadingDialog? = null
    private var mPayAuthType: String? = null
    var walletPayCallback: WalletPayCallback? = null
    private var mDialogContentView: View? = null
    private var isSupportCredit = false
    var token: String? = null
    private var bindCardId: String? = null
    var paymentModel: String = ""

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

    /**         加载动画
     * @param mActivity
     */
    private fun showLoadingDialog(mActivity: Activity?) {
        if (mActivity == null) return
        if (mActivity.isDestroyed) return
        if (null == mDialog) {
            mDialog = LoadingDialog(mActivity)
        }
        if (mDialog != null && !mDialog!!.isShowing) mDialog?.show()
    }


    /**          添加银行卡
     * @param businessCode 业务码
     * @param code 请求码
     * @param isPaymentModeList 是否从支付列表进入
     */
    private fun toAddCard(
        businessCode: String,
        code: Int,
        isPaymentModeList: Boolean = false
    ) {
        // 是否支持信用卡，请求码121时总是支持
        var isSupportCredit = this.isSupportCredit
        if (code == 121) isSupportCredit = true
        // 跳转添加卡页面
        mActivity.get()?.startActivityForResult(
            Intent(
                mActivity.get()?.applicationContext,
                CheckPwdActivity::class.java

                // 添加卡 sourceType是1
            ).putExtra("sourceType", 1).putExtra("isSupportCredit", isSupportCredit)
                .putExtra(
                    "businessCode", businessCode
                ).putExtra("cashierDeskBindingCard", isPaymentModeList), code
        )
    }

    /**             忘记密码
     * @param businessCode 业务码
     */
    @JvmOverloads
    private fun toFindPassword(businessCode: String, isShowPayDialog: Boolean = true) {
        mActivity.get()?.startActivity(
            Intent(
                mActivity.get()?.applicationContext,
                FindPasswordActivity::class.java
            ).putExtra("isSupportCredit", true)
                .putExtra("businessCode", businessCode)
        )
        if (isShowPayDialog) {
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    //重新查询卡列表
                    getAllCardList(businessCode, false)
                }
            }, 500)
        }
    }

    /**         转账
     * @param businessCode 业务码
     * @param pwd 密码
     */
    @JvmOverloads
    private fun transfer(
        businessCode: String,
        pwd: String,
        mActivity: Activity,
        payAuthType: String = PayAuthType.PAY_PASSWORD,
        facePhoto: String = ""
    ) {
        val retrofit =
            RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        val transfer = retrofit.transfer(
            RequestBean.Transfer(
                Constants.token, bindCardId, pwd, paymentModel, AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType), facePhoto
            )
        )
        transfer.subscribeOn(WorkerSchedulers.background()).observeOn(AndroidSchedulers.mainThread())

            .subscribe(TransferResultConsumer(this, businessCode, mActivity), object :
                ExternalFlowable(
                    mActivity
                ) {
                override fun accept(e: Throwable) {
                    super.accept(e)
                    hideLoadingDialog()
                    dismissAllDialog()
                    walletPayCallback?.callback(businessCode, Status.FAIL, getMMsg())
                }
            })
    }

    /**         提现
     * @param businessCode 业务码
     * @param pwd 密码
     */
    @JvmOverloads
    private fun withdraw(
        businessCode: String,
        pwd: String,
        mActivity: Activity,
        payAuthType: String = PayAuthType.PAY_PASSWORD,
        facePhoto: String = ""
    ) {
        val retrofit =
            RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        val withdrawResult =
            retrofit.withdraw(
                RequestBean.Withdraw(
                    Constants.token, bindCardId, pwd, AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType), facePhoto
                )
            )
        withdrawResult.subscribeOn(WorkerSchedulers.background())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                ValueConsumer<Beans.WithdrawResult> {
                override fun accept(withdrawResult: Beans.WithdrawResult) {
                    hideLoadingDialog()
                    val alert2ChooseDialog = Alert2ChooseDialog()
                    if (withdrawResult.getStatus() == Status.SUCCESS) {
                        val findPasswordCode =
                            if (TextUtils.isEmpty(withdrawResult.getWithholdingStatus())) DepositStatus.FAIL else withdrawResult.getWithholdingStatus()
                        var message: String? = "未知异常"
                        var iStatus = Status.SUCCESS

                        when {
                            findPasswordCode == DepositStatus.FAIL -> {
                                iStatus = Status.FAIL   // 返回提现失败
                                message =
                                    if (!TextUtils.isEmpty(withdrawResult.getCause())) {
                                        withdrawResult.getCause()
                                    } else {
                                        message
                                    }
                                message =
                                    if (TextUtils.isEmpty(withdrawResult.getErrorMessage())) message else withdrawResult.getErrorMessage()
                            }
                            findPasswordCode == DepositStatus.PROCESS -> {
                                iStatus = Status.PROCESS
                                message = ""
                            }
                            findPasswordCode == DepositStatus.CANCEL -> {
                                iStatus = Status.FAIL
                                message =
                                    if (!TextUtils.isEmpty(withdrawResult.getCause())) {
                                        withdrawResult.getCause()
                                    } else {
                                        message
                                    }
                                message =
                                    if (TextUtils.isEmpty(withdrawResult.getErrorMessage())) message else withdrawResult.getErrorMessage()
                            }
                            findPasswordCode == DepositStatus.SUCCESS -> {
                                iStatus = Status.SUCCESS
                                message = ""
                            }
                            else -> {
                                iStatus = Status.FAIL
                                message =
                                    if (!TextUtils.isEmpty(withdrawResult.getCause())) {
                                        withdrawResult.getCause()
                                    } else {
                                        message
                                    }
                                message =
                                    if (!TextUtils.isEmpty(withdrawResult.getErrorMessage())) withdrawResult.getErrorMessage() else message
                            }
                        }
                        dismissAllDialog()
                        walletPayCallback?.callback(businessCode, iStatus, message)
                    } else if (ErrorCode.EJ0000302 == withdrawResult.getCode()) {
                        findPassword(
                            alert2ChooseDialog,
                            mActivity,
                            withdrawResult.getCause(),
                            businessCode
                        )

                    } else if (ErrorCode.EJ0000312 == withdrawResult.getCode()) {
                        showFaceResultDialog(
                            mActivity, businessCode, "抱歉，没有认出你来",
                            withdrawResult.getCause()
                        )
                    } else {
                        var message: String? = "未知异常"
                        val iStatus = Status.FAIL
                        message = if (!TextUtils.isEmpty(withdrawResult.getCause())) {
                            withdrawResult.getCause()
                        } else {
                            message
                        }
                        message = if (!TextUtils.isEmpty(withdrawResult.getErrorMessage())) {
                            withdrawResult.getErrorMessage()
                        } else {
                            message
                        }
                        dismissAllDialog()
                        walletPayCallback?.callback(businessCode, iStatus, message)
                    }
                }
            }, object : ExternalFlowable(
                mActivity
            ) {
                override fun accept(e: Throwable) {
                    super.accept(e)
                    hideLoadingDialog()
                    dismissAllDialog()
                    walletPayCallback?.callback(businessCode, Status.FAIL, e.message)
                }
            })
    }

    /**  校验证书
     * @param merchantId 商家ID
     * @param walletId String  钱包ID
     * @param requestId String  请求ID
     * @param token String
     */
    @Throws(IOException::class)
    fun checkCertificate(merchantId: String, walletId: String, requestId: String, token: String) {
        initWallet(merchantId, walletId, requestId, token)
        // 本地证书检查
        if (TextUtils.isEmpty(Constants.key)) {
            initFile()
            Constants.key =
                getPrivateKey(Constants.storePath)
        }
        if (TextUtils.isEmpty(Constants.key)) {
            hideLoadingDialog()

            // 缺少证书去添加证书 . 携带源业务码
            mActivity.get()?.startActivity(
                Intent(
                    mActivity.get()?.applicationContext,
                    CertificateActivity::class.java
                )
                    .putExtra("toolBarTitle", "安装数字证书").putExtra(
                        "currentBusinessCode", AuthType.VERIFY_CERT
                    )
                    .putExtra(
                        "businessCode", AuthType.VERIFY_CERT
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )

        } else {
            // 证书校验成功 ，直接成功回调
            walletPayCallback?.callback(
                AuthType.VERIFY_CERT,
                Status.SUCCESS,
                ""
            )
        }
    }

    interface WalletPayCallback {
        // 业务结果回调
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    /**
     * @param content 提示内容
     */
    @JvmOverloads
    private fun showFaceResultDialog(
        activity: Activity?,
        businessCode: String,
        content: String?,
        extraMsg: String? = null
    ) {
        val dialog = AlertDialog.Builder(activity!!).create()
        dialog.show()
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.BottomAnimDialogStyle)
        window.setGravity(Gravity.CENTER)
        window.setContentView(View.inflate(activity, R.layout.webox_dialog_face_result, null))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val dialogFaceResultCancel = window.findViewById<TextView>(R.id.dialog_face_result_cancel)
        val dialogFaceResultRetry = window.findViewById<TextView>(R.id.dialog_face_result_retry)
        val dialogFaceResultMsg = window.findViewById<TextView>(R.id.dialog_face_result_msg)
        val dialogFaceResultMsg2 = window.findViewById<TextView>(R.id.dialog_face_result_msg2)
        dialogFaceResultMsg.text = content
        if (null != extraMsg) {
            dialogFaceResultMsg2.text = extraMsg
        }
        dialogFaceResultRetry.setOnClickListener { //重试
            dialog.dismiss()
            getFacePermission(activity, businessCode, mDialogContentView)
        }
        dialogFaceResultCancel.setOnClickListener { //取消
            dialog.dismiss()
            mDialogContentView?.let { enterCenter(it) }
        }
    }
}
