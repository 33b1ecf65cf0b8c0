/*
 * Shows an invisible frame and starts CameraInitViewsRunnable on a new thread; cropImage saves a
 * bitmap as a JPEG in the cache directory and returns its path as the path extra with RESULT_OK.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import java.io.File
import java.io.FileOutputStream

/**
 * 拍摄证件/银行卡，裁剪后返回图片路径
 */
class CameraActivity : Activity() {

    var mCameraPreview: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCameraPreview = FrameLayout(this).apply { visibility = View.INVISIBLE }
        setContentView(mCameraPreview)
        Thread(CameraInitViewsRunnable(this)).start()
    }

    fun cropImage(bitmap: Bitmap) {
        val file = File(cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
        // Compression runs on the calling thread; only setResult and finish move to the UI thread.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        runOnUiThread {
            setResult(RESULT_OK, Intent().putExtra("path", file.absolutePath))
            finish()
        }
    }
}
