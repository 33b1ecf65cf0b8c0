/*
 * Singleton that runs a wallet SDK's flows on behalf of a host Activity. init stores a weak
 * reference to the Activity and configures the shared HTTP client. evoke then checks its
 * parameters, resets per-session state and requests storage permission. The grant path loads or
 * installs a local PKCS12 certificate before validateAndQueryInfo checks the token. passHandle
 * uses the loaded data (card list, fee, amount, balance, auth type) to open an activity, the
 * cashier dialog or the password-check dialog. The dialogs attach listener classes that call back
 * into the matching request method (transfer, deposit, withdraw, red packet, online or app pay,
 * check). Each request shows the shared loading dialog, runs on the io scheduler and reports
 * through walletPayCallback on the main thread. State lives in this instance and in Constants, so
 * init must run before any method that reads mActivity.
 */
package com.fenretix.sdk.wepay.interfaces

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.PermissionUtils2
import app.net.RequestCallback
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.net.RxTransformers
import com.fenretix.crypt.core.java.utils.Base64
import com.fenretix.crypt.core.java.utils.Md5Util
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.ConfigConstants
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.net.bean.DepositStatus
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.RequestInfoBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.bean.TransferPaytype
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable
import com.fenretix.sdk.wepay.other.picasso.Picasso
import com.fenretix.sdk.wepay.ui.activity.AuthenticationActivity
import com.fenretix.sdk.wepay.ui.activity.BankCardActivity
import com.fenretix.sdk.wepay.ui.activity.CertificateActivity
import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity
import com.fenretix.sdk.wepay.ui.activity.FaceActivity
import com.fenretix.sdk.wepay.ui.activity.FindPasswordActivity
import com.fenretix.sdk.wepay.ui.activity.HtcjActivity
import com.fenretix.sdk.wepay.ui.activity.SetPwdActivity
import com.fenretix.sdk.wepay.ui.activity.SettingActivity
import com.fenretix.sdk.wepay.ui.adapter.ChooseCardRlAdapter
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText
import com.fenretix.sdk.wepay.utlis.AuthTypeConvertUtils
import com.fenretix.sdk.wepay.utlis.CallBackInvocationHandler
import com.fenretix.sdk.wepay.utlis.DebugLogUtils
import com.fenretix.sdk.wepay.utlis.FileUtils
import com.fenretix.sdk.wepay.utlis.ImageUtil
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.SHA256Utils
import com.fenretix.sdk.wepay.utlis.SystemUtils
import com.fenretix.sdk.wepay.utlis.ToastUtil
import com.fenretix.sdk.wepay.utlis.screenHeight
import com.fenretix.sdk.wepay.utlis.screenWidth
import com.sensetime.liveness.silent.SilentLivenessDialog
import com.sensetime.liveness.silent.interfaces.FaceCallBack
import com.sensetime.liveness.silent.interfaces.FaceCallBackFlag
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.security.Key
import java.security.KeyStore
import java.security.PrivateKey
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import java.util.Enumeration
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.JvmOverloads

/**
 * The constructor is private, so the only instance comes from getInstance. That instance stays
 * until destroy clears INSTANCE.
 */
class WalletPay private constructor() {

    /**
     * Receives the outcome of a flow. The first argument is usually a business code or source,
     * status is a Status value (SUCCESS, FAIL or PROCESS in this class), and errorMessage is empty
     * on success. evoke replaces the stored callback with a proxy around it.
     */
    interface WalletPayCallback {
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    /**
     * Set through evoke. Within this class it is invoked only from the transport-error handlers of
     * onAppPay and validateAndQueryInfo, next to walletPayCallback.
     */
    interface ServicePayCallback {
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    interface LogCallback {
        fun log(message: String)
    }

    /**
     * 设备支付类型
     */
    var mPayAuthType: String = PayAuthType.FORCE_PAY_PASSWORD

    /**
     * loading 对话框
     */
    var mDialog: LoadingDialog? = null

    /**
     * 全屏loading对话框布局
     */
    var mDialogContentView: View? = null

    /**
     * Remark of the app-pay order, copied from the validateAndQueryInfo response when it is
     * non-empty. showPayDialog uses it as the APP_PAY title and falls back to a fixed label when
     * it is empty.
     */
    var appPayOrderInfo = ""

    /**
     * 是否展示信用卡支付
     */
    var isSupportCredit =false;


    /**
     * 是否仅仅只支持余额支付
     */
    var isOnlySupportBalance = false;

    /**
     * Remark of the online-pay order, copied by validateAndQueryInfo and cleared by initWallet.
     * showPayDialog uses it as the ONLINEPAY title, or a fixed label when it is empty.
     */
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

        /**
         * Assigned by getInstance and set back to null by destroy. The next getInstance after
         * destroy therefore builds a fresh instance with default field values.
         */
        private var INSTANCE: WalletPay? = null

        @JvmStatic
        fun getInstance(): WalletPay {
            // The instance is created lazily on the first call, and every later call returns the
            // same object.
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

    /**
     * Weak reference to the host Activity, set by init and cleared by releaseActivity. Most
     * methods call get() with !!. They throw a NullPointerException once the Activity has been
     * collected or released. Reading the field before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: WeakReference<Activity>
     /**
      * Cashier dialog built by showPayDialog. It is replaced on each showPayDialog call and nulled
      * by dismissAllDialog.
      */
     var mOptionAd: AlertDialog? = null
    /**
     * Card-chooser dialog built by chooseCard. It is dismissed and recreated on every chooseCard
     * call and nulled by dismissAllDialog.
     */
    var mOptionAd1: AlertDialog? = null

    /**
     * Verification dialog built by showCheckPwdDialog. dismissAllDialog closes it together with
     * the two dialogs above.
     */
    var checkPwdDialog: AlertDialog? = null

    var mPosition = 0

    var merchantId: String? = null

    var requestId: String? = null

    var source: String? = null

    /**
     * Timestamp taken by evoke. The timing log lines subtract it from the current time to measure
     * how long each step took since the flow began.
     */
    var start: Long = 0

    var token: String? = null

    var walletId: String? = null

    var sourceName: String? = null

    /**
     * The timing strings are joined in declaration order by getEvokeTime. Each one is assigned
     * when its step completes.
     */
    var validateTokenTimeText: String? = null

    var authSourceTimeText: String? = null

    var walletQueryTimeText: String? = null

    var cardListTimeText: String? = null

    var payDialogTimeText: String? = null

    var mCheckPwdAuthType: String? = null

    /**
     * Id of the card selected for paying or receiving funds. It is empty when the balance is used
     * or no card is usable. Transfer and Withdraw requests send it as read at request time.
     */
    var bindCardId: String? = null

    var phoneNumber: String? = null

    var imageUrl: String? = null

    /**
     * Payment methods in server order. getAllCardList and validateAndQueryInfo replace the
     * reference with the response list when that list is non-empty. showPayDialog relabels the
     * balance entry in place.
     */
    var cardList: ArrayList<Card> = ArrayList()

    /**
     * Either BANK_CARD or BALANCE, chosen by showPayDialog from the first usable card. It is sent
     * as the payment model in Transfer requests.
     */
    var paymentModel: String = TransferPaytype.BANK_CARD



    /**
     * Display text of the selected method. An empty value makes showPayDialog turn the method row
     * into an add-card link and skip attaching the card chooser.
     */
    var payCard: String = ""



    /**
     *下单成功 根据下单返回接口及源头处理ui流程
     * @param businessCode
     * @param switchPayModelList 是否打开对话框后直接展开支付方式选择
     * @param defaultPayAuthType 默认验证方式 PAY_PASSWORD，FORCE_PAY_PASSWORD为密码，FACE_SCAN, FORCE_FACE_SCAN为免密流程

     */
   @JvmOverloads
    fun showPayDialog(
        businessCode: String, switchPayModelList: Boolean = false, defaultPayAuthType: String? = mPayAuthType) {
        // Builds the cashier dialog from shared state. businessCode picks the title and the fee
        // row, mPayAuthType picks the password or face widgets, and the first usable entry of
        // cardList picks the default payment method. The callers getAllCardList and passHandle
        // must have filled cardList, Constants.amount and Constants.balance first.
        LogUtil.i("默认验证方式为$defaultPayAuthType")
        // The previous selection is cleared first, so that a card chosen in an earlier dialog does
        // not carry over. The usable-card scan further down fills these fields again.
        bindCardId = ""
        payCard = ""

        // Any cashier or chooser dialog still open is dismissed before mOptionAd is pointed at the
        // new dialog, so only one cashier is on screen.
        this.mOptionAd?.dismiss()
        this.mOptionAd1?.dismiss()

        val context: Context? = this.mActivity.get()
        // context!! throws when the Activity has already been collected.
        val dialog: AlertDialog = AlertDialog.Builder(context!!).create()
        mOptionAd = dialog
        // While a loading dialog exists, its decor view re-applies one fixed flag value whenever
        // the system UI visibility changes, which undoes changes made from outside. The value
        // depends on whether SDK_INT is at least KITKAT.
        if (mDialog != null && mDialog!!.window != null && mDialog!!.window!!.decorView != null) {
            mDialog!!.window!!.decorView
                .setOnSystemUiVisibilityChangeListener { i ->
                    val uiFlags =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 5122 else 1027
                    mDialog!!.window!!.decorView.setSystemUiVisibility(uiFlags)
                }
        }

        // The dialog is shown before its window content is set. AlertDialog installs its own
        // layout the first time it is shown, and that layout would replace a view set earlier.
        dialog.show()
        // Holds the password digits typed so far. The same list goes to the key-change listener
        // and to the dismiss listener, so both work on one buffer.
        val viewLists: ArrayList<String> = ArrayList()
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
        // Total time from evoke to the cashier appearing, stored for getEvokeTime.
        payDialogTimeText = "SDK调起" + sourceName + "业务到收银台总共用的时间:" + (System.currentTimeMillis() - start)
        LogUtil.d(payDialogTimeText)
        val amount: TextView = window.findViewById(R.id.amount)
        val logo: ImageView = window.findViewById(R.id.iv_card)
        val payCardName: TextView = window.findViewById(R.id.bank_num)
        val czResult: TextView = window.findViewById(R.id.type)
        val payText: TextView = window.findViewById(R.id.payText)
        val tvFee: TextView = window.findViewById(R.id.tv_fee)
        // The fee row is made visible for WITHHOLDING only when feeAmount is above zero. feeAmount
        // is in cents: 150.0 becomes 150.00, then 1.5 after dividing by 100, formatted as 1.50.
        // With a zero fee the row keeps its layout visibility.
        if (businessCode == AuthType.WITHHOLDING) {
            if (BigDecimal(feeAmount).setScale(2).toDouble() > 0) {
                val rlFee = window.findViewById<View>(R.id.rl_fee)
                rlFee.visibility = View.VISIBLE
                val decimalFormat = DecimalFormat("0.00")
                tvFee.text =
                    "¥  " + decimalFormat.format(BigDecimal(feeAmount).setScale(2).toDouble() / 100.0)
            }
        }else{
            // For every other business code the fee row is hidden explicitly.
            val rlFee = window.findViewById<View>(R.id.rl_fee)
            rlFee.visibility = View.GONE
        }
         val closeBtn: ImageButton = window.findViewById(R.id.ibtn_close1)
        //关闭点击事件
        closeBtn.setOnClickListener(PayDialogCancelClickListener(dialog, this,businessCode,switchPayModelList))
        // The close button and the back key receive the same dialog, businessCode and
        // switchPayModelList. Both exits go through matching listener classes.
        dialog.setOnKeyListener(PayDialogKeyListener(dialog, this,businessCode,switchPayModelList))
        // Recharge, withdraw, transfer and red packet force isSupportCredit to false. APP_PAY and
        // ONLINEPAY keep the value set from availBankCardType by the card query. A code not listed
        // keeps the default title and the current flag.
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

        // Withdrawals label the row as the receiving bank card; every other business labels it as
        // the payment method.
        payText.text = if (AuthType.WITHHOLDING == businessCode) "到账银行卡" else "支付方式"

        val mPassword: PasswordEditText =
            window.findViewById<View>(R.id.layout_password_input_password) as PasswordEditText
        val keyboard: KeyboardView =
            window.findViewById<View>(R.id.layout_password_keyboard) as KeyboardView

        val btConfirmPay: Button = window.findViewById<View>(R.id.btn_confirm_pay) as Button
        // Button colours come from the values setColor stored in Constants.
        btConfirmPay.setBackgroundColor(Color.parseColor(Constants.buttonColor))
        btConfirmPay.setTextColor(Color.parseColor(Constants.buttonTextColor))
        //点击密码输入框时交给键盘处理
        mPassword.setOnClickListener(PasswordFocusClickListener(mPassword, keyboard))

        // 	切换支付方式（面容或密码）
        var switchPayType: TextView = window.findViewById(R.id.tv_switch_face)
        // PAY_PASSWORD shows the input and keyboard and hides the confirm button, because its
        // second visibility write wins; the switch then offers face. FACE_SCAN hides the input,
        // makes the keyboard INVISIBLE so it keeps its space, shows confirm and offers password.
        // FORCE_FACE_SCAN does the same without the switch. Any other value is treated as forced
        // password, and mPayAuthType is rewritten to FORCE_PAY_PASSWORD.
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
        // The switch listener gets every widget whose visibility it toggles, plus the dialog and
        // flow arguments.
        switchPayType.setOnClickListener(PayDialogSwitchClickListener(switchPayType,mPassword,keyboard, btConfirmPay,dialog,this,businessCode,switchPayModelList))

        // 调用免密支付接口
        btConfirmPay.setOnClickListener(PayDialogConfirmClickListener(contentView,this,businessCode,switchPayModelList))

        // The key listener appends to viewLists and receives the dialog and flow arguments.
        // Completing the password therefore starts the request from there.
        keyboard.setOnKeyChangeListener(PasswordKeyChangeListener(mPassword,viewLists,keyboard,dialog,this,businessCode,switchPayModelList))

        // On dismiss, the password field and the digit list go to PasswordDismissListener.
        dialog.setOnDismissListener(PasswordDismissListener(mPassword,viewLists))





        // 忘记密码
        val forgetPwd: TextView = window.findViewById(R.id.forget_password)
        // Forgot-password receives the dialog and flow arguments so the cashier can be rebuilt
        // afterwards.
        forgetPwd.setOnClickListener(FindPasswordClickListener(dialog,this, businessCode, switchPayModelList))

        // Constants.amount is a cents string. For example, "12345" becomes 123.45 and is shown
        // with the currency sign as 123.45.
        val decimalFormat = DecimalFormat("0.00")
        amount.text = "¥  " + decimalFormat.format(
                BigDecimal(Constants.amount)
                        .setScale(2).toDouble() / 100)
        // The balance uses the same cents-to-yuan formatting and is embedded in the balance row
        // label below.
        val balanceFormat = "¥" + decimalFormat.format(
                BigDecimal(Constants.balance)
                        .setScale(2).toDouble() / 100)

        // The first card with usable set, in list order, becomes the default. If none is usable,
        // usableCard stays null and no method is preselected.
        var usableCard: Card? = null
        for (card1 in cardList) {
            if (card1.usable) {
                usableCard = card1
                break
            }
        }
        // Only the first BALANCE entry is relabelled in place with the current balance. The
        // default row and the chooser list both read this card object.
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
        // In balance-only mode the method row is hidden. The early return further down also keeps
        // the chooser from opening.
        if (isOnlySupportBalance) {
            val choose: View = window.findViewById(R.id.choose)
            choose.visibility = View.GONE
        }

        // A usable BALANCE entry selects balance payment with an empty bindCardId. The payCard
        // text includes the formatted balance.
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
        // With no label the row becomes an add-card link. APP_PAY uses request code 121, which
        // makes toAddCard allow credit cards; every other code uses 100.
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
            // The card logo is loaded from imageUrl when present; otherwise the built-in card icon
            // is shown.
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
            // Balance-only mode stops here. No chooser listener is attached, switchPayModelList is
            // ignored and the keyboard does not get focus.
            return
        }
        // The chooser opens only when a method is already selected. The label is wrapped in a Ref
        // holder so the listener can update that TextView after a new pick.
        if (!TextUtils.isEmpty(payCard)) {
            window.findViewById<View>(R.id.choose).setOnClickListener(CardChooseClickListener(Ref.ObjectRef<TextView>().also { it.element = payCardName },contentView,logo,dialog,this, businessCode, switchPayModelList))
        }

        // performClick runs the listener attached just above, so the chooser opens as if the user
        // had tapped the row.
        if (switchPayModelList){
            window.findViewById<View>(R.id.choose).performClick()
        }
        keyboard.requestFocus()
    }

    @Throws(IOException::class)
    fun autoCer() {
        // Reads the key from the store file when Constants.key is empty. If it is still empty, a
        // certificate is requested from the server; otherwise SUCCESS is reported at once.
        // getPermission reaches this method for the AUTO_CHECK_CER source.
        if (TextUtils.isEmpty(Constants.key)) {
            initFile()
            Constants.key = getPrivateKey(Constants.storePath)
        }
        // An empty key at this point means initFile has already set storePath. autoGenerateCert
        // depends on that path being set.
        if (TextUtils.isEmpty(Constants.key)) {
            autoGenerateCert()
        } else {
            walletPayCallback?.callback(source, Status.SUCCESS, "")
        }
    }

    /**
     * Requests a certificate for the current token. The loading dialog is shown first and hidden
     * in both result handlers.
     */
    fun autoGenerateCert() {
        mActivity.get()?.let { showLoadingDialog(it) }
        RetrofitClient.getInstance().create(
            mActivity.get()?.applicationContext!!,
            WepayApi::class.java
        ).generateCertBySecretKey(RequestBean.AutoGenerateCertBySecretKey(token!!))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Beans.GenerateCertResult> {
                override fun accept(result: Beans.GenerateCertResult) {
                    hideLoadingDialog()
                    if (result.status == Status.SUCCESS) {
                        // The base64 pfx is decoded and written over the store file. The file is
                        // then read back through getPrivateKey, which also confirms the
                        // device-bound password opens it.
                        FileUtils.saveFile(Constants.storePath, Base64.decode(result.pfx))
                        Constants.key = getPrivateKey(Constants.storePath)
                        // A store that cannot be opened after saving is reported as FAIL with a
                        // fixed install-failed message.
                        if (!TextUtils.isEmpty(Constants.key)) {
                            walletPayCallback?.callback(
                                source,
                                Status.SUCCESS,
                                ""
                            )
                        } else {
                            walletPayCallback?.callback(
                                source,
                                Status.FAIL,
                                "证书安装失败"
                            )
                        }
                    } else {
                        // A non-SUCCESS response is reported as FAIL with the server's cause.
                        walletPayCallback?.callback(
                            source,
                            Status.FAIL,
                            result.cause
                        )
                    }
                }
            }, object : ExternalFlowable(mActivity.get()!!) {
                // ExternalFlowable handles the error first. Then loading is hidden and FAIL is
                // reported with the exception message.
                override fun accept(e: Throwable) {
                    super.accept(e)
                    hideLoadingDialog()
                    walletPayCallback?.callback(
                        source,
                        Status.FAIL,
                        e.message
                    )
                }
            })

    }

    /**
     * Verifies the password, or an empty password plus a face photo, through validateForMerchant.
     * The auth type sent is converted from the field mPayAuthType. A response is passed to
     * CheckPwdCallback. On a transport error all dialogs close and FAIL is reported with
     * ExternalFlowable's mMsg.
     */
    fun checkPwd(
        businessCode: String,
        pwd: String,
        activity: Activity,
        authType: String = PayAuthType.PAY_PASSWORD,
        facePhoto: String = ""
    ) {
        val api = RetrofitClient.getInstance().create(
            activity.applicationContext,
            WepayApi::class.java
        )
        showLoadingDialog(activity)
        // Constants.token is used here, which initWallet set from the evoke arguments.
        api.validateForMerchant(
            RequestBean.ValidatePassword(
                Constants.token,
                pwd,
                AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType),
                facePhoto
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CheckPwdCallback<Beans.CheckPwdResult>(
                    this@WalletPay,
                    businessCode,
                    activity
                ), object : ExternalFlowable(activity) {
            override fun accept(e: Throwable) {
                super.accept(e)
                hideLoadingDialog()
                dismissAllDialog()
                walletPayCallback?.callback(businessCode, Status.FAIL, mMsg)
            }
        })
    }

    /**
     * Opens the card chooser as a bottom dialog that is full width and two thirds of the screen
     * high. Its item clicks go to ChooseCardClickListener with the cashier label and logo so the
     * selection can be written back. The add button starts toAddCard in list mode.
     */
    fun chooseCard(
        type: TextView,
        parent: View,
        iv: ImageView,
        optionAd: AlertDialog,
        businessCode: String,
        cPosition: Int = 0
    ) {
        // Only one chooser exists at a time; a previous one is dismissed before the reference is
        // replaced.
        mOptionAd1?.dismiss()
        mOptionAd1 = AlertDialog.Builder(mActivity.get()!!).create()
        mOptionAd1?.let { dialog ->
            dialog.show()
            // The cashier content slides off to the left 300 ms after the chooser appears. The
            // dismiss listener below slides it back.
            parent.postDelayed(object : Runnable {
                override fun run() {
                    moveToLeft(parent)
                }
            }, 300)
            val dialogWindow = dialog.window
            val lp = dialogWindow!!.attributes
            lp.width = type.context.screenWidth // 宽度
            // The height is computed with integer arithmetic: a 1920 px screen gives 1280 px.
            lp.height = type.context.screenHeight * 2 / 3 // 高度
            dialogWindow.setAttributes(lp)
            dialogWindow.setWindowAnimations(R.style.LeftAnimDialogStyle) //添加动画
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setContentView(R.layout.webox_dialog_choose_card)
            dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(di: DialogInterface) {
                    enterCenter(parent)
                }
            })
            dialog.setCanceledOnTouchOutside(true)
            val ll = dialogWindow.findViewById<RecyclerView>(R.id.rl)

            // The adapter and layout manager use the application context rather than the Activity.
            ll.setLayoutManager(LinearLayoutManager(mActivity.get()?.applicationContext))
            val adapter = ChooseCardRlAdapter(
                mActivity.get()?.applicationContext!!,
                cardList
            )
            adapter.itemClickListener = (
                    ChooseCardClickListener(
                        dialog, adapter, this@WalletPay,
                        parent, type, iv,
                        cPosition, businessCode
                    )
                )

            ll.setAdapter(adapter)
            // currentPosition is set after the adapter is attached and marks the entry at
            // cPosition, which is 0 by default.
            adapter.currentPosition = cPosition

            val ibClose = dialogWindow.findViewById<View>(R.id.ibtn_close)
            ibClose.setOnClickListener(DismissClickListener(dialog))
            // The add button uses request code 121 for APP_PAY and 100 otherwise, and passes true
            // so the add-card screen knows it came from the list.
            val b = dialogWindow.findViewById<View>(R.id.add)
            b.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // app payments use their own request code for adding a card
                    toAddCard(
                        businessCode,
                        if (businessCode == AuthType.APP_PAY) 121 else 100,
                        true
                    )
                }
            })
        }
    }


    /**
     * Empties the card list and the selection fields. The next showPayDialog then shows the
     * add-card link until a new list is loaded.
     */
    fun cleanCard() {
        cardList.clear()
        bindCardId = ""
        payCard = ""
        phoneNumber = ""
        payCard = ""
        imageUrl = ""
    }


    /**
     *
     *  功能描述:钱包提现
     */
    @JvmOverloads
    fun deposit(
        businessCode: String, pwd: String,
        mActivity: Activity, payAuthType: String = "PAY_PASSWORD", facePhoto: String = ""
    ) {
        // Recharge request: posts a Withdraw bean with the token, bindCardId, password, converted
        // mPayAuthType and facePhoto to deposit. When the envelope status is SUCCESS, orderStatus
        // decides the reported status. SUCCESS and PROCESS report with an empty message; FAIL,
        // CANCEL and any other value report FAIL.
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

        deposit.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

            .subscribe(object : Consumer<Beans.DepositResult> {
                override fun accept(depositResult: Beans.DepositResult) {
                    hideLoadingDialog()
                    val dialog = Alert2ChooseDialog()
                    // Message precedence: errorMessage beats cause, and cause beats the fixed
                    // default. For example, cause "limit" with an empty errorMessage yields
                    // "limit".
                    var errorMessage: String? = "未知异常"
                    val source: String
                    val status: String

                    // The envelope status decides whether the business order status is reported,
                    // or whether the error code is handled instead.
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
                        // For an order result the business code is the callback source, and every
                        // dialog is closed before the callback fires.
                        source = businessCode
                        dismissAllDialog()
                        walletPayCallback?.callback(
                            source,
                            status,
                            errorMessage
                        )
                    } else {
                        // A wrong-password code (EJ0000302) and a face-mismatch code (EJ0000312)
                        // keep the cashier state and show retry dialogs without calling back. Any
                        // other code closes every dialog and reports FAIL.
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
                // On a transport error loading is hidden, dialogs are closed and FAIL is reported
                // with ExternalFlowable's mMsg.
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
    fun enterCenter(v: View) {
        // Slides the view from one screen width to the left back to translationX 0 over 200 ms at
        // constant speed. This is the reverse of moveToLeft. The alpha holder keeps alpha at 1
        // throughout.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            v, PropertyValuesHolder.ofFloat("translationX", -v.context.screenWidth.toFloat(), 0.0f),
            PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f)
        ).setDuration(200)
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * Shows a two-button dialog with the server's cause. Retry reloads the card list, and that
     * call rebuilds the cashier through showPayDialog. Forgot password opens FindPasswordActivity
     * through toFindPassword, which reloads the cashier 500 ms later.
     */
    fun findPassword(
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

    fun getPermission(mActivity: Activity) {

        // Asks for storage read and write permission. When granted, AUTO_CHECK_CER continues in
        // autoCer and every other source continues in initKey.
        PermissionUtils2.createChecker(mActivity)
            .setHeaders(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
            .setCallback(object : RequestCallback {
                override fun onAction(permissions: MutableList<String>?) {
                    try {
                        // Any exception from the certificate step, such as an IOException from
                        // initFile, is turned into a FAIL callback and a hidden loading dialog.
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

            .setErrorCallback(object : RequestCallback {
                // On denial a toast is shown and loading is hidden. If either permission is still
                // denied, PermissionUtils2.newRequest is executed.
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

    /**
     * Opens the PKCS12 file at filePath with a password derived per device: the MD5 of a fixed
     * prefix plus the Android ID. It takes the first alias and returns that private key
     * base64-encoded.
     */
    fun getPrivateKey(filePath: String): String {
        var privateKey = ""
        try {
            val keyStore = KeyStore.getInstance("PKCS12")
            val pwd1 =
                Md5Util.getMD5("examplepay-wallet_" + SystemUtils.getAndroidId(mActivity.get()?.applicationContext!!))
                    .toCharArray()
            val fis = FileInputStream(filePath)
            fis.use { keyStore.load(it, pwd1) }
            val aliasEnum: Enumeration<String> = keyStore.aliases()
            var keyAlias = ""
            // With no aliases keyAlias stays empty. getKey then returns null, the cast throws, and
            // the catch below returns an empty string.
            if (aliasEnum.hasMoreElements()) keyAlias = aliasEnum.nextElement()
            val pwd = keyStore.getKey(keyAlias, pwd1) as PrivateKey
            privateKey = getKeyString(pwd)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return privateKey
    }

    /**
     * Returns the base64 text of the key's encoded bytes, which is the PKCS#8 form for a private
     * key. The bytes are turned into a String with the platform default charset.
     */
    fun getKeyString(key: Key): String {
        val keyBytes: ByteArray = key.encoded
        val keyStrByte: ByteArray = Base64.encodeBase64(keyBytes)
        return String(keyStrByte);
    }

    /**
     * isLiveDetect:是否活体检测
     */
    fun goAuth(
        token: String,
        code: String,
        businessCode: String,
        isLiveDetect: Boolean,
        isPassword: Boolean
    ) {
        // Opens AuthenticationActivity. code becomes the businessCode extra, meaning the business
        // to resume, and businessCode becomes currentBusinessCode, meaning the step to run now.
        // isPassword tells the screen whether a password already exists.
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

    fun goLiveDetect(
        token: String,
        code: String,
        businessCode: String,
        isPassword: Boolean
    ) {
        // Constants.biopsy set to anything other than 0 (see setBiopsy) selects HtcjActivity
        // instead of FaceActivity.
        var className: Class<*> = FaceActivity::class.java
        // The extras match goAuth, without isLiveDetect.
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

    fun hideLoadingDialog() {
        // Returns when the Activity is gone or destroyed; isDestroyed != false is true for both
        // null and true. The dismiss is therefore attempted only while the Activity is alive.
        if (mActivity == null || mActivity!!.get()?.isDestroyed != false) return
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    @Throws(IOException::class)
    fun initFile() {
        // Builds the certificate path under the app's files directory. initFile must run before
        // getPrivateKey or autoGenerateCert, because both read Constants.storePath.
        val filesDir = mActivity.get()!!.applicationContext.filesDir
        // The directory name is two SHA-256 digests concatenated: one of a fixed tag and one built
        // from the wallet id. deleteCer rebuilds the same name from its walletId argument.
        var baseKeyDir: String =
            filesDir.path + "/" + SHA256Utils.getSHA256StrJava("pay_sdk") +
                    SHA256Utils.getSHA256StrJava("wallet_" + Constants.walletId + "_sdk")
        // The file name is a digest built from Constants.deviceNo, which initWallet sets to the
        // Android ID. deleteCer reads the Android ID directly to find the same file.
        var baseKeyFile: String = SHA256Utils.getSHA256StrJava(
            "examplepay_" + Constants.deviceNo + "sdk"
        )
        val file = File(baseKeyDir, baseKeyFile)
        // A missing file is created empty. getPrivateKey fails on it and returns an empty string
        // until a real store is written.
        if (!file.exists()) {
            val dir = File(baseKeyDir)
            if (!dir.exists()) dir.mkdirs()
            file.createNewFile()
        }
        // The absolute path is shared through Constants.storePath.
        Constants.storePath = file.absolutePath
    }


    fun initKey() {
        // Main certificate step after the permission grant. A key already cached in Constants is
        // reused without reading the file.
        if(TextUtils.isEmpty(Constants.key)){
            initFile()
            Constants.key = getPrivateKey(Constants.storePath)
        }
        // With no certificate, loading is hidden and CertificateActivity opens. It carries source
        // as the business to resume after installing.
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
            // MANUAL_CHECK_CER only needs the certificate, so it reports success immediately.
            // Every other source goes on to the token check.
            if(source == AuthType.MANUAL_CHECK_CER){
                hideLoadingDialog()
                walletPayCallback?.callback(source,Status.SUCCESS,"")
            }else{
                LogUtil.d("调起SDK${sourceName}业务的证书的检查时间:${System.currentTimeMillis() - start}")
                // token!! holds after evoke, because evoke allows an empty token only for
                // MANUAL_CHECK_CER and that source never reaches this line.
                validateAndQueryInfo(token!!, source)
            }

        }
    }


    fun initRetrofitClient() {
        // Writes the shared RetrofitClient settings and a fresh RequestInfoBean. init calls it, so
        // it runs again with each new host Activity.
        RetrofitClient.API_VERSION = "1.0"
        RetrofitClient.APPNAME = "Loan"
        val requestInfoBean = RequestInfoBean()

        requestInfoBean.API_VERSION = "1.0"
        // The version string is substituted for %s to build the accept header.
        requestInfoBean.ACCEPT = String.format("application/vnd.fenretix.-v%s+json", "1.0")
        requestInfoBean.HOLDER_CODE = "CF"
        requestInfoBean.DEBUG = false
        requestInfoBean.DEFUALT_TIMEOUT = 60L
        requestInfoBean.WRITE_TIMEOUT = 60L
        requestInfoBean.READ_TIMEOUT = 60L
        // The base URL is read from Constants at this moment. If setEnvironment ran earlier, its
        // URL is picked up here; if it runs later, it writes BASE_URL into this same bean.
        requestInfoBean.BASE_URL = Constants.baseUrl
        requestInfoBean.FLAVOR = "dev"
        // The device locale's language is sent as the accept language.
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
    fun initWallet(merchantId: String?,
                           walletId: String?,
                           requestId: String?,
                           token: String?){
        // Resets per-session state before a flow. Ids and token go into Constants, deviceNo comes
        // from the Android ID, and balance, amount and masked personal details are cleared. evoke
        // and checkCertificate call it before their first request, so values from the previous
        // flow are not shown.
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
        // The instance fields that the cashier reads are cleared too, so a new flow starts with no
        // fee, no selection and an empty card list.
        this.feeAmount = 0.0
        this.isOnlySupportBalance = false
        this.isSupportCredit = false
        this.bindCardId = ""
        this.payCard = ""
        this.productInfo = ""
        this.cardList.clear()
    }


    /**
     * Animates from the current translationX to minus one screen width over 200 ms, moving the
     * cashier content out while the chooser or the face dialog is on top. enterCenter reverses
     * this.
     */
    fun moveToLeft(v: View) {
        // translate to the left
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            v,
            PropertyValuesHolder.ofFloat("translationX", -v.context.screenWidth.toFloat()),
            PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f)
        ).setDuration(200L)
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * 确认App支付
     */
    @JvmOverloads
    fun onAppPay(businessCode:String,
                          pwd: String,mActivity: Activity,
                          payAuthType : String = PayAuthType.PAY_PASSWORD,
                          facePhoto: String = ""){
        // Confirms an app payment with the bindCardId and paymentModel chosen in the cashier.
        // Responses go to AppPayCallback.
        val wepayApi = RetrofitClient
            .getInstance()
            .create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        wepayApi.onAppPayConfirm(
            RequestBean.Transfer(
            Constants.token, bindCardId, pwd, paymentModel,
            AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType),facePhoto))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AppPayCallback<Beans.AppPayResult>(this,businessCode,mActivity),
                object : ExternalFlowable(mActivity){
                // On a transport error, FAIL goes to both walletPayCallback and
                // mServicePayCallback with ExternalFlowable's mMsg.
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
    fun onlinePay(businessCode: String,
                           pwd: String,mActivity: Activity,
                           payAuthType : String = PayAuthType.PAY_PASSWORD,
                           facePhoto: String = ""){
        // Confirms an online payment with the same Transfer bean as onAppPay. Responses go to
        // OnlinePayResultHandler, and transport errors report FAIL only through walletPayCallback.
        val wepayApi = RetrofitClient
            .getInstance()
            .create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        wepayApi.onlinePayConfirm(
            RequestBean.Transfer(
            Constants.token, bindCardId, pwd, paymentModel,AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType),facePhoto))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                OnlinePayResultHandler<Beans.OlinePayResult>(this,businessCode,mActivity),
                object : ExternalFlowable(mActivity){
                override fun accept(e: Throwable) {
                    super.accept(e)
                    hideLoadingDialog()
                    dismissAllDialog()
                    walletPayCallback?.callback(businessCode,Status.FAIL,mMsg)
                }
            })
    }

    /**
     * Enables face-scan payment with the captured photo. Results go to mSettingFaceCallback
     * instead of walletPayCallback.
     */
    fun openFace(businessCode: String, mActivity: Activity,facePhoto: String = "") {
        val wepayApi = RetrofitClient
            .getInstance()
            .create(mActivity.applicationContext, WepayApi::class.java)
        // A BaseActivity host uses its own loading dialog and any other host uses the shared one.
        // The same choice is repeated when hiding, so the dialog that was shown is the one
        // dismissed.
        if(mActivity is BaseActivity){
            mActivity.showLoadingDialog()
        }else{
            showLoadingDialog(mActivity)
        }
        wepayApi.faceScanConfigOpen(RequestBean.FaceSwitch(facePhoto))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<Beans.FaceSwitchResultInfo> {
                    override fun accept(info: Beans.FaceSwitchResultInfo) {
                        if(mActivity is BaseActivity){
                            mActivity.hideLoadingDialog()
                        }else{
                            hideLoadingDialog()
                        }
                        // Success shows a toast and reports true.
                        if(info.status == Status.SUCCESS){
                            ToastUtil.showToast(mActivity.applicationContext!!,"开启成功")
                            mSettingFaceCallback?.onOpenResult(true)
                        }else{
                            // Code EJ0000410 opens the retry dialog without reporting. Any other
                            // failure reports false.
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
                        if(mActivity is BaseActivity){
                            mActivity.hideLoadingDialog()
                        }else{
                            hideLoadingDialog()
                        }
                        mSettingFaceCallback?.onOpenResult(false)
                    }
                })
    }



    /**
     * 单例单一方法 根据不同的业务编码跳转到不同的界面 需要入参提供个人信息
     * @param walletSafety 个人信息Bean
     * @param payAuthType 支付类型: 1.FACE_SCAN 人脸  2.FORCE_PAY_PASSWORD (默认) 密码  3.FORCE_FACE_SCAN 强制人脸
     */
    fun passHandle(tokenId: String,businessCode:String,isPassword: Boolean = true, nextBusinessCode: String = "", businessUrl: String? = "",openId: String? = "",payAuthType: String = PayAuthType.FORCE_PAY_PASSWORD, walletSafety: Beans.WalletSafety? = null) {

        // The auth type from the server is stored first, because both dialogs read mPayAuthType
        // rather than taking it as a parameter.
        mPayAuthType = payAuthType

        // Routes by business code. Unlisted codes do nothing.
        when (businessCode) {
            // Certificate install runs first, and nextBusinessCode is passed on so that flow can
            // resume afterwards.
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
            // The first password setup carries nextBusinessCode as the business to continue with
            // after the password is set.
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
            // The safety screen receives the flow start time and the walletSafety bean from the
            // token check.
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
            // The six payment codes (recharge, transfer, withdraw, red packet, online pay, app
            // pay) all open the cashier with the code, and showPayDialog builds the title from it.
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
            // Password verification uses the lighter check dialog, which has no amount or card
            // selection.
            AuthType.VALIDATE_PASSWORD -> {
                showCheckPwdDialog(businessCode)
            }
        }
    }


    /**
     * 红包接口
     */
    @JvmOverloads
    fun redEnvelope(businessCode: String,pwd: String,mActivity: Activity,payAuthType: String = PayAuthType.PAY_PASSWORD,facePhoto: String = "")
    {
        // Sends a red packet with the same Transfer bean that transfer uses. Responses go to
        // RedEnvelopeHandler.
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
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RedEnvelopeHandler<Beans.RedEnvelopeResult>(this,businessCode,mActivity), object : ExternalFlowable(
                mActivity
            ) {
                // Transport errors report FAIL with the exception's own message.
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
    fun showCheckPwdDialog(businessCode: String,payAuthType: String? = null)
    {
        // Builds the verification dialog used for VALIDATE_PASSWORD. The layout follows the
        // cashier, without an amount or a card row. The dialog is stored in checkPwdDialog so
        // dismissAllDialog can close it.
        val mActivity = mActivity.get()!!
        checkPwdDialog = AlertDialog.Builder(mActivity).create()
        checkPwdDialog?.run {
            //隐藏底部虚拟机
            mDialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
                // On SDK 19 and above the loading dialog hides navigation with sticky immersive
                // mode; older versions use low-profile mode. The flags are re-applied whenever
                // visibility changes.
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

            // As in showPayDialog, the dialog is shown before the content view is set.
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
            etPwd.setOnClickListener(CheckPwdShowKeyboardClickListener(etPwd,keyboard))

            // 支付类型不同 初始密码框等组件显示状态不同
            val tv_switch_face = window.findViewById<TextView>(R.id.tv_switch_face)
            // The same four cases as the cashier, plus title text and a face or password icon. In
            // PAY_PASSWORD the second write leaves confirm GONE. Unknown values fall back to
            // forced password and rewrite mPayAuthType.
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
                    // The field is rewritten here, so later requests convert FORCE_PAY_PASSWORD as
                    // the auth type.
                    mPayAuthType = PayAuthType.FORCE_PAY_PASSWORD
                }
            }
            // 点击切换密码or人脸且支付类型不是强制使用密码的情况下
            tv_switch_face.setOnClickListener(CheckPwdSwitchClickListener(tvTitle,tv_switch_face,etPwd,keyboard,confirm,faceIc,pwdIc,this@WalletPay,businessCode))


            // 人脸识别按钮点击
            confirm.setOnClickListener(CheckFacePermissionClickListener(inflate,this@WalletPay,businessCode))


            // Digit buffer shared by the key listener and the dismiss listener, as in the cashier.
            var list = arrayListOf<String>()


            //  密码键盘监听
                keyboard.setOnKeyChangeListener(
                    CheckPwdKeyChangeListener(etPwd,list,keyboard, this,this@WalletPay,businessCode)
                )


            // 关闭弹框
                val ibtn_close = window.findViewById<ImageButton>(R.id.ibtn_close1)
                // The close button and the back key both go through listener classes that receive
                // this dialog and the business code.
                ibtn_close.setOnClickListener(CheckPwdCancelClickListener(this,this@WalletPay, businessCode))

            this.setOnKeyListener(CheckPwdKeyListener(this,this@WalletPay, businessCode))
            this.setOnDismissListener(CheckPwdDismissListener(etPwd,list))
        }
    }


    /**         加载动画
     * @param mActivity
     */
    fun showLoadingDialog(mActivity: Activity?) {
        // Does nothing for a null or destroyed Activity.
        if (mActivity == null) return
        if (mActivity.isDestroyed) return
        // One LoadingDialog is created per instance, bound to the first Activity passed here.
        // Later calls reuse it even for another Activity. evoke replaces it at the start of each
        // flow.
        if (null == mDialog) {
            mDialog = LoadingDialog(mActivity)
        }
        // The isShowing check stops repeated calls from showing the dialog twice.
        if (mDialog != null && !mDialog!!.isShowing) mDialog?.show()
    }


    /**          添加银行卡
     * @param businessCode 业务码
     * @param code 请求码
     * @param isPaymentModeList 是否从支付列表进入
     */
    fun toAddCard(
        businessCode: String,
        code: Int,
        isPaymentModeList: Boolean = false
    ) {
        // 是否支持信用卡，请求码121时总是支持
        var isSupportCredit = this.isSupportCredit
        // Request code 121, used for app payments, always allows credit cards. Any other code uses
        // the flag set by showPayDialog or the card query. CheckPwdActivity starts for result with
        // sourceType 1, so the result arrives at the host Activity under this request code.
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
    fun toFindPassword(businessCode: String, isShowPayDialog: Boolean = true) {
        // Opens FindPasswordActivity with credit cards allowed.
        mActivity.get()?.startActivity(
            Intent(
                mActivity.get()?.applicationContext,
                FindPasswordActivity::class.java
            ).putExtra("isSupportCredit", true)
                .putExtra("businessCode", businessCode)
        )
        // When isShowPayDialog is true, the card list is requested 500 ms later without a loading
        // indicator. The cashier is rebuilt behind the new screen.
        if (isShowPayDialog) {
            // Handler() binds to the calling thread's Looper, so this method must run on a thread
            // that has one, such as the main thread.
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
    fun transfer(
        businessCode: String,
        pwd: String,
        mActivity: Activity,
        payAuthType: String = PayAuthType.PAY_PASSWORD,
        facePhoto: String = ""
    ) {
        // Transfer request with the token, selected card, password, payment model and converted
        // mPayAuthType. Responses go to WalletPayTransferClosure.
        val retrofit =
            RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        // The request sends bindCardId and paymentModel as they are at this moment, so any pick
        // made in the chooser is included.
        val transfer = retrofit.transfer(
            RequestBean.Transfer(
                Constants.token, bindCardId, pwd, paymentModel, AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType), facePhoto
            )
        )
        // Transport errors close all dialogs and report FAIL with ExternalFlowable's mMsg.
        transfer.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

            .subscribe(WalletPayTransferClosure(this, businessCode, mActivity), object :
                ExternalFlowable(
                    mActivity
                ) {
                override fun accept(e: Throwable) {
                    super.accept(e)
                    hideLoadingDialog()
                    dismissAllDialog()
                    walletPayCallback?.callback(businessCode, Status.FAIL, mMsg)
                }
            })
    }

    /**         提现
     * @param businessCode 业务码
     * @param pwd 密码
     */
    @JvmOverloads
    fun withdraw(
        businessCode: String,
        pwd: String,
        mActivity: Activity,
        payAuthType: String = PayAuthType.PAY_PASSWORD,
        facePhoto: String = ""
    ) {
        // Withdraw request, with the same fields as deposit. The response is handled inline below.
        val retrofit =
            RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
        showLoadingDialog(mActivity)
        val withdrawResult =
            retrofit.withdraw(
                RequestBean.Withdraw(
                    Constants.token, bindCardId, pwd, AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType), facePhoto
                )
            )
        withdrawResult.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<Beans.WithdrawResult> {
                // Loading is hidden before any branch, so every outcome, including the retry
                // dialogs, starts with it gone.
                override fun accept(withdrawResult: Beans.WithdrawResult) {
                    hideLoadingDialog()
                    val alert2ChooseDialog = Alert2ChooseDialog()
                    if (withdrawResult.status == Status.SUCCESS) {
                        // An empty withholdingStatus is treated as FAIL. A SUCCESS envelope
                        // without a status is therefore reported as a failure.
                        val findPasswordCode =
                            if (TextUtils.isEmpty(withdrawResult.withholdingStatus)) DepositStatus.FAIL else withdrawResult.withholdingStatus
                        // Message precedence matches deposit: errorMessage beats cause, and cause
                        // beats the fixed default. For example, an empty cause with errorMessage
                        // "closed" gives "closed".
                        var message: String? = "未知异常"
                        var iStatus = Status.SUCCESS

                        when {
                            findPasswordCode == DepositStatus.FAIL -> {
                                iStatus = Status.FAIL   // 返回提现失败
                                message =
                                    if (!TextUtils.isEmpty(withdrawResult.cause)) {
                                        withdrawResult.cause
                                    } else {
                                        message
                                    }
                                message =
                                    if (TextUtils.isEmpty(withdrawResult.errorMessage)) message else withdrawResult.errorMessage
                            }
                            findPasswordCode == DepositStatus.PROCESS -> {
                                iStatus = Status.PROCESS
                                message = ""
                            }
                            findPasswordCode == DepositStatus.CANCEL -> {
                                iStatus = Status.FAIL
                                message =
                                    if (!TextUtils.isEmpty(withdrawResult.cause)) {
                                        withdrawResult.cause
                                    } else {
                                        message
                                    }
                                message =
                                    if (TextUtils.isEmpty(withdrawResult.errorMessage)) message else withdrawResult.errorMessage
                            }
                            findPasswordCode == DepositStatus.SUCCESS -> {
                                iStatus = Status.SUCCESS
                                message = ""
                            }
                            else -> {
                                iStatus = Status.FAIL
                                message =
                                    if (!TextUtils.isEmpty(withdrawResult.cause)) {
                                        withdrawResult.cause
                                    } else {
                                        message
                                    }
                                message =
                                    if (!TextUtils.isEmpty(withdrawResult.errorMessage)) withdrawResult.errorMessage else message
                            }
                        }
                        // Dialogs close before the callback, so the host does not see the cashier
                        // still open when handling the result.
                        dismissAllDialog()
                        walletPayCallback?.callback(businessCode, iStatus, message)
                    } else if (ErrorCode.EJ0000302 == withdrawResult.code) {
                        // Wrong password and face mismatch show retry dialogs without calling
                        // back, as in deposit.
                        findPassword(
                            alert2ChooseDialog,
                            mActivity,
                            withdrawResult.cause,
                            businessCode
                        )

                    } else if (ErrorCode.EJ0000312 == withdrawResult.code) {
                        showFaceResultDialog(
                            mActivity, businessCode, "抱歉，没有认出你来",
                            withdrawResult.cause
                        )
                    } else {
                        // Any other error code reports FAIL using the same message precedence.
                        var message: String? = "未知异常"
                        val iStatus = Status.FAIL
                        message = if (!TextUtils.isEmpty(withdrawResult.cause)) {
                            withdrawResult.cause
                        } else {
                            message
                        }
                        message = if (!TextUtils.isEmpty(withdrawResult.errorMessage)) {
                            withdrawResult.errorMessage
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
                // Transport errors report FAIL with the exception's message.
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
        // Manual certificate check. The session is reset first so that Constants holds the given
        // ids and token.
        initWallet(merchantId, walletId, requestId, token)
        // 本地证书检查
        if (TextUtils.isEmpty(Constants.key)) {
            // initFile builds the path from the wallet id just stored, so the file found belongs
            // to this wallet.
            initFile()
            Constants.key =
                getPrivateKey(Constants.storePath)
        }
        // With no usable store, CertificateActivity opens with VERIFY_CERT as both the current and
        // the follow-up business.
        if (TextUtils.isEmpty(Constants.key)) {
            // Loading is hidden before leaving for the certificate screen.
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


    /**
     * @param content 提示内容
     */
    @JvmOverloads
    fun showFaceResultDialog(
        activity: Activity?,
        businessCode: String,
        content: String?,
        extraMsg: String? = null
    ) {
        // Non-cancelable dialog for face failures. activity!! throws when no Activity is passed.
        val dialog = AlertDialog.Builder(activity!!).create()
        dialog.show()
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.BottomAnimDialogStyle)
        window.setGravity(Gravity.CENTER)
        window.setContentView(View.inflate(activity, R.layout.webox_dialog_face_result, null))
        dialog.setCanceledOnTouchOutside(false)
        // Touch-outside and back are both disabled, so only the two buttons close it.
        dialog.setCancelable(false)
        val dialogFaceResultCancel = window.findViewById<TextView>(R.id.dialog_face_result_cancel)
        val dialogFaceResultRetry = window.findViewById<TextView>(R.id.dialog_face_result_retry)
        val dialogFaceResultMsg = window.findViewById<TextView>(R.id.dialog_face_result_msg)
        val dialogFaceResultMsg2 = window.findViewById<TextView>(R.id.dialog_face_result_msg2)
        dialogFaceResultMsg.text = content
        // A null extraMsg leaves the second line with its layout text.
        if (null != extraMsg) {
            dialogFaceResultMsg2.text = extraMsg
        }
        // Retry asks for camera permission again and restarts capture. It passes
        // mDialogContentView so the same cashier view slides out again.
        dialogFaceResultRetry.setOnClickListener { //重试
            dialog.dismiss()
            getFacePermission(activity, businessCode, mDialogContentView)
        }
        // Cancel slides the cashier view back in, if one was recorded by startFaceDialog.
        dialogFaceResultCancel.setOnClickListener { //取消
            dialog.dismiss()
            mDialogContentView?.let { enterCenter(it) }
        }
    }

    /**
     * Storage check that reports back through result: true on grant and false on denial.
     */
    fun checkStoragePermission(mActivity: Activity, result: (Boolean) -> Any) {
        PermissionUtils2.createChecker(mActivity)
            .setHeaders(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
            .setCallback(object : RequestCallback {
                // An exception thrown inside result(true) becomes a FAIL callback with source.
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
            .setErrorCallback(object : RequestCallback {
                override fun onAction(list: MutableList<String>?) {
                    // result(false) runs before the toast and before the loading dialog is hidden.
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

    fun closeFace(mActivity: Activity) {
        // Disables face-scan payment, with the same loading-dialog choice as openFace.
        val api = RetrofitClient.getInstance()
            .create(mActivity.applicationContext, WepayApi::class.java)
        if (mActivity is BaseActivity) {
            mActivity.showLoadingDialog()
        } else {
            showLoadingDialog(mActivity)
        }
        // RxTransformers.applySchedulers is applied before the explicit main-thread observeOn.
        api.faceScanConfigClose(RequestBean.IsEncryption())
            .compose(RxTransformers.applySchedulers())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Beans.FaceSwitchResultInfo> {
                override fun accept(info: Beans.FaceSwitchResultInfo) {
                    if (mActivity is BaseActivity) {
                        mActivity.hideLoadingDialog()
                    } else {
                        hideLoadingDialog()
                    }
                    // Success is compared with the literal SUCCESS. A success shows a toast and
                    // reports true; anything else, including errors, reports false.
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
                    if (mActivity is BaseActivity) {
                        mActivity.hideLoadingDialog()
                    } else {
                        hideLoadingDialog()
                    }
                    mSettingFaceCallback?.onCloseResult(false)
                }
            })
    }

    /**
     * Deletes the certificate for a wallet on this device and clears the cached keys on success.
     */
    fun deleteCer(context: Context, merchantId: String, walletId: String): Boolean {
        val pathToFile = context.filesDir.path +
                "/" + SHA256Utils.getSHA256StrJava("pay_sdk") +
                SHA256Utils.getSHA256StrJava("wallet_" + walletId + "_sdk")
        // if the directory does not exist, create it
        val directory = File(pathToFile)
        // mkdirs runs first, so the directory exists even when nothing was ever stored.
        directory.mkdirs()
        val mFileDir = directory.absolutePath
        val mFileName = SHA256Utils.getSHA256StrJava("examplepay_" + SystemUtils.getAndroidId(
            context
        ) + "sdk")
        // The file name is built from the Android ID, matching what initFile uses once initWallet
        // has set deviceNo.
        val f = File(mFileDir, mFileName)
        f.delete()
        // Returns false only if the file still exists after delete. A file that was already
        // missing counts as deleted and still clears the keys.
        if(!f.exists()){
             Constants.key=""
           Constants.publicKey=""
          return true
         }else{
            return false
          }
    }

    /**
     * Tears down the singleton and the cached key material.
     */
    fun destroy() {
        try {
            // Both branches clear INSTANCE and both keys. The loading dialog is dismissed only
            // when the Activity is alive and the dialog is showing. Any exception is logged rather
            // than thrown.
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

    /**
     * Dismisses only the dialogs that are showing. The loading dialog is not touched.
     */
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
        // All three references and mDialogContentView are dropped, so a later dismiss or slide
        // does not act on views from a closed cashier.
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
        // source must map to an AuthTypeName entry with a non-empty code. That code becomes
        // sourceName, which is used in the timing logs. Any invalid parameter throws
        // ExceptionInInitializerError with a message.
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(AuthTypeName.valueOf(source).code)){
            sourceName = AuthTypeName.valueOf(source).code
        }else{
            throw ExceptionInInitializerError("钱包初始化失败,检查你设置的参数是否正确")
        }
        // walletPayCallback must be assigned before evoke, because it is wrapped at the end of
        // this method.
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
        // An empty token is accepted only for MANUAL_CHECK_CER, which never reaches the token
        // check.
        if (token.isNullOrEmpty() && source != AuthType.MANUAL_CHECK_CER){
            throw  ExceptionInInitializerError("钱包初始化失败,token不能为空")
        }

        if (ConfigConstants.isDebug == true) {
            // In debug mode the parameters are logged with the token masked.
            DebugLogUtils.i("merchantId=$merchantId walletId=$walletId token=*** source=$source")
        }

        // The service callback is replaced on every call; passing null clears it.
        mServicePayCallback = servicePayCallback
        mCheckPwdAuthType = checkPwdAuthType
        start = System.currentTimeMillis()
        LogUtil.d("调起SDK${sourceName}业务的开始时间:"+start)
        // A new LoadingDialog is bound to the current Activity each flow, so showLoadingDialog
        // does not reuse one tied to an older Activity.
        mDialog = LoadingDialog(mActivity.get())
        this.merchantId = merchantId
        this.walletId = walletId
        this.token = token
        this.source = source
        this.requestId = requestId
        // Loading shows first and initWallet resets the session. Then the permission check's grant
        // callback continues with the certificate step and the token check.
        showLoadingDialog(mActivity.get()!!)
        initWallet(merchantId,walletId,requestId,token)
        getPermission(mActivity.get()!!)
        LogUtil.d("调起SDK${sourceName}业务的证书的检查时间:${System.currentTimeMillis() - start}")

        // walletPayCallback is replaced with a dynamic proxy over the interfaces of the callback's
        // class, delegating to CallBackInvocationHandler with the previous callback. A later evoke
        // wraps the current proxy again.
        walletPayCallback = Proxy.newProxyInstance(
            WalletPay::class.java.classLoader,
            walletPayCallback?.javaClass?.interfaces,
            CallBackInvocationHandler(
                mActivity?.get()?.applicationContext,
                walletPayCallback
            )
        ) as WalletPayCallback
    }

    /**
     * Closes the dialogs, deletes the certificate and reopens the install screen, so the flow can
     * resume with source.
     */
    fun expiredAutomaticDeletionCer(){
        dismissAllDialog()
        // Returns without deleting when the Activity, merchantId or walletId is missing.
        if(mActivity.get() == null || TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(walletId)){
            return
        }
        println("删除证书")
        // The install screen opens only if deleteCer reports the file gone.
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


    @JvmOverloads
    fun getAllCardListByRequestId(
        requestId: String,
        isOnlyEnterpriseCard: Boolean = false,
        isNeedEnterpriseDiscount: Boolean = false
    ) {


        // Sends no request. On the UI thread it reports FAIL with an empty message, under one of
        // two list codes from Constants chosen by ConfigConstants.isSupportOpenPicContraceError.
        mActivity?.get()!!.runOnUiThread(Runnable {
            if (!ConfigConstants.isSupportOpenPicContraceError){
                walletPayCallback?.callback(Constants.justShowList, Status.FAIL, "")
            }else{
                walletPayCallback?.callback(Constants.choseShowList, Status.FAIL, "")
            }

        })
    }


    @JvmOverloads
    fun getAllCardList(businessCode: String,isShowLoading:Boolean = true,switchPayModelList:Boolean = false){
        // Refreshes the payment methods and then rebuilds the cashier. isShowLoading false is used
        // after returning from the find-password screen.
        if (isShowLoading){
            mActivity.get()?.let { showLoadingDialog(it) }
        }
        // The auth type sent is converted from mPayAuthType, like the payment requests.
        val manager = RetrofitClient.getInstance().create(mActivity.get()!!.applicationContext, WepayApi::class.java)
        // The local start measures only this request; the field start is left unchanged.
        val start = System.currentTimeMillis()
        val flowable = manager.queryPaymentModelList(
            RequestBean.AllCardList(
                Constants.token,
                AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType)
            )
        ).subscribeOn(Schedulers.io())
        if (flowable != null) {
            flowable.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Consumer<Beans.BindList> {
                    override fun accept(bean: Beans.BindList) {
                        hideLoadingDialog()
                        cardListTimeText =   sourceName + "业务的查询银行卡列表的网络请求时间:"  + (System.currentTimeMillis()-start)
                        LogUtil.d(cardListTimeText )
                        // Success requires both queryStatus and status to be SUCCESS.
                        if ("SUCCESS" == bean.queryStatus && "SUCCESS" == bean.status) {
                            // The current list is cleared, then replaced only when the response
                            // has cards. An empty response leaves the cleared list, and the
                            // cashier shows add-card.
                            cardList.clear()
                                if (bean.bindCards != null && bean.bindCards.size > 0) {
                                    cardList = bean.bindCards
                                }
                            if (!TextUtils.isEmpty(bean.balance)) {
                                Constants.balance = bean.balance
                            }
                            // Credit cards are allowed only when availBankCardType is ALL.
                            // showPayDialog then forces the flag off for its non-payment codes.
                            isSupportCredit = "ALL" == bean.availBankCardType

                            mPosition = 0
                            showPayDialog(businessCode,switchPayModelList)

                        } else {
                            // Other responses show a one-button message with the cause or a fixed
                            // default, and the cashier is not reopened.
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
                    // Transport errors only hide loading after ExternalFlowable's handling. No
                    // callback is made.
                    override fun accept(e: Throwable) {
                        super.accept(e)
                        hideLoadingDialog()
                    }
                })
        }
    }

    /**
     * Five timing lines in flow order. A step that never ran prints as null through the string
     * template.
     */
    fun getEvokeTime(): String {
        return "${validateTokenTimeText}\n${authSourceTimeText}\n${walletQueryTimeText}\n${cardListTimeText}\n${payDialogTimeText}"
    }

    fun getFacePermission(mActivity: Activity,businessCode: String,parent: View?=null){

        // Requests storage write and camera permission. When both are granted, face capture starts
        // with parent as the view to slide out.
        PermissionUtils2.createChecker(mActivity)
                .setHeaders(
                    arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA))//要请求的权限
                .setCallback(object : RequestCallback {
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
                .setErrorCallback(object : RequestCallback {
                    // On denial a toast is shown and loading is hidden. newRequest is executed
                    // when either permission is still denied.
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
        // Storage check that leads to checkCertificate. The requestId passed there is empty, and
        // the token defaults to empty.
        PermissionUtils2.createChecker(mActivity)
                .setHeaders(
                    arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE))//要请求的权限
                .setCallback(object : RequestCallback {
                    override fun onAction(permissions: MutableList<String>?) {
                        //所有权限授权成功时回调
                        try {
                            checkCertificate(merchantId,walletId,"",token)
                        } catch (e: Exception) {
                            walletPayCallback?.callback(source, Status.FAIL,"Permission Fail:${e?.message}")
                            DebugLogUtils.e("Permission", e?.message.toString())
                            hideLoadingDialog()
                        }
                    }
                })
                .setErrorCallback(object : RequestCallback {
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



    fun getSdkVersion(): String {
        return "1.1.0"
    }

    /**
     * Must run before any other method: it sets the weak Activity reference and rebuilds the
     * RetrofitClient settings. Calling it again with a new Activity swaps the reference, but the
     * existing LoadingDialog remains until evoke replaces it.
     */
    fun init(activity: Activity) {
        mActivity = WeakReference(activity)
        initRetrofitClient()

    }




    fun releaseActivity() {
        try {
            // The loading dialog is dismissed only while its Activity is alive.
            if ((mActivity.get() != null && !mActivity.get()!!.isDestroyed)) {
                if (mDialog != null && mDialog!!.isShowing) {
                    mDialog!!.dismiss()
                }
            }
            // After clear, get() returns null, so every method using get()!! throws until init is
            // called again.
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
        // Chooses the gateway and agreement page URLs by name. Any value other than qa, uat or
        // dev, including pro, selects the production set.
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
        // A JVM system property, when set, overrides only the gateway URL chosen above.
        System.getProperty("wepay.gateway.url")?.let { Constants.baseUrl = it }
        // The final URL is pushed into the RequestInfoBean installed by initRetrofitClient, so
        // requests that follow use it.
        RetrofitClient.requestInfoBean.BASE_URL = Constants.baseUrl

    }

    /**
     * 是否开启打印测试日志  true  打印日志
     */
    fun setDebug(isDebug: Boolean){
        // ConfigConstants.isDebug gates the parameter log in evoke.
        ConfigConstants.isDebug = isDebug
    }

    /**
     * 是否开启随机密码键盘，默认关闭
     */
    fun setIsRandomKeyboard(isRandomKeyboard: Boolean = false) {
        // Stored in Constants for the keyboard views to read.
        Constants.isRandomKeyboard = isRandomKeyboard
    }

    /**
     * 设置仅支持余额支付
     * @param isOnlySupportBalance 是否开启，默认关闭
     * @param sourceList 外部商户的source
     */
    fun setOnlySupportBalance(isOnlySupportBalance: Boolean = false,sourceList:ArrayList<String>) {
        // Stored in Constants. The instance field isOnlySupportBalance that showPayDialog reads is
        // set separately, by validateAndQueryInfo.
        Constants.isOnlySupportBalance = isOnlySupportBalance
        Constants.sourceList = sourceList

    }

    /**
     * 设置是否强制活体检测
     * @param biopsy  0 不做 1 强制
     */
    fun setBiopsy(biopsy: Int) {
        // 0 keeps FaceActivity for live detection; any other value makes goLiveDetect use
        // HtcjActivity.
        Constants.biopsy = biopsy
    }






    @JvmOverloads
    fun startFaceDialog(activity: Activity, businessCode: String, parent: View? = null) {
        // Starts face capture and routes its result to the matching request.
        try {
            // The cashier view is recorded so the retry and cancel paths, and the fallback branch
            // below, can slide it back.
            mDialogContentView = parent
            activity.startActivity(Intent(activity, SilentLivenessDialog::class.java))
            // The callback is a static field on SilentLivenessDialog. Each call overwrites the
            // previous one, and the newest business code and Activity win.
            SilentLivenessDialog.FaceActivityCallBack.mFaceCallBack = object : FaceCallBack {
                override fun callback(flag: String?, errorMessage: String?, imagePath: String?) {
                    // On success the image file is base64-encoded. The matching request is then
                    // sent with an empty password and the photo.
                    if (flag == FaceCallBackFlag.SUCCESS) {
                        val photo: String? = ImageUtil.imageToBase64(imagePath)
                        // A null image shows the failure dialog with a fixed message instead of
                        // sending anything.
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
                        // FAIL and INIT_FAIL show the library's error message in the retry dialog.
                        showFaceResultDialog(activity, businessCode, errorMessage!!)
                    } else {
                        // Any other flag sends nothing and only slides the cashier back in.
                        mDialogContentView?.let { enterCenter(it) }
                    }
                }
            }
            // The cashier view slides out 50 ms after capture starts.
            parent?.postDelayed(Runnable { moveToLeft(parent) }, 50)
        } catch (e: Exception) {
            // An exception while starting is reported as FAIL with source, and loading is hidden.
            if (walletPayCallback != null) walletPayCallback!!.callback(source, Status.FAIL, "Permission Fail:" + e.message)
            DebugLogUtils.e("Permission", e.message.toString())
            hideLoadingDialog()
        }
    }

    /**
     * Validates the token and loads the session in one call. The response fills amount, order
     * remarks, personal details and balance, then decides between auth screens and passHandle.
     */
    fun validateAndQueryInfo(token: String, source: String?, nextBusinessCode: String = "") {
        val retrofitClient = RetrofitClient.getInstance()
        val observable = retrofitClient.create(mActivity.get()?.applicationContext!!, WepayApi::class.java)
                .validateAndQueryInfo(RequestBean.ValidateToken(token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        showLoadingDialog(mActivity.get()!!)
        // Used only for the token request's timing line.
        val validateTokenStart = System.currentTimeMillis()
        val observer = object : Consumer<Beans.ValidateAndQueryInfoResult> {
            override fun accept(result: Beans.ValidateAndQueryInfoResult) {
                hideLoadingDialog()
                validateTokenTimeText = sourceName + "业务的验证token网络请求时间:" + (System.currentTimeMillis() - validateTokenStart)
                LogUtil.d(validateTokenTimeText)
                // The amount is stored as the cents string that showPayDialog divides by 100.
                Constants.amount = result.amount
                if (result.onlinePayOrder != null && !TextUtils.isEmpty(result.onlinePayOrder.remark)) {
                    productInfo = result.onlinePayOrder.remark
                }
                if (result.appPayOrder != null && !TextUtils.isEmpty(result.appPayOrder.remark)) {
                    appPayOrderInfo = result.appPayOrder.remark
                }
                val hasPassword = result.hasPassword

                // code is the business to resume, and bcode is the step to run now. For example,
                // RECHARGE with no password gives bcode FIRSTSET_PASSWORD and code RECHARGE.
                // passHandle then opens SetPwdActivity with RECHARGE as the next business.
                var code = source!!
                if ("BALANCE" == result.paymentModel)
                    isOnlySupportBalance = true
                //未设置密码时先走首次设置密码流程
                var bcode = source!!
                if (!hasPassword)
                    bcode = AuthType.FIRSTSET_PASSWORD
                // A non-empty nextBusinessCode replaces source as the business to resume.
                if (!TextUtils.isEmpty(nextBusinessCode))
                    code = nextBusinessCode

                if (result.wallet != null) {
                    Constants.REALNAME = result.wallet.nameDesc
                    Constants.idCardNoDesc = result.wallet.idCardNoDesc
                    Constants.mobileDesc = result.wallet.mobileDesc
                    // An empty wallet balance is stored as 0.00, so the cashier's formatter always
                    // receives a number.
                    Constants.balance = if (TextUtils.isEmpty(result.wallet.balance)) "0.00" else result.wallet.balance
                }

                // Non-empty authItems take the first branch, which does not load cards, fee or
                // credit support.
                if (result.authItems != null && result.authItems!!.size != 0) {
                    val items = HashMap<String?, String?>()
                    for (item in result.authItems!!) {
                        items[item] = item
                    }
                    // AUTH_USER takes precedence: it opens identity auth, with live detection
                    // requested when AUTH_PERSON is also present.
                    if (items.containsKey("AUTH_USER")) {
                        val isLiveDetect = items.containsKey("AUTH_PERSON")
                        goAuth(token, code, bcode, isLiveDetect, hasPassword)
                        return
                    }
                    // AUTH_PERSON alone goes straight to live detection.
                    if (items.containsKey("AUTH_PERSON")) {
                        goLiveDetect(token, code, bcode, hasPassword)
                        return
                    }
                    // If neither item is present, routing continues with the server's auth type
                    // and safety bean.
                    passHandle(token, bcode!!, hasPassword, code!!, payAuthType = result.payAuthType, walletSafety = result.walletSafety)
                } else {
                    // Cards are replaced only when the response has some; otherwise the list from
                    // initWallet stays empty.
                    if (result.bindCards != null && result.bindCards!!.size > 0) {
                        cardList = result.bindCards
                    }
                    // The withholding fee is stored as a double in cents, for showPayDialog's fee
                    // row.
                    if (result.withholdingOrder != null && result.withholdingOrder.feeAmount != null) {
                        feeAmount = BigDecimal(result.withholdingOrder.feeAmount).toDouble()
                    }
                    // Credit cards are allowed only when availBankCardType is ALL.
                    isSupportCredit = "ALL" == result.availBankCardType
                    passHandle(token, bcode, hasPassword, code, payAuthType = result.payAuthType, walletSafety = result.walletSafety)
                }
            }
        }
        // On a transport error loading is hidden, and FAIL goes to both callbacks with the
        // exception message.
        observable.subscribe(observer, object : ExternalFlowable(mActivity.get()!!) {
            override fun accept(e: Throwable) {
                hideLoadingDialog()
                walletPayCallback?.callback(source, Status.FAIL, e.message)
                mServicePayCallback?.callback(source, Status.FAIL, e.message)
            }
        })
    }

}
