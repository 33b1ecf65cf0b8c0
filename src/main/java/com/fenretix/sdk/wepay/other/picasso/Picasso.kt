package com.fenretix.sdk.wepay.other.picasso

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

class Picasso private constructor() {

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

    fun load(url: String?): RequestCreator = RequestCreator(this, url)

    class RequestCreator(private val picasso: Picasso, private val url: String?) {
        fun into(target: ImageView, callback: Callback?) {
            val source = url
            if (source.isNullOrEmpty()) {
                callback?.onError(IllegalArgumentException("empty url"))
                return
            }
            target.tag = source
            picasso.executor.execute {
                try {
                    val bitmap = URL(source).openStream().use { BitmapFactory.decodeStream(it) }
                    picasso.mainHandler.post {
                        if (source == target.tag && bitmap != null) {
                            target.setImageBitmap(bitmap)
                            callback?.onSuccess()
                        }
                    }
                } catch (e: Exception) {
                    picasso.mainHandler.post { callback?.onError(e) }
                }
            }
        }
    }
}
