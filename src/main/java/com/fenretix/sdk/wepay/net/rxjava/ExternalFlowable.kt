/*
 * RxJava error consumer that turns a failure into a user message, logs it, keeps it in mMsg and
 * toasts it unless the activity is finishing.
 */
package com.fenretix.sdk.wepay.net.rxjava

import android.app.Activity
import com.fenretix.sdk.wepay.net.exception.ResultException
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.ToastUtil
import com.alibaba.fastjson.JSON
import io.reactivex.functions.Consumer
import retrofit2.HttpException
import java.io.IOException

open class ExternalFlowable(val activity: Activity) : Consumer<Throwable> {

    var mMsg: String = ""

    override fun accept(e: Throwable) {
        // ResultException is itself an IOException, so it must stay ahead of the IOException
        // branch to keep its own message.
        mMsg = when (e) {
            is ResultException -> e.message ?: "未知异常"
            is HttpException -> errorCause(e)
            is IOException -> "网络异常，请稍后重试"
            else -> e.message ?: "未知异常"
        }
        LogUtil.d("请求失败:" + e.toString())
        if (!activity.isFinishing) {
            ToastUtil.showToast(activity.applicationContext, mMsg)
        }
    }

    private fun errorCause(e: HttpException): String {
        val body = e.response()?.errorBody()?.string()
        return try {
            // A missing cause, a null body or bad JSON falls back to the HTTP message.
            JSON.parseObject(body).getString("cause") ?: e.message()
        } catch (ex: Exception) {
            e.message()
        }
    }
}
