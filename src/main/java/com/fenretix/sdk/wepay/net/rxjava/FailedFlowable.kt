/*
 * After the base toast, hides a BaseActivity's loading dialog and calls onFlowError, an empty hook
 * for subclasses.
 */
package com.fenretix.sdk.wepay.net.rxjava

import android.app.Activity
import com.fenretix.sdk.wepay.ui.base.BaseActivity

open class FailedFlowable(activity: Activity) : ExternalFlowable(activity) {

    override fun accept(e: Throwable) {
        super.accept(e)
        if (activity is BaseActivity) {
            activity.hideLoadingDialog()
        }
        onFlowError()
    }

    open fun onFlowError() {
    }
}
