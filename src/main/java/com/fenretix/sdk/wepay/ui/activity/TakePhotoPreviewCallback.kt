/*
 * Captures one preview frame as a still photo. It stops the preview, then on a new thread wraps
 * the NV21 bytes as a YuvImage, compresses it to JPEG at quality 100, decodes that into a Bitmap
 * and passes it to CameraActivity.cropImage.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.hardware.Camera.PreviewCallback

import java.io.ByteArrayOutputStream

internal class TakePhotoPreviewCallback(private val activity: CameraActivity) : PreviewCallback {
    override fun onPreviewFrame(bytes: ByteArray, camera: Camera) {
        val mCameraParameters = camera.parameters
        val previewSize = mCameraParameters.previewSize
        // Stopping the preview means no more frames arrive. The preview size is read before the
        // frame is handed to the worker thread.
        camera.stopPreview()
        val thread = Thread {
            val previewWidth = previewSize.width
            val previewHeight = previewSize.height
            val yuvImage =
                YuvImage(bytes, ImageFormat.NV21, previewWidth, previewHeight, null)
            val baos = ByteArrayOutputStream(bytes.size)
            // The rectangle covers the whole frame, so no cropping happens here. For example, a
            // 1280x720 preview yields a 1280x720 bitmap.
            val rect = Rect(0, 0, previewWidth, previewHeight)
            var bmp: Bitmap? = null
            if (yuvImage.compressToJpeg(rect, 100, baos)) {
                val buffer = baos.toByteArray()
                bmp = BitmapFactory.decodeByteArray(buffer, 0, buffer.size)
            }
            // cropImage runs on this worker thread, not on the UI thread.
            activity.cropImage(bmp!!)
        }
        thread.start()
    }
}
