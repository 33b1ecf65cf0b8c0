/*
 * Click handler that asks the wallet for face permission, passing its current activity, business
 * code and content view.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View

class CheckFacePermissionClickListener(
    private val contentView: View,
    private val pay: WalletPay,
    private val businessCode: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        pay.getFacePermission(pay.mActivity.get()!!, businessCode, contentView)
    }

}
