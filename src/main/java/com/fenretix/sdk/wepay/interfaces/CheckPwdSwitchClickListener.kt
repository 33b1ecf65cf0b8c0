/*
 * Switches the payment screen between password entry and face scan on each click, using
 * pay.mPayAuthType as the shared record of the current mode. In password mode it hides the
 * password field and keyboard, shows the confirm button and face icon, then sets the type to face
 * scan. Face-scan mode does the exact reverse. Any other auth type leaves the views and the type
 * untouched.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText

class CheckPwdSwitchClickListener(
    private val checkTitle: TextView,
    private val switchFace: TextView,
    private val password: PasswordEditText,
    private val keyboard: KeyboardView,
    private val btnConfirmPay: Button,
    private val faceIc: View,
    private val pwdIc: View,
    private val pay: WalletPay,
    private val businessCode: String
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        if (PayAuthType.PAY_PASSWORD == pay.mPayAuthType) {
            checkTitle.text = pay.mActivity.get()!!.getString(R.string.face)
            switchFace.text = pay.mActivity.get()!!.getString(R.string.use_pwd)
            password.visibility = View.GONE
            // The keyboard goes INVISIBLE rather than GONE, so it keeps its layout space while the
            // confirm button is shown.
            keyboard.visibility = View.INVISIBLE
            btnConfirmPay.visibility = View.VISIBLE
            faceIc.visibility = View.VISIBLE
            pwdIc.visibility = View.GONE
            pay.mPayAuthType = PayAuthType.FACE_SCAN
        } else if (PayAuthType.FACE_SCAN == pay.mPayAuthType) {
            checkTitle.text = pay.mActivity.get()!!.getString(R.string.pwd)
            switchFace.text = pay.mActivity.get()!!.getString(R.string.use_face)
            password.visibility = View.VISIBLE
            keyboard.visibility = View.VISIBLE
            btnConfirmPay.visibility = View.GONE
            faceIc.visibility = View.GONE
            pwdIc.visibility = View.VISIBLE
            pay.mPayAuthType = PayAuthType.PAY_PASSWORD
        }
    }
}
