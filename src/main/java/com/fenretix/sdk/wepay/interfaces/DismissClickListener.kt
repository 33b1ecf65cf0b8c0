package com.fenretix.sdk.wepay.interfaces

import android.view.View

import androidx.appcompat.app.AlertDialog

/**
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
