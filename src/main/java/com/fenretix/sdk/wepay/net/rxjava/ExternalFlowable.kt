package com.fenretix.sdk.wepay.net.rxjava

import android.app.Activity
import com.fenretix.sdk.wepay.net.exception.ResultException
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.ToastUtil
import io.reactivex.functions.Consumer
import java.io.IOException

open class ExternalFlowable(val activity: Activity) : Consumer<Throwable> {

    var mMsg: String = ""

    override fun accept(e: Throwable) {
        mMsg = when (e) {
            is ResultException -> e.message ?: "未知异常"
            is IOException -> "网络异常，请稍后重试"
            else -> e.message ?: "未知异常"
        }
        LogUtil.d("请求失败:" + e.toString())
        if (!activity.isFinishing) {
            ToastUtil.showToast(activity.applicationContext, mMsg)
        }
    }
}
