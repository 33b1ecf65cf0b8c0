/*
 * Handles the confirm tap on the certificate success dialog. It either reports success straight to
 * the wallet callback or continues validation, and in every case it finishes the activity.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.text.TextUtils

import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

/**
 * 用于数字证书安装成功之后点击确认的回调
 */
class AuthenticationActivityGenerateCertClosure1x2(private val outer: AuthenticationActivityGenerateCertClosure,private val walletPay: WalletPay) : Alert2ChooseDialog.OnConfirmClickListener {

    override fun confirm(s: String) {
        val businessCode = outer.activity.intent.getStringExtra("businessCode")
        val currentBusinessCode = outer.activity.intent.getStringExtra("currentBusinessCode")
        // With an empty businessCode nothing is reported and the activity simply finishes.
        if (!TextUtils.isEmpty(businessCode)) {
            if (AuthType.VERIFY_CERT == businessCode || AuthType.MANUAL_CHECK_CER == businessCode) {
                // A direct SUCCESS callback needs both codes to be VERIFY_CERT or
                // MANUAL_CHECK_CER, in any mix. For example, businessCode VERIFY_CERT with a
                // different currentBusinessCode falls through to validateAndQueryInfo.
                if(AuthType.VERIFY_CERT == currentBusinessCode || AuthType.MANUAL_CHECK_CER == currentBusinessCode){
                    // When walletPayCallback is null the callback is skipped, but the activity
                    // still finishes.
                    walletPay.walletPayCallback?.callback(
                        businessCode,
                        Status.SUCCESS,
                        ""
                    )
                    outer.activity.finish()
                    return
                }
            }
            // Unlike the call in AuthenticationActivity.sure, only tokenId and businessCode are
            // passed here.
            walletPay?.validateAndQueryInfo(
                outer.activity.intent.getStringExtra("tokenId"),
                outer.activity.intent.getStringExtra("businessCode")
            )
        }
        outer.activity.finish()
    }
}
