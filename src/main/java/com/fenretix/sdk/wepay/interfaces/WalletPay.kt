package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.TransferPaytype
import com.fenretix.sdk.wepay.other.picasso.Picasso
import com.fenretix.sdk.wepay.ui.activity.SettingActivity
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText
import com.fenretix.sdk.wepay.utlis.LogUtil
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.jvm.JvmOverloads

class WalletPay {

    interface WalletPayCallback {
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    interface ServicePayCallback {
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    interface LogCallback {
        fun log(message: String)
    }

    /**
     * 设备支付类型
     */
    var mPayAuthType: String? = null

    /**
     * loading 对话框
     */
    var mDialog: LoadingDialog? = null

    /**
     * 全屏loading对话框布局
     */
    var mDialogContentView: View? = null

    var appPayOrderInfo = ""

    /**
     * 是否展示信用卡支付
     */
    var isSupportCredit =false;


    /**
     * 是否仅仅只支持余额支付
     */
    var isOnlySupportBalance = false;

    var productInfo = ""

    /**
     * 手续费
     */
    var feeAmount= 0.0

    companion object {

        /**
         * 延迟显示支付对话框的时间
         */
        const val DELAYED_SHOW_PAY_DIALOG_TIME = 500L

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
     * 支持申请开通免密支付
     */

    var mSettingFaceCallback: SettingActivity.SwitchFaceCallBack? = null



    /**
     * 支付结果回调
     */
    var walletPayCallback: WalletPayCallback? = null

    var logCallback: LogCallback? = null

    var mServicePayCallback: ServicePayCallback? = null

    lateinit var mActivity: WeakReference<Activity>
     var mOptionAd: AlertDialog? = null
    var mOptionAd1: AlertDialog? = null

    var checkPwdDialog: AlertDialog? = null

    var mPosition = 0

    var merchantId: String? = null

    var requestId: String? = null

    var source: String? = null

    var start: Long = 0

    var token: String? = null

    var walletId: String? = null

    var sourceName: String? = null

    var validateTokenTimeText: String? = null

    var authSourceTimeText: String? = null

    var walletQueryTimeText: String? = null

    var cardListTimeText: String? = null

    var payDialogTimeText: String? = null

    var mCheckPwdAuthType: String? = null

    var bindCardId: String? = null

    var phoneNumber: String? = null

    var imageUrl: String? = null

    var cardList: ArrayList<Card> = ArrayList()

    var paymentModel: String? = null



    var payCard: String? = null



    /**
     *下单成功 根据下单返回接口及源头处理ui流程
     * @param businessCode
     * @param switchPayModelList 是否打开对话框后直接展开支付方式选择
     * @param defaultPayAuthType 默认验证方式 PAY_PASSWORD，FORCE_PAY_PASSWORD为密码，FACE_SCAN, FORCE_FACE_SCAN为免密流程

     */
   @JvmOverloads
    private fun showPayDialog(
        businessCode: String?, switchPayModelList: Boolean, defaultPayAuthType: String?) {
        LogUtil.i("默认验证方式为$defaultPayAuthType")
        bindCardId = ""
        payCard = ""

        this.mOptionAd?.dismiss()
        this.mOptionAd1?.dismiss()

        val context: Context? = this.mActivity.get()
        val dialog: AlertDialog = AlertDialog.Builder(context!!).create()
        mOptionAd = dialog
        if (mDialog != null && mDialog!!.window != null && mDialog!!.window!!.decorView != null) {
            mDialog!!.window!!.decorView
                .setOnSystemUiVisibilityChangeListener { i ->
                    val uiFlags =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 5122 else 1027
                    mDialog!!.window!!.decorView.setSystemUiVisibility(uiFlags)
                }
        }

        dialog.show()
        val viewLists: ArrayList<View> = ArrayList()
        val window = dialog.window

        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        window.setWindowAnimations(R.style.BottomAnimDialogStyle)

        window.setGravity(Gravity.CENTER)

        val contentView = View.inflate(
                this.mActivity.get(),
                R.layout.webox_dialog_pay,
                null)
        window.setContentView(contentView)
        //点击对话框以外的区域时不取消
        dialog.setCanceledOnTouchOutside(false)
        payDialogTimeText = "SDK调起" + sourceName + "业务到收银台总共用的时间:" + (System.currentTimeMillis() - start)
        LogUtil.d(payDialogTimeText)
        val amount: TextView = window.findViewById(R.id.amount)
        val logo: ImageView = window.findViewById(R.id.iv_card)
        val payCardName: TextView = window.findViewById(R.id.bank_num)
        val czResult: TextView = window.findViewById(R.id.type)
        val payText: TextView = window.findViewById(R.id.payText)
        val tvFee: TextView = window.findViewById(R.id.tv_fee)
        if (businessCode == AuthType.WITHHOLDING) {
            if (BigDecimal(feeAmount).setScale(2).toDouble() > 0) {
                val rlFee = window.findViewById<View>(R.id.rl_fee)
                rlFee.visibility = View.VISIBLE
                val decimalFormat = DecimalFormat("0.00")
                tvFee.text =
                    "¥  " + decimalFormat.format(BigDecimal(feeAmount).setScale(2).toDouble() / 100.0)
            }
        }else{
            val rlFee = window.findViewById<View>(R.id.rl_fee)
            rlFee.visibility = View.GONE
        }
         val closeBtn: ImageButton = window.findViewById(R.id.ibtn_close1)
        //关闭点击事件
        closeBtn.setOnClickListener(CloseClickListener(dialog, this,businessCode,switchPayModelList))
        dialog.setOnKeyListener(KeyListener(dialog, this,businessCode,switchPayModelList))
        var type = "充值"
        when (businessCode) {
            AuthType.RECHARGE -> {
                isSupportCredit = false


                type = "充值"
            }
            AuthType.WITHHOLDING -> {
                isSupportCredit = false
                type = "提现"
            }
            AuthType.TRANSFER -> {
                isSupportCredit = false
                type = "转账"
            }
            AuthType.REDPACKET -> {
                isSupportCredit = false
                type = "红包"
            }
            AuthType.APP_PAY -> {
                type = if (TextUtils.isEmpty(appPayOrderInfo)) "服务号支付" else appPayOrderInfo
            }
            AuthType.ONLINEPAY -> {
                type = if (TextUtils.isEmpty(productInfo)) "订单支付" else productInfo
            }
        }

        czResult.text = type

        payText.text = if (AuthType.WITHHOLDING == businessCode) "到账银行卡" else "支付方式"

        val mPassword: PasswordEditText =
            window.findViewById<View>(R.id.layout_password_input_password) as PasswordEditText
        val keyboard: KeyboardView =
            window.findViewById<View>(R.id.layout_password_keyboard) as KeyboardView

        val btConfirmPay: Button = window.findViewById<View>(R.id.btn_confirm_pay) as Button
        btConfirmPay.setBackgroundColor(Color.parseColor(Constants.buttonColor))
        btConfirmPay.setTextColor(Color.parseColor(Constants.buttonTextColor))
        //点击密码输入框时交给键盘处理
        mPassword.setOnClickListener(PasswordClickListener(mPassword, keyboard))

        // 	切换支付方式（面容或密码）
        var switchPayType: TextView = window.findViewById(R.id.tv_switch_face)
        when (mPayAuthType) {
            PayAuthType.PAY_PASSWORD  -> {
                switchPayType.text = mActivity.get()!!.getString(R.string.use_face);
                btConfirmPay.visibility = View.VISIBLE
                mPassword.visibility = View.VISIBLE
                keyboard.visibility = View.VISIBLE
                btConfirmPay.visibility = View.GONE
            }
            PayAuthType.FACE_SCAN -> {
                switchPayType.text = mActivity.get()!!.getString(R.string.use_pwd);
                mPassword.visibility = View.GONE
                keyboard.visibility = View.INVISIBLE
                btConfirmPay.visibility = View.VISIBLE
            }
            PayAuthType.FORCE_FACE_SCAN -> {
                switchPayType.visibility = View.GONE
                mPassword.visibility = View.GONE
                keyboard.visibility = View.INVISIBLE
                btConfirmPay.visibility = View.VISIBLE
            }
            else -> {
                switchPayType.visibility = View.GONE
                mPassword.visibility = View.VISIBLE
                keyboard.visibility = View.VISIBLE
                btConfirmPay.visibility = View.GONE
                mPayAuthType = PayAuthType.FORCE_PAY_PASSWORD
            }
        }
        switchPayType.setOnClickListener(SwitchFaceClickListener(switchPayType,mPassword,keyboard, btConfirmPay,dialog,this,businessCode,switchPayModelList))

        // 调用免密支付接口
        btConfirmPay.setOnClickListener(ConfirmPayClickListener(contentView,this,businessCode,switchPayModelList))

        keyboard.setOnKeyChangeListener(KeyChangeListener(mPassword,viewLists,keyboard,dialog,this,businessCode,switchPayModelList))

        dialog.setOnDismissListener(DismissListener(mPassword,viewLists))





        // 忘记密码
        val forgetPwd: TextView = window.findViewById(R.id.forget_password)
        forgetPwd.setOnClickListener(ForgetPasswordClickListener(dialog,this, businessCode, switchPayModelList))

        val decimalFormat = DecimalFormat("0.00")
        amount.text = "¥  " + decimalFormat.format(
                BigDecimal(Constants.amount)
                        .setScale(2).toDouble() / 100)
        val balanceFormat = "¥" + decimalFormat.format(
                BigDecimal(Constants.balance)
                        .setScale(2).toDouble() / 100)

        var usableCard: Card? = null
        for (card1 in cardList) {
            if (card1.usable) {
                usableCard = card1
                break
            }
        }
        var card: Card
        val it: MutableIterator<Card> = cardList.iterator()
        while (it.hasNext()) {
            card = it.next()
            if (CardType.BALANCE == card.bankCardType) {
                card.bankName = "余额 (剩余$balanceFormat)"

                card.blance = balanceFormat
                break
            }
        }
        if (isOnlySupportBalance) {
            val choose: View = window.findViewById(R.id.choose)
            choose.visibility = View.GONE
        }

        if (usableCard != null && CardType.BALANCE == usableCard.bankCardType) {
            paymentModel = TransferPaytype.BALANCE
            imageUrl = usableCard.bankLogoUrl
            bindCardId = ""
            payCard = "余额 (剩余$balanceFormat)"
        } else if (usableCard != null) {
            paymentModel = TransferPaytype.BANK_CARD
            imageUrl = usableCard.bankLogoUrl
            bindCardId = usableCard.id
            if (!TextUtils.isEmpty(usableCard.bankCardNumberDesc)) {
                if (usableCard.bankCardNumberDesc!!.length > 4) {
                    payCard = (usableCard.bankName
                            +  (if (CardType.CREDIT_CARD == usableCard.bankCardType) "信用卡" else "储蓄卡")
                            + "("
                            + usableCard.bankCardNumberDesc?.substring(usableCard.bankCardNumberDesc!!.length - 4,
                                    usableCard.bankCardNumberDesc!!.length)
                            + ")")
                }
            }
        }
        if (TextUtils.isEmpty(payCard)) {
            payCardName.text = "新增绑卡"
            payCardName.setTextColor(Color.parseColor("#4b89ff"))
            payCardName.setOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View) {
                    if (businessCode == AuthType.APP_PAY) {
                        toAddCard(businessCode, 121)
                    } else {
                        toAddCard(businessCode, 100)
                    }
                }
            })
        } else {
            if (!TextUtils.isEmpty(imageUrl)) {
                val activity = this.mActivity.get()
                Picasso.get().load(imageUrl).into(logo, null)
            } else {
                logo.setImageResource(R.mipmap.ic_card)
            }
            payCardName.setTextColor(Color.parseColor("#000000"))
            payCardName.text = payCard
        }
        //不能更换银行卡
        if (isOnlySupportBalance) {
            return
        }
        if (!TextUtils.isEmpty(payCard)) {
            window.findViewById<View>(R.id.choose).setOnClickListener(ChooseClickListener(payCardName,contentView,logo,dialog,this, businessCode, switchPayModelList))
        }

        if (switchPayModelList){
            window.findViewById<View>(R.id.choose).performClick()
        }
        keyboard.requestFocus()
    }
}
