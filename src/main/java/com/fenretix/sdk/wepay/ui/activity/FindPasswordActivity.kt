/*
 * Collects an ID card number and sends it for a single-number identity check. The verify button is
 * enabled only while the input is non-empty. The request runs on the IO scheduler, and its result
 * is handled on the main thread. On success the screen moves on to AddBankCardActivity; any other
 * result shows the server's cause in a dialog. This activity stays open underneath and closes only
 * when an ActivityRefreshEvent names it with isFinish set, which ResultActivity posts.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import io.reactivex.schedulers.Schedulers
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.view.ClearEditTextView
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.showToast
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * <pre>
 *     @description  忘记密码
 * </pre>
 */
class FindPasswordActivity : BaseActivity() {
    //身份证号
    var idNum: String = ""

    override fun initActionBar() {
        super.initActionBar()
        findViewById<TextView>(R.id.webox_toolbar_name).text = getString(R.string.title_retrieve_payment_password)
    }

    /**
     * Both conditions must hold, so a non-finishing event for this class is ignored.
     * ResultActivity.back posts the finishing event when source is "forgetPassword" or when
     * businessCode is non-empty.
     */
    override fun onEvent(event: ActivityRefreshEvent) {
        if (event.activity == FindPasswordActivity::class.java && event.isFinish) {
            finish()
        }
    }

    override fun setContentView() {
        setContentView(R.layout.webox_activity_find_password)
        //按钮不可用
        btnInstallIsClick(false)
        findViewById<ClearEditTextView>(R.id.webox_edit_find_password).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?){
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null){
                    return
                }
                // idNum mirrors the whole current text on every change, so the click handler
                // always reads the latest value. A null sequence leaves idNum as it was.
                var str = if (s.isNotEmpty()) s.toString() else ""
                idNum = str
                if (!TextUtils.isEmpty(idNum)){
                    btnInstallIsClick(true)
                }else{
                    btnInstallIsClick(false)
                }
            }
        })
        findViewById<Button>(R.id.webox_btn_verify).setOnClickListener {
            // An empty number only shows the hint toast and sends no request.
            if (TextUtils.isEmpty(idNum)){
                var str = getString(R.string.webox_hint_input_id_card)
                showToast(this,str)
                return@setOnClickListener
            }else{
                showLoadingDialog()
                // subscribeOn(io) keeps the network call off the UI thread, and
                // observeOn(mainThread) lets the callback touch dialogs and start activities.
                // Errors go to FailedFlowable.
                RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
                    .authSingleIdCardNo(RequestBean.AuthenticationIdNum(idNum))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                                   hideLoadingDialog()
                        // Both authStatus and status must equal "SUCCESS"; if either differs, the
                        // error dialog is shown.
                        if ("SUCCESS" == it.authStatus &&
                            "SUCCESS" == it.status){
                            // Reuses this activity's own intent, so any extras it arrived with
                            // travel along with the three added here. "forgetPassword" is the
                            // source value ResultActivity checks to close this screen.
                            intent.setClass(applicationContext, AddBankCardActivity::class.java)
                            startActivity(intent.putExtra("toolBarTitle", "添加或验证已绑银行卡")
                                .putExtra("source", "forgetPassword")
                                .putExtra("isForgetPassword", true))
                        }else{
                            // A null or empty cause falls back to a fixed message, so the dialog
                            // never shows blank text.
                            var errorText = if (!TextUtils.isEmpty(it.cause)) it.cause else "未知异常"
                            Alert2ChooseDialog().showMessage(this@FindPasswordActivity,errorText,"","确定")

                        }

                    },FailedFlowable(this))
            }
        }

    }

    /**
     * 设置webox_btn_verify是否可点击
     */
    private fun btnInstallIsClick(isClick: Boolean) {
        // Enabled state and colours are set together. The enabled look is parsed from the
        // Constants colour strings, and the disabled look uses fixed resource colours.
        findViewById<Button>(R.id.webox_btn_verify).isEnabled = isClick
        if (isClick) {
            findViewById<Button>(R.id.webox_btn_verify).setBackgroundColor(Color.parseColor(Constants.buttonColor))
            findViewById<Button>(R.id.webox_btn_verify).setTextColor(Color.parseColor(Constants.buttonTextColor))
        } else {
            findViewById<Button>(R.id.webox_btn_verify).setBackgroundColor(resources.getColor(R.color.btnNoClick))
            findViewById<Button>(R.id.webox_btn_verify).setTextColor(resources.getColor(R.color.white))
        }
    }
}
