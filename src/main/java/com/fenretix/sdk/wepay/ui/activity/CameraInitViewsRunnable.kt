/*
 * Makes the CameraActivity's preview view visible. It posts to the UI thread, so it can be run
 * from any thread.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.view.View

internal class CameraInitViewsRunnable(private val activity: CameraActivity) : Runnable {
    override fun run() {
        activity.runOnUiThread { activity.mCameraPreview!!.visibility = View.VISIBLE }
    }
}
