/*
 * Top-level helpers for the SDK screens: masking and spacing card numbers, dialog shortcuts built
 * on Alert2ChooseDialog, regex checks on form input, Timer-based delays, and a wrapper that runs a
 * WepayApi call. cardFormat feeds replaceStart into addBlank. flashSuccess relies on setTimeout to
 * close its dialog, and posts that work back to the UI thread because Timer callbacks run in the
 * background.
 */
package com.fenretix.sdk.wepay.utlis

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.security.SecureRandom
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

/**
 * Splits origin into chunks of bit characters, each followed by two spaces except the last. For
 * "12345678901" with bit 4 the loop emits "1234  " and "5678  ", then stops at i=8 because 12 is
 * not below 11, and appends "901".
 */
fun String.addBlank(bit: Int, origin: String = this): String {
    var result: String = ""
    var i = 0
    while ((i + bit) < origin.length) {
        result += "${origin.substring(i, i + bit)}  "
        i += bit
    }
    result += origin.substring(i, origin.length)
    return result
}

fun String.cardFormat(origin: String = this): String {
    // Stars every character except the last four, then groups them in fours: "6222021234" becomes
    // "******1234" and then "****  **12  34".
    val withStars = origin.replaceStart(0, origin.length - 4)
    return withStars.addBlank(4, withStars)
}

fun confirm(activity: BaseActivity,
            message: String = "",
            leftButton: String = "取消",
            rightButton: String = "确认",
            next: () -> Any = {
            }
) {
    Alert2ChooseDialog().apply {
        showMessage(activity, message, leftButton, rightButton)
        // next runs only from the confirm callback; no action is attached to any other way of
        // closing the dialog.
        setOnConfirmClickListener(object : Alert2ChooseDialog.OnConfirmClickListener {
            override fun confirm(s: String?) {
                next()
            }
        })
    }
}

fun flashError(activity: BaseActivity, message: String, delay: Long = 2000, icon: Int = R.mipmap.ic_fail, next: () -> Any = {}) {
    flashSuccess(activity, message, delay, icon, next)
}

fun flashSuccess(activity: BaseActivity, message: String, delay: Long = 2000, icon: Int = R.mipmap.ic_success, next: () -> Any = {}) {
    val successDialog = Alert2ChooseDialog().apply {
        showStatus(activity, icon, message, object: DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                next()
            }
        })
    }
    // The timer fires on a background thread, so dismissal is posted to the UI thread. Dismissing
    // triggers the OnDismissListener above, which is where next runs.
    setTimeout(delay) { activity.runOnUiThread { successDialog.dismiss() } }
}

fun getEncPwd(pwd: String, key: String): String = DesHelper.strEnc(pwd, key, key, null)

private val randomSource = SecureRandom()

/**
 * Each of the len characters is an independent decimal digit drawn from the shared SecureRandom;
 * len 0 gives an empty string.
 */
fun getRandom(len: Int): String {
    var result: String = ""
    for (i in 0 until len) {
        result += randomSource.nextInt(10).toString()
    }
    return result
}

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

/**
 * 是否包含中文
 */
fun isContainChinese(str: String?): Boolean {
    val pattern = Pattern.compile("[\u4e00-\u9fa5]"); // 正则表达式
    // A null input is matched as empty and so gives false; one character in the range is enough
    // for find.
    val matcher = pattern.matcher(str ?: ""); // 作比较
    return matcher.find();
}
fun isEasyPassword(password: String): Boolean {
    var isEasy = false
    // Two or more copies of a single digit, such as "111111".
    val repeatedPattern = "^(\\d)\\1+$"
    val isRepeated = Pattern.matches(repeatedPattern, password)
    if (isRepeated) {
        isEasy = true
    } else {
        // Five digits, each followed by its successor, then one more digit, so only a six-digit
        // run such as "123456" matches; "1234567" does not.
        val ascendingPattern = "^(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){5}\\d\$"
        val isAscending = Pattern.matches(ascendingPattern, password)
        if (isAscending) {
            isEasy = true
        } else {
            val descendingPattern = "^(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){5}\\d\$"
            isEasy = Pattern.matches(descendingPattern, password)
        }
    }
    return isEasy
}

fun isMobile(mobile: String): Boolean {
    val pattern = "^[0-9]{11}\$"
    return Pattern.matches(pattern, mobile)
}

fun isIdCard(idCard: String): Boolean {
    var isValid = false
    // 18 characters: a six-digit region not starting with 0, a year in 18xx, 19xx, 2xxx or 3xxx,
    // month, day, three digits, and a final digit or X.
    val longPattern = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]\$"
    val matchesLong = Pattern.matches(longPattern, idCard)
    if (matchesLong) {
        isValid = true
    } else {
        // 15 characters: a two-digit year, month, day, two digits, and a final digit or X.
        val shortPattern = "^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]\$"
        isValid = Pattern.matches(shortPattern, idCard)
    }
    return isValid
}

fun isMobileCode(code: String): Boolean {
    val pattern = "^[0-9]{6}\$"
    return Pattern.matches(pattern, code)
}

fun isPassword(password: String): Boolean {
    // The lookaheads reject strings that are all digits or all letters, so a 6-16 character
    // password must mix both.
    val pattern = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,16}\$"
    return Pattern.matches(pattern, password)
}

fun isRealName(name: String): Boolean {
    // 2 to 16 characters, each from the CJK range or the U+00B7 middle dot.
    val pattern = "^([\\u4e00-\\u9fa5\u00b7]{2,16})\$"
    return Pattern.matches(pattern, name)
}

fun String.replaceStart(start: Int, end: Int, origin: String = this): String {
    var result: String = ""
    for (i in start..end - 1) {
        result += "*"
    }
    return origin.replaceRange(start, end, result)
}

/**
 * 设定循环
 * @param period Long 循环时间间隔（毫秒）
 * @param delay Long 延时（毫秒）
 * @param next Function0<Any> 回调方法
 */
fun setInterval(period: Long = 1000, delay: Long = 1000, next: () -> Any = {}) {
    // next runs on the background thread of a new Timer, first after delay, then every period
    // milliseconds.
    Timer().schedule(object : TimerTask() {
        override fun run() {
            next()
        }
    },
        delay, period)
}

/**
 * 延迟设置
 * @param delay Long 延时时间（毫秒）
 * @param next Function0<Any> 回调方法
 */
fun setTimeout(delay: Long = 3000, next: () -> Any = {}) {
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            // Cancelling inside the task ends this one-shot Timer's thread.
            timer.cancel()
            next()
        }
    },
        delay)
}

/**
 * request receives a WepayApi from RetrofitClient, and its result is cast to a Flowable of
 * Beans.CheckPassword, so it must return that type. The work runs on the IO scheduler and the
 * results come back on the main thread.
 */
fun sendApiRequest(activity: BaseActivity, request:(api: WepayApi) -> Any = {}, success: (res: Any) -> Any = {}, error: (message: String?) -> Any = {}) {
    (request(RetrofitClient.getInstance().create(activity.applicationContext, WepayApi::class.java)) as Flowable<Beans.CheckPassword>)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Consumer<Beans.CheckPassword> {
            override fun accept(password: Beans.CheckPassword) {
                // success runs only when both status and safeStatus equal "SUCCESS". Any other
                // reply hides the loading dialog and shows the server's cause, or fallback text,
                // with one button.
                if (password.status == "SUCCESS" && "SUCCESS" == password.safeStatus) {
                    success(password)
                } else {
                    activity.hideLoadingDialog()
                    var content = if (! TextUtils.isEmpty(password.cause)) password.cause else "未知异常"
                    Alert2ChooseDialog().showMessage(activity, content, "", "确定")
                }
            }
        }, object : FailedFlowable(activity) {
            // Stream errors go through FailedFlowable, whose onFlowError hook passes an empty
            // message to error.
            override fun onFlowError() {
                error("")
            }
        })
}
