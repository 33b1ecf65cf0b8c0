/*
 * Builds a six-key payment password from custom keyboard events and keeps two parallel records:
 * the visible field gets the first character of each decKey, while aList keeps each raw key. Both
 * must stay the same length, because deletion removes from aList by the field's length. At six
 * entries it hides the keyboard, closes the dialog and submits the joined keys to the WalletPay
 * call that matches businessCode.
 */
package com.fenretix.sdk.wepay.interfaces

import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.TransferPaytype
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyChangeListener
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText
import com.fenretix.sdk.wepay.utlis.ToastUtil

class PasswordKeyChangeListener(val password: PasswordEditText, val aList: ArrayList<String>,val keyboard: KeyboardView, val dialog: AlertDialog, val walletPay: WalletPay, val businessCode:String,val switchPayModelList:Boolean) : KeyChangeListener {
    override fun onKeyChange(view: View?, decKey: String?, key: String?) {
        // An empty key means delete, so with six entries already held a delete skips this reset
        // and removes the last entry instead.
        if (password.text!!.length >= 6 || aList.size >= 6) {
            // a full password is reset by any further digit
            if (key!!.isNotEmpty()) {
                aList.clear()
                password.text!!.clear()
                return
            }
        }
        if (key!!.isEmpty()) {
            // Deleting one character from a field of length n leaves length n-1, which is the
            // index of aList's last entry, so both shrink together; a single remaining entry is
            // cleared outright.
            if (password.text!!.isNotEmpty()) {
                if (password.text!!.length > 1) {
                    password.text!!.delete(password.text!!.length - 1, password.text!!.length)
                    aList.removeAt(password.text!!.length)
                } else {
                    password.text!!.clear()
                    aList.clear()
                }
            }
            return
        } else {
            if (password.text!!.length < 6){
                // 支付方式为银行卡，并且没有绑定卡则提示选择绑定卡
                if(TransferPaytype.BANK_CARD==walletPay.paymentModel && TextUtils.isEmpty(walletPay.bindCardId)){
                    ToastUtil.showToast(walletPay.mActivity.get()?.applicationContext!!, "请选择支付方式")
                    return
                }

                // Only the first character of decKey is shown in the field, while the full key
                // goes to aList for submission.
                password.text!!.append(decKey!!.substring(0, 1))
                aList.add(key)
            }

        }
        if (password.text!!.length == 6 && aList.size == 6) {
            keyboard.visibility = View.GONE
            dialog.dismiss()
            // Keys are joined with ';' and the trailing separator is cut off, so six keys k1..k6
            // become "k1;k2;k3;k4;k5;k6".
            val buffer = StringBuffer()
            for (str in aList) {
                buffer.append("$str;")
            }


            val passwordString = buffer.toString().substring(0, buffer.toString().length - 1)

            // A businessCode that matches none of these branches submits nothing, but the entry is
            // still cleared below.
            if(AuthType.TRANSFER==businessCode){
                walletPay.transfer(businessCode,passwordString,walletPay.mActivity.get()!!)
            }else if(AuthType.RECHARGE==businessCode){
                walletPay.deposit(businessCode,passwordString,walletPay.mActivity.get()!!)
            }else if(AuthType.WITHHOLDING==businessCode){
                walletPay.withdraw(businessCode,passwordString,walletPay.mActivity.get()!!)
            }else if(AuthType.REDPACKET==businessCode) {
                walletPay.redEnvelope(businessCode,passwordString,walletPay.mActivity.get()!!)
            }else if(AuthType.ONLINEPAY==businessCode) {
                walletPay.onlinePay(businessCode,passwordString,walletPay.mActivity.get()!!)
            }else if(AuthType.APP_PAY==businessCode) {
                walletPay.onAppPay(businessCode,passwordString,walletPay.mActivity.get()!!)
            }

            password.text!!.clear()
            aList.clear()
        }
    }
}
