/*
 * Reports the result of certificate generation on the activity held by an
 * AuthenticationActivityGenerateCertClosure. It first hides the loading dialog, then treats a
 * non-empty Constants.key as success.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.text.TextUtils

import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.ActivityManager
import com.fenretix.sdk.wepay.utlis.ToastUtil

/**
 * 用于数字证书安装回调
 */
class AuthenticationActivityGenerateCertClosure1x1(private val outer: AuthenticationActivityGenerateCertClosure,private val alert2ChooseDialog: Alert2ChooseDialog) : Runnable {

    override fun run() {
        outer.activity.hideLoadingDialog()
        // On success it finishes the activities tracked as living and shows the given dialog with
        // a single confirm label. An empty key only shows a failure toast and leaves the activity
        // open.
        if (!TextUtils.isEmpty(Constants.key)) {
            ActivityManager.getActivityManager().finishLivingActivity()
            alert2ChooseDialog.showMessage(
                outer.activity,
                "数字证书安装成功",
                "",
                "确定"
            )
        } else {
            ToastUtil.showToast(outer.activity.applicationContext, "证书安装失败")
        }
    }

}
