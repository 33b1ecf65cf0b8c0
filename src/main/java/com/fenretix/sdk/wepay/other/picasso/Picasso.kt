/*
 * Minimal singleton image loader: into downloads a URL on one of two pool threads, decodes it and
 * posts the bitmap to the main thread. The view's tag holds its latest URL, so a late download for
 * an older URL is dropped.
 */
package com.fenretix.sdk.wepay.other.picasso

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import app.net.ImageRequest
import app.net.PicassoRequestData
import java.lang.ref.ReferenceQueue
import java.net.URL
import java.util.concurrent.Executors

class Picasso private constructor() {

    enum class Priority { LOW, NORMAL, HIGH }

    interface Callback {
        fun onSuccess()
        fun onError(e: Exception)
    }

    companion object {
        private val INSTANCE = Picasso()

        @JvmStatic
        fun get(): Picasso = INSTANCE
    }

    private val executor = Executors.newFixedThreadPool(2)
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val referenceQueue = ReferenceQueue<Any>()

    fun load(url: String?): RequestCreator = RequestCreator(this, url)

    class RequestCreator(private val picasso: Picasso, private val url: String?) {
        fun into(target: ImageView, callback: Callback?) {
            val source = url
            // A null or empty URL fails at once on the caller's thread and leaves the view
            // unchanged.
            if (source.isNullOrEmpty()) {
                callback?.onError(IllegalArgumentException("empty url"))
                return
            }
            // Set before queuing, so a later into call on the same view makes this result stale.
            target.tag = source
            // Empties any references waiting in referenceQueue.
            while (picasso.referenceQueue.poll() != null) Unit
            val request = object : ImageRequest<ImageView>(picasso, target, PicassoRequestData(Priority.NORMAL),
                    0, 0, 0, null, source, null, false) {}
            picasso.executor.execute {
                if (request.target == null) return@execute
                try {
                    val bitmap = URL(source).openStream().use { BitmapFactory.decodeStream(it) }
                            ?: throw IllegalStateException("image could not be decoded")
                    picasso.mainHandler.post {
                        val view = request.target
                        // A stale or missing view drops the bitmap, and in that case neither
                        // callback runs.
                        if (view != null && source == view.tag && bitmap != null) {
                            view.setImageBitmap(bitmap)
                            callback?.onSuccess()
                        }
                    }
                } catch (e: Exception) {
                    // Errors, including an undecodable image, reach onError on the main thread.
                    picasso.mainHandler.post { callback?.onError(e) }
                }
            }
        }
    }
}
