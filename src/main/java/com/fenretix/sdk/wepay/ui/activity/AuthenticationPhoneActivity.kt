/*
 * Drives a phone-verification screen: it shows the phone number masked, asks the server for an SMS
 * code, runs a 60-second resend countdown and enables the next button only once the required
 * inputs are present. The activity picks one of two request paths from the "isAdd" intent extra.
 * Text watchers copy the code, expiry and security-code fields into msgCode, mPeriodOfValidity and
 * mSecurityCode, and each watcher then calls checkNextButtonEnabled. That method combines these
 * fields with isSend and isShowCvv and applies the result through btnNextIsClick. onDestroy
 * removes pending countdown messages and clears the bind-request subscription.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.textwatcher.DateTextWatcher
import com.fenretix.sdk.wepay.ui.view.ClearEditTextView
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.SystemUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.atomic.AtomicReference

import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

class AuthenticationPhoneActivity : BaseActivity() {

    companion object {
        /**
         * 输入到期日格式化的分隔符
         */
        const val WHITE_SPACE = "/"
    }

    /**
     * isAdd is copied from the intent in setContentView, and so is isShowCvv; isSend turns true
     * once a code request succeeds, or at start in add mode. checkNextButtonEnabled reads isSend
     * and isShowCvv.
     */
    internal var isAdd = false
    internal var isSend = false
    internal var isShowCvv = false
    /**
     * 是否跳过本次有效期格式化（格式化后setText会再次触发回调）
     */
    private var shouldStopChange = false
    /**
     * bindId comes from the "bindCardId" extra in add mode, from bindCardId after a successful
     * bind submission, or from a non-null kaptchaId on the SMS path.
     */
    var bindId: String = ""
    var msgCode: String = ""
    /**
     * 信用卡有效期
     */
    var mPeriodOfValidity: String = ""
    /**
     * 信用卡安全码（CVV）
     */
    var mSecurityCode: String = ""
    /**
     * Countdown driver: each message's what value is the number of seconds left. While it is above
     * 0 the send button shows "Ns" and the next message, with what - 1, is posted one second
     * later. When it reaches 0 the label, colour and enabled state are restored. Starting with 59
     * after the button already shows "60s" gives 59, 58 … 1, then the reset about 60 seconds after
     * the click.
     */
    private val handle = object : Handler() {
        override fun handleMessage(msg: Message?) {
            val num = msg!!.what
            if (num > 0) {
                findViewById<Button>(R.id.send).text = num.toString() + "s"
                sendEmptyMessageDelayed(num - 1, 1000)
            } else {
                findViewById<Button>(R.id.send).text = getString(R.string.send_kaptcha_again)
                findViewById<Button>(R.id.send).setTextColor(Color.parseColor("#1494fc"))
                findViewById<Button>(R.id.send).isEnabled = true
                checkNextButtonEnabled()
            }
        }
    }

    private val disposables = CompositeDisposable()

    /**
     * Pending countdown messages are removed before destruction so handleMessage cannot update the
     * views of a destroyed activity.
     */
    override fun onDestroy() {
        handle.removeCallbacksAndMessages(null)
        disposables.clear()
        super.onDestroy()
    }

    /**
     * 按钮是否能点击的控制
     * @param flag 是否可以点击
     */
    fun btnNextIsClick(flag: Boolean) {
        // Enabled buttons take their colours from the Constants strings, which Color.parseColor
        // must accept; disabled buttons use the btnNoClick resource with white text.
        findViewById<Button>(R.id.webox_btn_authentication_next).isEnabled = flag
        if (flag) {
            findViewById<Button>(R.id.webox_btn_authentication_next).setBackgroundColor(Color.parseColor(Constants.buttonColor))
            findViewById<Button>(R.id.webox_btn_authentication_next).setTextColor(Color.parseColor(Constants.buttonTextColor))
        } else {
            findViewById<Button>(R.id.webox_btn_authentication_next).setBackgroundColor(resources.getColor(R.color.btnNoClick))
            findViewById<Button>(R.id.webox_btn_authentication_next).setTextColor(resources.getColor(R.color.white))
        }
    }


    /**
     * 输入的有效期格式化成MM/YY
     * @param update 需要更改的EditText
     * @param editable 文字改变事件返回的值
     */
    private fun formatDate(update: EditText, editable: Editable) {
        // shouldStopChange makes every other call a no-op. The first call sets it and rewrites the
        // text, setText re-enters the watcher, and the second call only resets the flag and
        // returns. Without the flag, setText would recurse endlessly.
        try {
            if (shouldStopChange) {
                shouldStopChange = false
                return
            } else {
                shouldStopChange = true
            }
            var start = 0
            var end = editable.toString().length - 1

            // 去掉首尾不大于'/'的字符
            var moveStart = true
            // Trims from both ends any character whose code is at or below '/', such as spaces and
            // slashes; digits sort above '/' and are kept. First start advances until a kept
            // character appears, then end moves back. If every character is trimmed, start passes
            // end and the field is set to empty text.
            while (start <= end) {
                var tempChar = editable.toString().toCharArray()[if (moveStart) start else end]
                val isWhiteSpace = tempChar <= '/'
                if (moveStart) {
                    if (!isWhiteSpace) {
                        moveStart = false
                        continue
                    } else {
                        start++
                    }
                } else {
                    if (!isWhiteSpace) {
                        break
                    } else {
                        end--
                    }
                }
            }
            var data = editable.toString().subSequence(start, end + 1).toString()
            // The pattern is the literal "/", so every inner separator is removed and then
            // re-inserted at one fixed place.
            data = data.replace(Regex(WHITE_SPACE), "")
            val len = data.length
            val buf = StringBuilder()

            for (i in 0 until len) {
                buf.append(data[i])
                // The separator goes after the second character only when more characters follow.
                // "1226" becomes "12/26" and "12" stays "12". Deleting back to "12/" gives "12",
                // because the trailing slash is trimmed first.
                if (i == 1 && i != len - 1) {
                    buf.append(WHITE_SPACE)
                }
            }
            val index = buf.length
            // This setText triggers the watchers again, which is the re-entry that
            // shouldStopChange absorbs. The caret is then moved to the end of the rebuilt text.
            update.setText(buf.toString())
            update.setSelection(index)
        } catch (e: Exception) {
            // Any exception is printed and otherwise ignored, so the field keeps whatever text it
            // had.
            print("" + e.message)
        }

    }


    /**
     * 初始化信用卡有效期和安全码输入
     */
    private fun initCreditUI() {
        //设置有效性EditText格式化监听器
        val dateTextWatcher = DateTextWatcher()
        dateTextWatcher.setEditText(findViewById<ClearEditTextView>(R.id.webox_edit_authentication_period_of_validity))
        //有效性图标事件监听器
        findViewById<ImageView>(R.id.ic_period_of_validity_tip).setOnClickListener(View.OnClickListener {
            // Both tip icons open the same dialog builder and differ only in the title, body and
            // image resources.
            showTipDialog(resources.getString(R.string.validity_statement), resources.getString(R.string.validity_statement_tip), R.mipmap.ic_period_of_validity_tip_dialog)
        })
        //安全码图标事件监听器
        findViewById<ImageView>(R.id.ic_security_code_tip).setOnClickListener(View.OnClickListener {
            showTipDialog(resources.getString(R.string.safety_code_description), resources.getString(R.string.safety_code_description_tip), R.mipmap.ic_security_code_tip_dialog)
        })
    }

    /**
     * 显示信用卡填写有效期和安全码提示弹框
     * @param title 提示框标题
     * @param tip 提示框内容
     * @param imgResource 提示框图片ID
     */
    @JvmOverloads
    private fun showTipDialog(title: String, tip: String, imgResource: Int) {
        val alertDialog = AlertDialog.Builder(this).create()
        val dialogRef = AtomicReference<AlertDialog?>(alertDialog)
        // The content view is set after show(), once the dialog has built its own layout, so the
        // custom tip layout replaces it; window is non-null at this point.
        alertDialog.show()
        val window = alertDialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.BottomAnimDialogStyle)
        window.setGravity(Gravity.CENTER)
        window.setContentView(View.inflate(this, R.layout.webox_dialog_credit_cvv_tip, null))
        // Back presses and outside taps do not close the dialog, so the OK button is its only
        // control.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        val dialogTitle = window.findViewById(R.id.dialog_title) as TextView
        val dialogTipContent = window.findViewById(R.id.dialog_tip) as TextView
        val dialogImg = window.findViewById(R.id.dialog_img) as ImageView
        val dialogBtnOk = window.findViewById(R.id.dialog_btn) as Button
        //设置title
        dialogTitle.text = title
        dialogTipContent.text = tip
        dialogImg.setImageResource(imgResource)
        dialogBtnOk.setBackgroundColor(Color.parseColor(Constants.buttonColor))
        dialogBtnOk.setTextColor(Color.parseColor(Constants.buttonTextColor))
        // The dialog is handed over in an AtomicReference so the button's listener can reach it.
        dialogBtnOk.setOnClickListener(AuthenticationPhoneActivityShowTipDialogClosure(dialogRef))
    }

    /**
     * 判断下一步按钮是否可以点击
     */
    fun checkNextButtonEnabled() {
        // With isShowCvv false, a non-empty code plus isSend is enough. With it true, expiry and
        // security code must also be non-empty. For example, code "1234" with isSend true but an
        // empty CVV keeps the button disabled in CVV mode.
        btnNextIsClick(
                if (isShowCvv) {
                    !TextUtils.isEmpty(msgCode) && isSend && !TextUtils.isEmpty(mPeriodOfValidity) && !TextUtils.isEmpty(mSecurityCode)
                } else {
                    !TextUtils.isEmpty(msgCode) && isSend
                }

        )

    }

    override fun initActionBar() {
        super.initActionBar()
        val toolbarTitle = findViewById<TextView>(R.id.webox_toolbar_name)
        toolbarTitle.text = getString(R.string.title_verify_phone_number)
        findViewById<Button>(R.id.send).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showLoadingDialog()
                // The service is created for each click, and the loading dialog shown here is
                // hidden in the success branches of both paths.
                val service =
                        RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
                // Add mode resubmits the card binding. Otherwise only an SMS is requested for the
                // stored phone number.
                if (intent.getBooleanExtra("isAdd", false)) {
                    val number = intent.getStringExtra("phoneNumber")
                    var name = intent.getStringExtra("bankName")
                    // Spaces are removed from the "bankName" extra before it is sent.
                    name = name.replace(" ", "")
                    // The request id is the current time in milliseconds, as a decimal string.
                    val requestId = "" + System.currentTimeMillis()
                    val androidId = SystemUtils.getAndroidId(applicationContext)
                    val allowCard = intent.getStringExtra("allowCredit")
                    disposables.add(service.bindCardSubmit(
                            RequestBean.BindCardSubmit(
                                    number,
                                    name,
                                    requestId,
                                    androidId,
                                    allowCard
                            )
                    )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Consumer<Beans.BindCard> {
                                override fun accept(bindCard: Beans.BindCard) {
                                    // Success needs both status "SUCCESS" and bindStatus
                                    // "PROCESS". Any other combination shows the server's cause,
                                    // or a fixed fallback text when it is empty, in a one-button
                                    // dialog.
                                    if (bindCard.status == "SUCCESS" && "PROCESS" == bindCard.bindStatus) {
                                        // The next button is disabled right after a new code is
                                        // sent and is only re-enabled later through
                                        // checkNextButtonEnabled.
                                        btnNextIsClick(false)
                                        hideLoadingDialog()
                                        //点击后进行倒计时
                                        findViewById<Button>(R.id.send).text = "60s"
                                        findViewById<Button>(R.id.send).isEnabled = false
                                        isSend = true
                                        bindId = bindCard.bindCardId
                                        // Posting 59 after one second continues the countdown that
                                        // the "60s" label starts.
                                        handle.sendEmptyMessageDelayed(59, 1000)
                                    } else {
                                        hideLoadingDialog()
                                        val message = if (TextUtils.isEmpty(bindCard.cause)) "未知异常" else bindCard.cause
                                        Alert2ChooseDialog().showMessage(this@AuthenticationPhoneActivity, message, "", "确定");
                                    }
                                }



                            }, FailedFlowable(this@AuthenticationPhoneActivity)))
                } else {
                    val number = intent.extras.getString("phoneNumber")
                    service.sendBindCardPhoneSms(RequestBean.BindSendSms(number))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Consumer<Beans.Captcha> {
                                override fun accept(captcha: Beans.Captcha) {
                                    hideLoadingDialog()
                                    findViewById<Button>(R.id.send).text = "60s"
                                    findViewById<Button>(R.id.send).isEnabled = false
                                    isSend = true
                                    // If kaptchaId is null, bindId keeps its previous value.
                                    if (captcha.kaptchaId != null) {
                                        bindId = captcha.kaptchaId!!
                                    }
                                    handle.sendEmptyMessageDelayed(59, 1000)
                                    checkNextButtonEnabled()
                                }


                            }, FailedFlowable(this@AuthenticationPhoneActivity))

                }

            }

        })

        // The next-button listener gets the activity itself as its argument.
        findViewById<Button>(R.id.webox_btn_authentication_next).setOnClickListener(AuthenticationPhoneActivityInitActionBarClosure2(this))

    }

    override fun setContentView() {
        setContentView(R.layout.webox_activity_authentication_phone)
        val phoneNumber = intent.getStringExtra("phoneNumber")
        // Only numbers longer than four characters are masked, keeping the first three and last
        // four digits: "13812345678" is shown as "138****5678".
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length > 4) {
            val str = "接收验证码:" + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length - 4, phoneNumber.length)
            findViewById<TextView>(R.id.mobile).text = str
        }
        btnNextIsClick(false)
        // In add mode the screen opens with the countdown already running and isSend set, using
        // the bind id passed in the intent. In the other mode the user must press send first.
        if (intent.getBooleanExtra("isAdd", false)) {
            findViewById<Button>(R.id.send).isEnabled = false
            handle.sendEmptyMessageDelayed(59, 1000)
            bindId = intent.getStringExtra("bindCardId")
            isSend = true
        } else {
            findViewById<Button>(R.id.send).isEnabled = true
        }
        intent?.let {
            it.extras?.let {
                isShowCvv = it.getBoolean("isShowCvv", false)
                isAdd = intent.getBooleanExtra("isAdd", false)
                // The credit-card rows and their tip icons are shown only when both the CVV and
                // add flags are set.
                if (isShowCvv && isAdd) {
                    //是否显示信用卡填写CVV等信息
                    findViewById<TextView>(R.id.tv_credit_card).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.layout_period_of_validity).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.layout_security_code).visibility = View.VISIBLE
                    initCreditUI()
                }
            }
        }
        btnNextIsClick(false);
        findViewById<ClearEditTextView>(R.id.webox_edit_authentication_msg).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Empty input stores an empty code, so the next button is disabled again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    msgCode = if (s.isNotEmpty()) s.toString() else ""
                    checkNextButtonEnabled()
                }
            }

        })

        //设置信用卡填写CVV等信息监听事件
        findViewById<ClearEditTextView>(R.id.webox_edit_authentication_period_of_validity).addTextChangedListener(object : TextWatcher {

            // Formatting runs after each edit. Its own setText fires onTextChanged again, so
            // mPeriodOfValidity ends up holding the formatted "MM/YY" text rather than the raw
            // keystrokes.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    formatDate(findViewById(R.id.webox_edit_authentication_period_of_validity), editable)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    mPeriodOfValidity = if (p0.isNotEmpty()) p0.toString() else ""
                    checkNextButtonEnabled()
                }
            }

        })

        findViewById<ClearEditTextView>(R.id.webox_edit_authentication_security_code).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The security code is stored as typed, with no formatting, and the button state is
            // then rechecked.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    mSecurityCode = if (p0.isNotEmpty()) p0.toString() else ""
                    checkNextButtonEnabled()
                }
            }

        })

    }
}
