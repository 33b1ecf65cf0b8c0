/*
 * Drives six-digit password entry from the custom keyboard. Each key press appends one display
 * character to the field and the key's value to aList, keeping the two in step, and an empty new
 * value acts as backspace. At six entries it hides the keyboard, closes the dialog, joins the
 * values with semicolons, passes them to checkPwd and resets both.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyChangeListener
import com.fenretix.sdk.wepay.ui.view.keyboard.KeyboardView
import com.fenretix.sdk.wepay.ui.view.keyboard.PasswordEditText

class CheckPwdKeyChangeListener(
    private val password: PasswordEditText,
    private val aList: ArrayList<String>,
    private val keyboard: KeyboardView,
    private val dialog: AlertDialog,
    private val pay: WalletPay,
    private val businessCode: String
) : KeyChangeListener {
    override fun onKeyChange(view: View?, decKey: String?, newKeyValue: String?) {
        // Once six entries exist, a further non-empty key wipes both instead of adding a seventh.
        if (password.text!!.length >= 6 || aList.size >= 6){
            if (newKeyValue!!.isNotEmpty()){
                aList.clear()
                password.text!!.clear()
                return
            }
        }

        if (newKeyValue!!.isEmpty()) {
            if (password.text!!.isNotEmpty()) {
                if (password.text!!.length > 1){
                    password.text!!.delete(password.text!!.length - 1, password.text!!.length)
                    // After the delete, the length equals the index of the last list item; for
                    // example, with 4 characters left, index 4 (the fifth value) is removed.
                    aList.removeAt(password.text!!.length)
                }else{
                    password.text!!.clear()
                    aList.clear()
                }
            }
            return
        } else {
            //此处为每改变一位密码后进行的操作
            if (password.text!!.length < 6) {

                password.text!!.append(decKey!!.substring(0, 1))
                aList?.add(newKeyValue)
            }
        }

        if (password.text!!.length == 6 && aList.size == 6) {

            //表示密码输入完成操作
            keyboard.visibility = View.GONE
            dialog.dismiss()
            val sb = StringBuffer()
            for (s in aList) {
                sb.append("$s;")
            }

            // Drops the trailing separator, so a;b;c;d;e;f; becomes a;b;c;d;e;f.
            val payPwd = sb.toString().substring(0, sb.toString().length - 1)

            pay.checkPwd(businessCode, payPwd, pay.mActivity.get()!!)

            password.text!!.clear()
            aList.clear()
        }
    }
}
