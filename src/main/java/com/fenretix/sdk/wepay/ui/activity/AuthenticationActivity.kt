/*
 * Runs identity verification with an ID number and an SMS code, in one of two modes chosen by the
 * boolean intent extra "isCer". Text watchers copy the two inputs into idNum and msgCode. send
 * requests a code, stores the returned kaptchaId and starts a 60-second countdown that the handle
 * Handler drives. sure checks those three fields and submits them. Without "isCer" the submission
 * goes to authUser and on success either opens live detection or hands off to WalletPay; with
 * "isCer" it calls generateCert, whose reply goes to AuthenticationActivityGenerateCertClosure.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.fenretix.crypt.core.java.utils.Base64
import com.fenretix.crypt.core.java.utils.Md5Util
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.ActivityManager
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.SystemUtils
import com.fenretix.sdk.wepay.utlis.ToastUtil
import com.fenretix.sdk.wepay.utlis.showToast

import io.reactivex.android.schedulers.AndroidSchedulers


import java.io.FileInputStream
import java.security.Key
import java.security.KeyStore
import java.security.PrivateKey

import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

class AuthenticationActivity : BaseActivity() {
    /**
     * Each of these getters calls findViewById on every access instead of caching the view, so
     * they only find their views once setContentView has loaded the layout.
     */
    private val webox_btn_authentication_send get() = findViewById<Button>(R.id.webox_btn_authentication_send)
    private val webox_btn_authentication_install get() = findViewById<Button>(R.id.webox_btn_authentication_install)
    private val webox_edit_authentication_num get() = findViewById<EditText>(R.id.webox_edit_authentication_num)
    private val webox_edit_authentication_msgCode get() = findViewById<EditText>(R.id.webox_edit_authentication_msgCode)
    private val mobile get() = findViewById<TextView>(R.id.mobile)
    private val webox_toolbar_name get() = findViewById<TextView>(R.id.webox_toolbar_name)
    /**
     * Server-issued id of the SMS code. It starts from the "kaptchaId" extra, is replaced by each
     * accepted send, and goes with the code to authUser or generateCert. It is nullable because
     * getStringExtra can return null.
     */
    internal var kaptchaId: String? = ""
    /**
     * msgCode and idNum hold the current text of the two inputs, kept in step by the watchers set
     * up in setContentView.
     */
    internal var msgCode: String = ""
    internal var idNum: String = ""
    private var name: String = ""
    /**
     * Drives the countdown, where message.what is the number of seconds left. It is created during
     * construction on the main thread, so it posts to the main looper and may touch views. The
     * button first shows "60s" and the first message has what 59, so the label runs 59s, 58s … 1s
     * one second apart; what 0 restores the resend label, its colour and the enabled state.
     */
    private val handle: Handler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message?) {
            val what = msg!!.what
            when {
                what > 0 -> {
                    webox_btn_authentication_send.text = what.toString() + "s"
                    // Posting what-1 here keeps the countdown going, and each tick schedules
                    // exactly one next tick.
                    this.sendEmptyMessageDelayed(what - 1, 1000);
                }
                else -> {
                    webox_btn_authentication_send.text = getString(R.string.send_kaptcha_again)
                    webox_btn_authentication_send.setTextColor(Color.parseColor("#1494fc"))
                    webox_btn_authentication_send.isEnabled = true
                }
            }
        }
    }

    /**
     * 按钮点击状态切换
     */
    private fun btnInstallIsClick(isClick: Boolean) {
        // The enabled state and the colours change together: colours from Constants when enabled,
        // resource colours when disabled.
        webox_btn_authentication_install.isEnabled = isClick;
        if (isClick) {
            webox_btn_authentication_install.setBackgroundColor(Color.parseColor(Constants.buttonColor))
            webox_btn_authentication_install.setTextColor(Color.parseColor(Constants.buttonTextColor))
        } else {
            webox_btn_authentication_install.setBackgroundColor(resources.getColor(R.color.btnNoClick))
            webox_btn_authentication_install.setTextColor(resources.getColor(R.color.white))
        }
    }

    //数字证书安装
    private fun generateCert() {
        // Sends the Android ID with idNum, msgCode and kaptchaId. The loading dialog shown here is
        // not hidden in this method.
        showLoadingDialog()
        val apiService = RetrofitClient.getInstance()
            .create(applicationContext, WepayApi::class.java)
        apiService.generateCert(RequestBean.GenerateCert(SystemUtils.getAndroidId(applicationContext), idNum, msgCode, kaptchaId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AuthenticationActivityGenerateCertClosure(this), FailedFlowable(this))
    }

    private fun getKeyString(key: Key): String {
        // Base64 of the key's encoded bytes, turned into text as UTF-8; Base64 output is ASCII, so
        // no bytes change.
        val keyBytes = key.encoded
        return String(Base64.encodeBase64(keyBytes), Charsets.UTF_8)
    }

    /**
     * 从PKCS12证书文件中读取私钥，返回Base64编码后的字符串
     */
    @Throws(Exception::class)
    internal fun getPrivateKey(filePath: String): String {
        val stream = FileInputStream(filePath)
        val keyStore = KeyStore.getInstance("PKCS12")
        // The store password is rebuilt rather than saved: Md5Util.getMD5 of a fixed prefix joined
        // to this device's Android ID. A different Android ID therefore gives a different
        // password. The same password is also used to read the key entry.
        val password = Md5Util.getMD5("examplepay-wallet_" + SystemUtils.getAndroidId(applicationContext)).toCharArray()
        // The finally block closes the stream even when load throws, for example on a wrong
        // password.
        try {
            keyStore.load(stream, password)
        } finally {
            stream.close()
        }
        val aliases = keyStore.aliases()
        // Only the first alias is used. With no entries the alias is empty, getKey finds nothing,
        // and the cast to PrivateKey throws.
        val alias = if (aliases.hasMoreElements()) {
            aliases.nextElement() as String
        } else {
            ""
        }
        LogUtil.d(alias)
        val key = keyStore.getKey(alias, password) as PrivateKey
        return getKeyString(key)
    }

    fun send(view: View) {
        showLoadingDialog()
        val apiService = RetrofitClient.getInstance()
            .create(applicationContext, WepayApi::class.java)
        // In "isCer" mode the code comes from authSms and is accepted only when status is
        // "SUCCESS"; otherwise only the loading dialog is hidden. The other mode asks sendCaptcha
        // for Constants.walletId and accepts any reply.
        if (intent.getBooleanExtra("isCer", false)) {
            apiService.authSms(RequestBean.IsEncryption(false))
                .subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Consumer<Beans.AuthSmsResult> {
                    @SuppressLint("SetTextI18n")
                    override fun accept(authSmsResult: Beans.AuthSmsResult) {
                        hideLoadingDialog()
                        if ("SUCCESS" == authSmsResult.status) {
                            btnInstallIsClick(true)
                            hideLoadingDialog()
                            // Same countdown start as initSend: the label shows "60s" now and the
                            // first tick comes one second later with 59.
                            webox_btn_authentication_send.text = "60s"
                            webox_btn_authentication_send.isEnabled = false
                            kaptchaId = authSmsResult.kaptchaId
                            handle.sendEmptyMessageDelayed(59, 1000)
                        }
                    }
                },FailedFlowable(this))
        } else {
            //发送验证码
            apiService.sendCaptcha(RequestBean.SendSms(Constants.walletId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Beans.Captcha> {
                    @SuppressLint("SetTextI18n")
                    override fun accept(sendSmsInfo: Beans.Captcha) {
                        btnInstallIsClick(true)
                        hideLoadingDialog()
                        webox_btn_authentication_send.text = "60s"
                        webox_btn_authentication_send.isEnabled = false
                        kaptchaId = sendSmsInfo.kaptchaId
                        handle.sendEmptyMessageDelayed(59, 1000)
                    }

                },FailedFlowable(this))
        }
    }

    /**
     * kaptchaId is read from the intent before the layout is set, and the layout must be in place
     * before any view getter below is used.
     */
    override fun setContentView() {
        kaptchaId = intent.getStringExtra("kaptchaId")
        setContentView(R.layout.webox_activity_authentication)
        this.name =Constants.REALNAME
        webox_edit_authentication_num.hint = "请输入" + Constants.REALNAME + "的身份证号"
        mobile.text="接收验证码:"+Constants.mobileDesc;
        // The install button starts disabled. It is enabled once a code has been sent or, in
        // "isCer" mode, by initSend.
        btnInstallIsClick(false)
        webox_edit_authentication_msgCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A null sequence leaves msgCode as it was; otherwise msgCode follows the text, so
            // clearing the field sets it to empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    msgCode = if (s.isNotEmpty()) {
                        s.toString()
                    } else {
                        ""
                    }
                }
            }

        })
        webox_edit_authentication_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Same rule as above, applied to idNum.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    idNum = if (s.isNotEmpty()) {
                        s.toString()
                    } else {
                        ""
                    }
                }
            }

        })

    }

    override fun initActionBar() {
        var toolBarTitle = "身份验证"
        // With a non-empty "currentBusinessCode" the title becomes the code of the AuthTypeName
        // with that name; otherwise the default title stays.
        if(!TextUtils.isEmpty(intent.getStringExtra("currentBusinessCode"))){
            val currentBusinessCode =intent.getStringExtra("currentBusinessCode")
            toolBarTitle = AuthTypeName.valueOf(currentBusinessCode).code
        }
        webox_toolbar_name.text=toolBarTitle
        super.initActionBar()
    }

    override fun fetchData() {
        // In "isCer" mode the countdown starts as soon as data is fetched, using the kaptchaId
        // from the intent, with no send needed first.
        if (intent.getBooleanExtra("isCer", false)) {
            initSend()
        }
    }

    @SuppressLint("SetTextI18n")
    fun initSend() {
        webox_btn_authentication_send.text = "60s"
        webox_btn_authentication_send.isEnabled = false
        kaptchaId = intent.getStringExtra("kaptchaId")
        handle.sendEmptyMessageDelayed(59, 1000)
        btnInstallIsClick(true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Removes pending countdown ticks so handleMessage does not run against the views of a
        // destroyed activity.
        handle.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun sure(view: View) {
        // Checks run in a fixed order, ID number first, then code; the first empty one shows its
        // hint and stops.
        if (TextUtils.isEmpty(idNum)) {
            val string = getString(R.string.webox_hint_input_id_card)
            showToast(this, string)
            return
        }
        if (TextUtils.isEmpty(msgCode)) {
            val string = getString(R.string.webox_hint_input_msg_code)
            showToast(this, string)
            return
        }
        // Only the authUser path requires a kaptchaId; in "isCer" mode it may still be null from
        // the intent.
        if (!intent.getBooleanExtra("isCer", false)) {
            if (TextUtils.isEmpty(kaptchaId)) {
                ToastUtil.showToast(applicationContext, "请先获取验证码");
                return;
            }
        }
        showLoadingDialog()
        val apiService = RetrofitClient.getInstance()
            .create(applicationContext, WepayApi::class.java)
        // The install button stays disabled while the request runs. doOnError enables it again on
        // a stream error, and the failure branch below does the same.
        btnInstallIsClick(false)
        if (!intent.getBooleanExtra("isCer", false)) {
            apiService.authUser(
                RequestBean.AuthenticationModel(
                    idNum,
                    msgCode,
                    kaptchaId
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { btnInstallIsClick(true) }
                .subscribe(object : Consumer<Beans.AuthUser> {
                    @SuppressLint("StringFormatInvalid")
                    override fun accept(authUser: Beans.AuthUser) {
                        // Both authStatus and status must be "SUCCESS". Any other pair shows the
                        // server's cause, or a fixed fallback text when the cause is empty.
                        if ("SUCCESS" == authUser.authStatus && "SUCCESS" == authUser.status) {
                            ActivityManager.getActivityManager().finishLivingActivity();
                            if (intent.getBooleanExtra("isLiveDetect",false)){
                                hideLoadingDialog()
                                // Constants.biopsy 0 selects FaceActivity; any other value selects
                                // HtcjActivity.
                                val target=if(Constants.biopsy == 0) {
                                    FaceActivity::class.java
                                } else {
                                    HtcjActivity::class.java
                                }
                                // The same intent is reused with a new target class, so whatever
                                // extras it carries go along, together with the added
                                // toolBarTitle.
                                startActivity(intent.setClass(applicationContext, target)
                                    .putExtra("toolBarTitle","活体检测"))
                            }else{
                                val walletPay = WalletPay.getInstance()
                                val currentBusinessCode = intent.getStringExtra("currentBusinessCode")
                                LogUtil.d("currentBusinessCode:$currentBusinessCode")
                                val businessCode = intent.getStringExtra("businessCode")
                                // Hands off to WalletPay with the token and both business codes
                                // from the intent.
                                walletPay.validateAndQueryInfo(intent.getStringExtra("tokenId"), currentBusinessCode, businessCode)
                            }
                            // Both success branches finish this activity.
                            finish()
                        } else {
                            hideLoadingDialog()
                            btnInstallIsClick(true)
                            val message =
                                if (!(TextUtils.isEmpty(authUser.cause))) authUser.cause else "未知异常"
                            Alert2ChooseDialog().showMessage(
                                this@AuthenticationActivity,
                                message,
                                "",
                                "确定"
                            )
                        }
                    }
                }, FailedFlowable(this))
        } else {
            generateCert()
        }
    }
}
