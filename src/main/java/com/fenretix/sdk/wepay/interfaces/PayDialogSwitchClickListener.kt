/*
 * Toggles the payment dialog between password and face-scan authorization, with the current
 * mPayAuthType choosing the branch. Leaving password mode hides the field and keyboard and shows
 * the confirm button; leaving face scan does the reverse. The method then flips mPayAuthType,
 * closes the dialog and calls getAllCardList.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText

class PayDialogSwitchClickListener(
    private val switchFace: TextView,
    private val password: PasswordEditText?,
    private val keyboard: KeyboardView?,
    private val btnConfirmPay: Button,
    private val dialog: AlertDialog,
    private val pay: WalletPay,
    private val businessCode: String,
    private val switchPayModelList: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        var payAuthType = pay.mPayAuthType
        when (payAuthType) {
            PayAuthType.PAY_PASSWORD -> {
                // The label names the mode being left, so it reads use_pwd after switching to face
                // scan and offers a way back.
                switchFace.text = pay.mActivity.get()!!.getString(R.string.use_pwd)
                password!!.visibility = View.GONE
                keyboard!!.visibility= View.INVISIBLE
                btnConfirmPay.visibility = View.VISIBLE
                pay.mPayAuthType = PayAuthType.FACE_SCAN
            }
            PayAuthType.FACE_SCAN -> {
                switchFace.text = pay.mActivity.get()!!.getString(R.string.use_face)
                password!!.visibility = View.VISIBLE
                keyboard!!.visibility = View.VISIBLE
                btnConfirmPay.visibility = View.GONE
                pay.mPayAuthType = PayAuthType.PAY_PASSWORD
            }
        }
        // Any other auth type skips both branches but still dismisses the dialog and reloads the
        // card list.
        dialog.dismiss()
        pay.getAllCardList(businessCode)
    }
}
