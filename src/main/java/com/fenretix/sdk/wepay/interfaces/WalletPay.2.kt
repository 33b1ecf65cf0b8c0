package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ByteEncoder
import app.net.RxSchedulers
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.Card
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.bean.TransferPaytype
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable
import com.fenretix.sdk.wepay.ui.adapter.ChooseCardRlAdapter
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.utlis.AuthTypeConvertUtils
import com.fenretix.sdk.wepay.utlis.FileUtils
import com.fenretix.sdk.wepay.utlis.getScreenHeight
import com.fenretix.sdk.wepay.utlis.getScreenWidth
import io.reactivex.android.schedulers.AndroidSchedulers
import app.net.oh2
import java.io.IOException
import java.lang.ref.WeakReference

// Excerpt: this file holds part 2 of 9 of the WalletPay class. It covers the
// shared state of the wallet flow, certificate generation, password checking
// and the card-choosing dialog. Members declared in other parts that this code uses:
//   private fun enterCenter(v: View)
//   private fun getPrivateKey(filePath: String): String
//   fun hideLoadingDialog()
//   private fun initFile()
//   private fun moveToLeft(v: View)
//   private fun showLoadingDialog(mActivity: Activity)
//   private fun toAddCard(businessCode: String, requestCode: Int, isPaymentModeList: Boolean)
//   fun dismissAllDialog()
class WalletPay private constructor() {
    var walletPayCallback: WalletPayCallback? = null


    /**
     * 支付页面的当前相关信息
     */
    private var isSupportCredit = false //是否支持信用卡
    private var bindCardId: String? = "" //用户默认支付的银行卡ID
    private var phoneNumber: String? = ""

    var payCard: String = ""//用户支付的银行卡
    private var imageUrl: String? = ""//支付银行卡图片


    private lateinit var mActivity: WeakReference<Activity>

    private var mOptionAd1: AlertDialog? = null
    private var cardList = ArrayList<Card>()


    private var productInfo: String? = ""
    private var feeAmount = 0.0
    private var appPayOrderInfo: String? = ""// 外部请求参数

    @Throws(IOException::class)
    private fun autoCer() {
        if (TextUtils.isEmpty(Constants.key)) {
            initFile()
            Constants.key = getPrivateKey(Constants.storePath)
        }
        if (TextUtils.isEmpty(Constants.key)) {
            autoGenerateCert()
        } else {
            walletPayCallback?.callback(source, Status.SUCCESS.name, "")
        }
    }

    private fun autoGenerateCert() {
        mActivity.get()?.let { showLoadingDialog(it) }
        RetrofitClient.getInstance().create(
            mActivity.get()?.applicationContext!!,
            WepayApi::class.java
        ).generateCertBySecretKey(RequestBean.AutoGenerateCertBySecretKey(token!!))
            .o(RxSchedulers.io())
            .e(AndroidSchedulers.mainThread())
            .k(object : oh2<Beans.GenerateCertResult> {
                override fun accept(result: Beans.GenerateCertResult) {
                    hideLoadingDialog()
                    if (result.status == Status.SUCCESS.name) {
                        FileUtils.saveFile(Constants.storePath, ByteEncoder.encode(result.pfx))
                        Constants.key = getPrivateKey(Constants.storePath)
                        if (!TextUtils.isEmpty(Constants.key)) {
                            walletPayCallback?.callback(
                                source,
                                Status.SUCCESS.name,
                                ""
                            )
                        }
                    } else {
                        walletPayCallback?.callback(
                            source,
                            Status.FAIL.name,
                            result.cause
                        )
                    }
                }
            }, object : ExternalFlowable(mActivity.get()!!) {
                override fun accept(e: Throwable) {
                    super.accept(e)
                    hideLoadingDialog()
                    walletPayCallback?.callback(
                        source,
                        Status.FAIL.name,
                        e.message
                    )
                }
            })

    }

    private fun checkPwd(
        businessCode: String,
        pwd: String,
        activity: Activity,
        authType: String = PayAuthType.PAY_PASSWORD.name,
        facePhoto: String = ""
    ) {
        val api = RetrofitClient.getInstance().create(
            activity.applicationContext,
            WepayApi::class.java
        )
        showLoadingDialog(activity)
        api.validateForMerchant(
            RequestBean.ValidatePassword(
                Constants.token,
                pwd,
                AuthTypeConvertUtils.authTypeToNetWork(mPayAuthType),
                facePhoto
            )
        )
            .o(RxSchedulers.io())
            .e(AndroidSchedulers.mainThread())
            .k(
                checkPwdConsumer(
                    this@WalletPay,
                    businessCode,
                    activity
                ), object : ExternalFlowable(activity) {
            override fun accept(e: Throwable) {
                super.accept(e)
                hideLoadingDialog()
                dismissAllDialog()
                walletPayCallback?.callback(businessCode, Status.FAIL.name, mMsg)
            }
        })
    }

    fun chooseCard(
        type: TextView,
        parent: View,
        iv: ImageView,
        optionAd: AlertDialog,
        businessCode: String,
        cPosition: Int = 0
    ) {
        mOptionAd1?.dismiss()
        mOptionAd1 = AlertDialog.Builder(mActivity.get()!!).create()
        mOptionAd1?.let { dialog ->
            dialog.show()
            parent.postDelayed(object : Runnable {
                override fun run() {
                    moveToLeft(parent)
                }
            }, 300)
            val dialogWindow = dialog.window
            val lp = dialogWindow!!.attributes
            lp.width = getScreenWidth(type.context) // 宽度
            lp.height = getScreenHeight(type.context) * 2 / 3 // 高度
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

            ll.setLayoutManager(LinearLayoutManager(mActivity.get()?.applicationContext))
            val adapter = ChooseCardRlAdapter(
                mActivity.get()?.applicationContext!!,
                cardList
            )
            adapter.setItemClickListener(
                    chooseCardItemListener(
                        dialog, adapter, this@WalletPay,
                        parent, type, iv,
                        cPosition, businessCode
                    )
                )

            ll.setAdapter(adapter)
            adapter.setCurrentPosition(cPosition)

            val ibClose = dialogWindow.findViewById<View>(R.id.ibtn_close)
            ibClose.setOnClickListener(chooseCardCloseListener(dialog))
            val b = dialogWindow.findViewById<View>(R.id.add)
            b.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // app payments use their own request code for adding a card
                    toAddCard(
                        businessCode,
                        if (businessCode == AuthType.APP_PAY.name) 121 else 100,
                        true
                    )
                }
            })
        }
    }


    private fun cleanCard() {
        cardList.clear()
        bindCardId = ""
        payCard = ""
        phoneNumber = ""
        payCard = ""
        imageUrl = ""
    }

    private var mServicePayCallback: ServicePayCallback? = null

    fun interface ServicePayCallback {
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    interface WalletPayCallback {
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    companion object {
        private var INSTANCE: WalletPay? = null
        fun getInstance(): WalletPay {
            if (INSTANCE == null) {
                synchronized(WalletPay::class.java) { INSTANCE = WalletPay() }
            }
            return INSTANCE!!
        }
    }

    private var isOnlySupportBalance = false
    private var mDialogContentView: View? = null
    private var mPayAuthType: String? = PayAuthType.FORCE_PAY_PASSWORD.name
    var paymentModel: String = TransferPaytype.BANK_CARD.name

    var source: String? = null
    var token: String? = null
    private var sourceName: String? = ""   // 透传过来
    private var mDialog: LoadingDialog? = null
    private var validateTokenTimeText: String? = ""
    private var authSourceTimeText: String? = ""
    private var walletQueryTimeText: String? = ""
    private var cardListTimeText: String? = ""
    private var payDialogTimeText: String? = ""

    private var mCheckPwdAuthType: String? = ""
}
