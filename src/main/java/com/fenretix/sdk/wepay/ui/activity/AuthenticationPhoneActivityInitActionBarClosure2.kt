/*
 * Checks the card expiry and security code entered on the SMS verification screen, then sends one
 * of two confirm requests. When the intent says a card is being added, the app sends a bind-card
 * confirm request with the SMS code. Otherwise it sends a phone-SMS auth request. Both requests
 * run on the IO scheduler and handle their results on the main thread. On success the user goes to
 * the set-password screen or the result screen, card lists may be refreshed through WalletPay, and
 * auth activities are closed through ActivityManager.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.text.TextUtils
import android.view.View
import org.greenrobot.eventbus.EventBus
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.ActivityManager
import com.fenretix.sdk.wepay.utlis.showToast
import io.reactivex.android.schedulers.AndroidSchedulers

class AuthenticationPhoneActivityInitActionBarClosure2(val owner: AuthenticationPhoneActivity) : View.OnClickListener {

    /**
     * The expiry year, expiry month and security code start empty and stay empty unless the CVV
     * form is shown for an added card. Requests built without that form therefore carry empty
     * strings for these fields.
     */
    override fun onClick(v: View?) {
        var periodOfValidity = ""
        var year = ""
        var month = ""
        var securityCode = ""
        if (owner.isShowCvv && owner.isAdd) {//如果添加信用卡,显示安全码,用户要输入安全码
            if (TextUtils.isEmpty(owner.mPeriodOfValidity)) {
                showToast(owner, "请输入有效期")
                return
            }
            // The expiry is taken as month first, then year, with slashes removed. For example,
            // "12/25" becomes "1225", giving month "12" and year "25". "122025" would give year
            // "2025", because year takes everything after the first two digits.
            periodOfValidity = owner.mPeriodOfValidity.replace("/", "")
            securityCode = owner.mSecurityCode
            // Anything shorter than four digits after the slash is removed, such as "1/2" becoming
            // "12", is rejected before substring runs, so substring(0, 2) cannot go out of range.
            if (periodOfValidity.length < 4) {
                showToast(owner, "有效期格式不正确")
                return
            }
            year = periodOfValidity.substring(2)
            month = periodOfValidity.substring(0, 2)
            if (TextUtils.isEmpty(owner.mSecurityCode)) {
                showToast(owner, "请输入安全码")
                return
            } else if (securityCode.length < 3) {
                showToast(owner, "安全码格式不正确")
                return
            }
        }
        val wepayApi = RetrofitClient.getInstance().create(owner.applicationContext, WepayApi::class.java)

        // The loading dialog is shown and the next button is disabled before either request
        // starts. The success consumers below hide the dialog.
        owner.showLoadingDialog()
        owner.btnNextIsClick(false)
        // The branch is chosen by the intent extra "isAdd". The CVV check above used the owner's
        // isAdd property instead.
        if (owner.intent.getBooleanExtra("isAdd", false)) {
            wepayApi.bindCardConfirm(
                    RequestBean.BindCardConfirm(
                            owner.bindId,
                            owner.msgCode,
                            year,
                            month,
                            securityCode,
                            if (owner.intent.getBooleanExtra("isForgetPassword", false)) "FORGETPASSWORD" else ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Beans.BindCard> { card ->
                        owner.hideLoadingDialog()
                        // Success needs both the request status and the bind status to equal
                        // "SUCCESS". Any other combination falls to the error branch.
                        if ("SUCCESS" == card?.status && "SUCCESS" == card.bindStatus) {
                            var code = owner.intent.getStringExtra("businessCode")
                            if (owner.intent.getBooleanExtra("isForgetPassword", false)) {//修改密码,不弹窗了
                                // The owner's own intent is reused with setClass, so every extra
                                // it already holds is carried to SetPwdActivity. The returned
                                // token and isAdd=true are added on top.
                                owner.startActivity(owner.intent.setClass(owner.applicationContext, SetPwdActivity::class.java).putExtra(Constants.forgetPasswordToken, card.token).putExtra("isAdd", true))
                                // BankCardActivity.onEvent reloads its card list when it receives
                                // this event for its own class with isFinish set to true.
                                EventBus.getDefault().post(ActivityRefreshEvent(BankCardActivity::class.java, true))
                                ActivityManager.getActivityManager().finishAuthActivity()
                                if (!TextUtils.isEmpty(code)) {
                                    // When a business code is present, the card list is fetched
                                    // again. The "cashierDeskBindingCard" extra decides whether
                                    // switchPayModelList is passed.
                                    if (owner.intent.getBooleanExtra("cashierDeskBindingCard", false)) {
                                        WalletPay.getInstance().getAllCardList(code, switchPayModelList = true)
                                    } else {
                                        WalletPay.getInstance().getAllCardList(code)
                                    }
                                }
                                return@Consumer
                            }

                            // The label shows credit card only for CREDIT_CARD. Every other card
                            // type is labelled as a savings card.
                            val cardType = if (card.cardType == CardType.CREDIT_CARD) "信用卡" else "储蓄卡"

                            owner.startActivity(owner.intent.setClass(owner.applicationContext, ResultActivity::class.java).putExtra("bindCardId", card.bindCardId).putExtra("contentText", "你已添加${card.bankName}$cardType"))


                        } else {

                            // In the forget-password flow, error code EJ0000518 is not shown as an
                            // error. It still opens SetPwdActivity with the returned token and
                            // closes the auth and check activities.
                            if (ErrorCode.EJ0000518 == card.code && owner.intent.getBooleanExtra("isForgetPassword", false)) {
                                owner.startActivity(owner.intent.setClass(owner.applicationContext, SetPwdActivity::class.java).putExtra(Constants.forgetPasswordToken,card.token))
                                ActivityManager.getActivityManager().finishAuthAndCheckActivity()
                                return@Consumer
                            }
                            // The dialog shows the server's cause text, or a generic unknown-error
                            // message when the cause is empty.
                            val message = if (!TextUtils.isEmpty(card?.cause)) card?.cause else "未知异常"
                            Alert2ChooseDialog().showMessage(owner, message, "", "确定")
                            return@Consumer
                        }

                        // Only the normal add-card success path reaches this line, after
                        // ResultActivity has been started. The other paths return earlier.
                        ActivityManager.getActivityManager().finishAuthAndCheckActivity()
                    }, FailedFlowable(owner))
        } else {//仅是鉴权,验证短信
            // The phone number is read from the intent extras, which this line expects to be
            // present.
            authBindCardPhoneSms(owner, wepayApi, owner.intent.extras!!.getString("phoneNumber"))
        }
    }

    private fun authBindCardPhoneSms(owner: AuthenticationPhoneActivity, wepayApi: WepayApi, phoneNum: String?) {
        // The purpose sent with this request is always "FORGETPASSWORD", whatever the calling
        // flow.
        wepayApi.authBindCardPhoneSms(
                RequestBean.BindCardPhoneSms(phoneNum, owner.bindId, owner.msgCode, "FORGETPASSWORD"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Beans.AuthUser> { user ->
                    owner.hideLoadingDialog()
                    if ("SUCCESS" == user?.status && "SUCCESS" == user.authStatus) {

                        owner.startActivity(owner.intent.setClass(owner.applicationContext, SetPwdActivity::class.java).putExtra(Constants.forgetPasswordToken, user.token))

                        var businessCode = owner.intent.getStringExtra("businessCode")
                        // The card list is refreshed only when a business code exists and is not
                        // VALIDATE_PASSWORD.
                        if (!TextUtils.isEmpty(businessCode) && AuthType.VALIDATE_PASSWORD != businessCode) {
                            if (owner.intent.getBooleanExtra("cashierDeskBindingCard", false)) {
                                WalletPay.getInstance().getAllCardList(businessCode, switchPayModelList = true)
                            } else {
                                WalletPay.getInstance().getAllCardList(businessCode)
                            }
                        }

                        ActivityManager.getActivityManager().finishAuthActivity()

                    } else {
                        val message = if (!TextUtils.isEmpty(user?.cause)) user?.cause else "未知异常"
                        Alert2ChooseDialog().showMessage(owner, message, "", "确定")
                    }
                }, FailedFlowable(owner))
    }
}
