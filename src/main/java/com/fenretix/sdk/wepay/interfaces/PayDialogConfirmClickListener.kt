/*
 * The payment dialog's confirm button checks the payment method first. For bank-card payment with
 * no bound card chosen, it shows a toast asking the user to pick a payment method and stops.
 * Otherwise it passes the activity, business code and content view to getFacePermission.
 */
package com.fenretix.sdk.wepay.interfaces

import android.text.TextUtils
import android.view.View
import com.fenretix.sdk.wepay.net.bean.TransferPaytype
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.ToastUtil

class PayDialogConfirmClickListener(
    private val contentView: View,
    private val pay: WalletPay,
    private val businessCode: String,
    private val switchPayModelList: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        LogUtil.i("bindCardId=${pay.bindCardId}")
        if (TransferPaytype.BANK_CARD == pay.paymentModel) {
            if (TextUtils.isEmpty(pay.bindCardId)) {
                ToastUtil.showToast(pay.mActivity.get()?.applicationContext!!, "请选择支付方式")
                return
            }
        }
        pay.getFacePermission(pay.mActivity.get()!!, businessCode, contentView)
    }
}
