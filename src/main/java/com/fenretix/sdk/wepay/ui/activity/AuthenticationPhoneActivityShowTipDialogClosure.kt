/*
 * Click listener that dismisses the dialog held in the shared AtomicReference, which must be set
 * before the click.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

class AuthenticationPhoneActivityShowTipDialogClosure(val dialog: AtomicReference<AlertDialog?>) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.get()!!.dismiss()
    }
}
