package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.net.SchedulerProvider
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable
import com.fenretix.sdk.wepay.ui.activity.BankCardActivity
import com.fenretix.sdk.wepay.ui.activity.CertificateActivity
import com.fenretix.sdk.wepay.ui.activity.SetPwdActivity
import com.fenretix.sdk.wepay.ui.activity.SettingActivity
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText
import com.fenretix.sdk.wepay.utlis.AuthTypeConvertUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference

class WalletPay
{
    companion object{
        private var INSTANCE: WalletPay? = null

        fun getInstance(): WalletPay {
            if (INSTANCE == null) {
                // 懒汉单利在添加多线程安全控制
                synchronized(WalletPay::class.java) {
                    INSTANCE = WalletPay()
                }
            }
            return INSTANCE!!
        }
    }

    //lateinit 只能修饰可变的（var）成员变量，在申明时可以不赋值，但是在使用前需赋值
    //这样能轻量级的空安全 使代码变得易读、优雅
    lateinit var mActivity: WeakReference<Activity>
    private var mPayAuthType: String = ""
    private var bindCardId: String = ""
    private var paymentModel: String = ""

    private var mDialog: LoadingDialog? = null
    private var checkPwdDialog: AlertDialog? = null
    private var start: Long = 0
    private var token: String? = null

    /**
     * 接口回调
     */
    interface WalletPayCallback
    {
        fun callback(source: String?,status: String?,errorMessage: String?)
    }
    var walletPayCallback: WalletPayCallback? = null


    /**
     * 单例单一方法 根据不同的业务编码跳转到不同的界面 需要入参提供个人信息
     * @param walletSafety 个人信息Bean
     * @param payAuthType 支付类型: 1.FACE_SCAN 人脸  2.FORCE_PAY_PASSWORD (默认) 密码  3.FORCE_FACE_SCAN 强制人脸
     */
    private fun passHandle(tokenId: String,businessCode:String,isPassword: Boolean = true, nextBusinessCode: String = "", businessUrl: String? = "",openId: String? = "",payAuthType: String = PayAuthType.FORCE_PAY_PASSWORD, walletSafety: Beans.WalletSafety? = null) {

        mPayAuthType = payAuthType

        when (businessCode) {
            AuthType.VERIFY_CERT -> {
                mActivity.get()?.startActivity(
                    Intent(
                        mActivity.get()?.applicationContext,
                        CertificateActivity::class.java
                    ).putExtra("toolBarTitle", "安装数字证书")
                        .putExtra("currentBusinessCode", AuthType.VERIFY_CERT)
                        .putExtra("businessCode", nextBusinessCode)
                        .putExtra("isPassword", isPassword)
                        .putExtra("tokenId", tokenId)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                )
            }
            AuthType.FIRSTSET_PASSWORD -> {
                mActivity.get()?.startActivity(
                    Intent(
                        mActivity.get()?.applicationContext,
                        SetPwdActivity::class.java
                    ).putExtra("businessCode", nextBusinessCode)
                        .putExtra("isFirstSetPwd", true)
                        .putExtra("tokenId", tokenId)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            }
            AuthType.ACCESS_SAFETY -> {
                mActivity.get()?.startActivity(
                    Intent(mActivity.get()?.applicationContext, SettingActivity::class.java)
                        .putExtra("startTime", start)
                        .putExtra("bean", walletSafety)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                )
            }
            AuthType.ACCESS_CARDlIST -> {
                mActivity.get()?.startActivity(
                    Intent(mActivity.get()?.applicationContext, BankCardActivity::class.java)
                        .putExtra("startTime", start)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                )
            }
            AuthType.RECHARGE -> {
                showPayDialog(businessCode)
            }
            AuthType.TRANSFER -> {
                showPayDialog(businessCode)
            }
            AuthType.WITHHOLDING -> {
                showPayDialog(businessCode)
            }
            AuthType.REDPACKET -> {
                showPayDialog(businessCode)
            }
            AuthType.ONLINEPAY -> {
                showPayDialog(businessCode)
            }
            AuthType.APP_PAY -> {
                showPayDialog(businessCode)
            }
            AuthType.VALIDATE_PASSWORD -> {
                showCheckPwdDialog(businessCode)
            }
        }
    }


    /**
     * 红包接口
     */
    @JvmOverloads
    private fun redEnvelope(businessCode: String,pwd: String,mActivity: Activity,payAuthType: String = PayAuthType.PAY_PASSWORD,facePhoto: String = "")
    {
        val instance = RetrofitClient.getInstance()
        val apiInterface = instance.create(
            mActivity.applicationContext,
            WepayApi::class.java
        )
        showLoadingDialog(mActivity)
        val transfer = RequestBean.Transfer(
            Constants.token,
            bindCardId,
            pwd,
            paymentModel,
            AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType),
            facePhoto
        )
        val observable = apiInterface.redEnvelope(transfer)
        observable.subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RedEnvelopeConsumer(this,businessCode,mActivity), object : ExternalFlowable(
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


    /**
     * 密码弹框
     */
    private fun showCheckPwdDialog(businessCode: String,payAuthType: String? = null)
    {
        val mActivity = mActivity.get()!!
        checkPwdDialog = AlertDialog.Builder(mActivity).create()
        checkPwdDialog?.run {
            //隐藏底部虚拟机
            mDialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
                mDialog!!.window.decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= 19) {
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  // hide nav bar
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                } else {
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }

            show()
            val window = window
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setWindowAnimations(R.style.BottomAnimDialogStyle)
            window.setGravity(Gravity.CENTER)
            val inflate = View.inflate(mActivity, R.layout.webox_dialog_check_pwd, null)
            window.setContentView(inflate)
            this.setCanceledOnTouchOutside(false)

            // R.layout.webox_dialog_check_pwd的控件初始化
            val etPwd = window.findViewById<PasswordEditText>(R.id.layout_password_input_password)
            val keyboard = window.findViewById<KeyboardView>(R.id.layout_password_keyboard)
            val confirm = window.findViewById<Button>(R.id.btn_confirm_pay)
            val faceIc = window.findViewById<View>(R.id.face_ic)
            val pwdIc = window.findViewById<View>(R.id.pwd_ic)
            val tvTitle = window.findViewById<TextView>(R.id.tv_check_title)
            confirm.setBackgroundColor(Color.parseColor(Constants.buttonColor))
            confirm.setTextColor(Color.parseColor(Constants.buttonTextColor))

            // 密码输入框添加点击事件
            etPwd.setOnClickListener(PasswordClickListener(etPwd,keyboard))

            // 支付类型不同 初始密码框等组件显示状态不同
            val tv_switch_face = window.findViewById<TextView>(R.id.tv_switch_face)
            when (mPayAuthType) {
                PayAuthType.PAY_PASSWORD -> {
                    tv_switch_face.text = mActivity.getString(R.string.use_face)
                    tvTitle.text = mActivity.getString(R.string.pwd)
                    confirm.visibility = View.VISIBLE
                    etPwd.visibility = View.VISIBLE
                    keyboard.visibility = View.VISIBLE
                    confirm.visibility = View.GONE
                    faceIc.visibility = View.GONE
                    pwdIc.visibility = View.VISIBLE
                }
                PayAuthType.FACE_SCAN -> {
                    tv_switch_face.text = mActivity.getString(R.string.use_pwd)
                    tvTitle.text = mActivity.getString(R.string.face)
                    etPwd.visibility = View.GONE
                    keyboard.visibility = View.INVISIBLE
                    confirm.visibility = View.VISIBLE
                    faceIc.visibility = View.VISIBLE
                    pwdIc.visibility = View.GONE
                }
                PayAuthType.FORCE_FACE_SCAN -> {
                    tvTitle.text = mActivity.getString(R.string.face)
                    tv_switch_face.visibility = View.GONE //强制人脸百分比时，密码不可输入，需要强制人脸
                    etPwd.visibility = View.GONE
                    keyboard.visibility = View.INVISIBLE
                    confirm.visibility = View.VISIBLE
                    faceIc.visibility = View.VISIBLE
                    pwdIc.visibility = View.GONE
                }
                else -> {
                    tvTitle.text = mActivity.getString(R.string.pwd)
                    tv_switch_face.visibility = View.GONE //强制密码百分比时，人脸不可用，使用密码
                    etPwd.visibility = View.VISIBLE
                    keyboard.visibility = View.VISIBLE
                    confirm.visibility = View.GONE
                    faceIc.visibility = View.GONE
                    pwdIc.visibility = View.VISIBLE
                    mPayAuthType = PayAuthType.FORCE_PAY_PASSWORD
                }
            }
            // 点击切换密码or人脸且支付类型不是强制使用密码的情况下
            tv_switch_face.setOnClickListener(SwitchClickListener(tvTitle,tv_switch_face,etPwd,keyboard,confirm,faceIc,pwdIc,this@WalletPay,businessCode))


            // 人脸识别按钮点击
            confirm.setOnClickListener(ConfirmClickListener(inflate,this@WalletPay,businessCode))


            var list = mutableListOf<String>()


            //  密码键盘监听
                keyboard.setOnKeyChangeListener(
                    KeyChangeListener(etPwd,list,keyboard, this,this@WalletPay,businessCode)
                )


            // 关闭弹框
                val ibtn_close = window.findViewById<ImageButton>(R.id.ibtn_close1)
                ibtn_close.setOnClickListener(CloseClickListener(this,this@WalletPay, businessCode))

            this.setOnKeyListener(KeyListener(this,this@WalletPay, businessCode))
            this.setOnDismissListener(DismissListener(etPwd,list))
        }
    }

}
