/*
 * Collects a card number and a reserved phone number, submits them to the bind-card endpoint and
 * routes on the reply. A redirect opens BindCardWebActivity, a pending bind opens phone
 * verification and closes this screen, and any other reply shows the server cause in a dialog.
 * Request and parse errors go to FailedFlowable.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.view.ClearEditTextView
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.SystemUtils
import com.fenretix.sdk.wepay.utlis.showToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 添加银行卡：填写卡号与预留手机号，提交后进入短信验证
 */
class AddBankCardActivity : BaseActivity() {

    override fun setContentView() {
        setContentView(R.layout.webox_activity_add_bank_card)
    }

    override fun fetchData() {
        findViewById<Button>(R.id.webox_btn_add_card_next).setOnClickListener { submit() }
    }

    private fun submit() {
        val cardNumber = findViewById<ClearEditTextView>(R.id.webox_edit_add_card_number).text.toString()
        val phoneNumber = findViewById<ClearEditTextView>(R.id.webox_edit_add_card_phone).text.toString().trim()
        // Spaces are stripped before the check and the phone is trimmed, so fields of only spaces
        // count as empty; for example, "6222 0000" is sent as "62220000".
        if (TextUtils.isEmpty(cardNumber.replace(" ", "")) || TextUtils.isEmpty(phoneNumber)) {
            showToast(this, "请输入银行卡号和预留手机号")
            return
        }
        // The isSupportCredit extra, false by default, becomes the string "true" or "false" for
        // both the request and the next screen.
        val allowCredit = intent.getBooleanExtra("isSupportCredit", false).toString()
        showLoadingDialog()
        // The call runs on the IO scheduler and the reply is handled on the main thread, where
        // dialogs and activity starts belong.
        RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
            .bindCardSubmit(
                RequestBean.BindCardSubmit(
                    phoneNumber,
                    cardNumber.replace(" ", ""),
                    "" + System.currentTimeMillis(),
                    SystemUtils.getAndroidId(applicationContext),
                    allowCredit
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Beans.BindCard> { bindCard ->
                hideLoadingDialog()
                // Redirect is checked first, so it wins even when bindStatus is PROCESS, and this
                // screen stays open.
                if (bindCard.status == "SUCCESS" && "true" == bindCard.needRedirect) {
                    // Intent(intent) copies the incoming extras, such as toolBarTitle, to the next
                    // screen.
                    startActivity(Intent(intent).setClass(applicationContext, BindCardWebActivity::class.java)
                        .putExtra("url", bindCard.bindCardRedirectUrl))
                } else if (bindCard.status == "SUCCESS" && "PROCESS" == bindCard.bindStatus) {
                    // bankName gets the raw typed card number, spaces included.
                    startActivity(Intent(intent).setClass(applicationContext, AuthenticationPhoneActivity::class.java)
                        .putExtra("isAdd", true)
                        .putExtra("bindCardId", bindCard.bindCardId)
                        .putExtra("phoneNumber", phoneNumber)
                        .putExtra("bankName", cardNumber)
                        .putExtra("allowCredit", allowCredit)
                        .putExtra("isShowCvv", CardType.CREDIT_CARD == bindCard.cardType))
                    finish()
                } else {
                    val message = if (TextUtils.isEmpty(bindCard.cause)) "未知异常" else bindCard.cause
                    Alert2ChooseDialog().showMessage(this, message, "", "确定")
                }
            }, FailedFlowable(this))
    }
}
