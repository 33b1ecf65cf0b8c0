/*
 * Runs a liveness check. Tapping the start image launches LiveDetectActivity with a configuration
 * bundle, and onActivityResult reads back the pass flag and the captured picture. A pass with a
 * non-empty picture is Base64-encoded and sent to authPerson. When both status fields are
 * "SUCCESS", WalletPay.validateAndQueryInfo receives the tokenId extra and the two business codes
 * read in init, and the screen finishes. A failed detection offers a retry that relaunches the
 * check. Pressing back reports CANCEL through walletPayCallback when a businessCode is present.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenretix.crypt.core.java.utils.Base64
import io.reactivex.schedulers.Schedulers
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.livedetect.LiveDetectActivity
import com.livedetect.utils.FileUtils
import com.livedetect.utils.SerializableObjectForData
import com.livedetect.utils.StringUtils
import com.livedetect.utils.VersionUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * <pre>
 *     @description 活体检测
 * </pre>
 */
class HtcjActivity : BaseActivity(), Handler.Callback {
    private var startImg: ImageView? = null
    lateinit var mSerializableObjectForData: SerializableObjectForData
    private var mHandler: Handler? = null
    /**
     * Request code 0 is passed to startActivityForResult and matched again in onActivityResult.
     */
    private var START_LIVEDETECT = 0
    //当前认证项
    private var currentBusinessCode = ""
    /**
     * Both codes default to an empty string when their extra is absent and are forwarded unchanged
     * to validateAndQueryInfo.
     */
    private var businessCode=""
    /**
     * Layout and view ids are resolved by name through FileUtils, so FileUtils.init must run
     * first; setContentView calls it just before this.
     */
    private fun init() {
        setContentView(FileUtils.getResIdByTypeAndName(applicationContext,"layout","webox_activity_htc"))
        val tv_version = findViewById<View>(FileUtils.getResIdByTypeAndName(applicationContext,"id", "tv_version")) as TextView
        // The version label joins the app version and the detection SDK version, separated by four
        // spaces.
        tv_version.text = (VersionUtils.getApplicationVersion(this) + "    "
                + VersionUtils.getFaceDetectSDKVersion())
        startImg =findViewById<View>(FileUtils.getResIdByTypeAndName(applicationContext,"id","iv_start")) as ImageView
        startImg!!.setOnClickListener {
            start()
        }
        currentBusinessCode = intent.getStringExtra("currentBusinessCode") ?: ""
        businessCode = intent.getStringExtra("businessCode") ?: ""

        SuccessActivity()

    }

    /**
     * Builds a fresh option bundle on every call, so a retry from the failure dialog relaunches
     * with the same settings.
     */
    private fun start() {
        val mintent = Intent(this, LiveDetectActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("isRandomable", true)
        //检测动作顺序
        bundle.putString("actions", "01279")
        //随机检测活体动作条数；
        bundle.putString("selectActionsNum", "3")
        //单个动作检测时间，单位s，传入为int类型的string字符串；
        bundle.putString("singleActionDectTime", "8")
        //是否开启截图上传的水印,true为开启，false为关闭；
        bundle.putBoolean("isWaterable", false)
        //是否开启提示音，true为开启，false为关闭；
        bundle.putBoolean("openSound", true)
        // The options travel as one nested bundle under the "comprehensive_set" key.
        mintent.putExtra("comprehensive_set", bundle)
        startActivityForResult(mintent, START_LIVEDETECT)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
        }
        return false
    }

    override fun initActionBar() {
        var title = "活体检测"
        // Falls back to the default title only when the extra is null or empty. Otherwise the
        // string must match an AuthTypeName constant name, or valueOf throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(intent.getStringExtra("currentBusinessCode"))) {
            title = AuthTypeName.valueOf(intent.getStringExtra("currentBusinessCode")).code
        }
        findViewById<TextView>(R.id.webox_toolbar_name).text = title
        super.initActionBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.d(" 109 requestCode = " + requestCode + " resultCode = " + resultCode)
        if (requestCode == START_LIVEDETECT) {
            // A cancelled detection, a missing data intent or a missing "result" bundle is
            // ignored, and the start image stays available.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val bundle = data.getBundleExtra("result")
                if (bundle != null) {
                    val move = bundle.getString("mMove")
                    val rezion = bundle.getString("mRezion")
                    val check_pass = bundle.getBoolean("check_pass")
                    val picbyte = bundle.getByteArray("pic_result")
                    if (StringUtils.isNotNull(move)) {
                        LogUtil.d(" mMove = ${move!!}")
                    }
                    if (StringUtils.isNotNull(rezion)) {
                        LogUtil.d(" mRezion = ${rezion!!}")
                    }
                    if (picbyte != null) {
                        LogUtil.d(" picbyte = " + picbyte.size)
                    }

                    // Counts as failure when check_pass is false or the picture is null or
                    // zero-length. For example, check_pass true with an empty array still shows
                    // the retry dialog.
                    if (!check_pass||picbyte == null||picbyte.isEmpty()) {
                        Alert2ChooseDialog().apply {
                            showMessage(this@HtcjActivity, "活体检测失败,请重新检测", "取消", "重试")
                            // Confirming relaunches detection through start(), which produces
                            // another onActivityResult.
                            setOnConfirmClickListener {
                                start()
                            }
                        }
                    } else {
                        showLoadingDialog()
                        // The raw picture bytes are Base64-encoded into AuthPerson. The response
                        // is handled on the main thread, and errors go to FailedFlowable.
                        RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
                            .authPerson(RequestBean.AuthPerson(Base64.encode(picbyte)))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                if ("SUCCESS" == it.status && "SUCCESS" == it.authStatus) {
                                    WalletPay.getInstance().apply {
                                        LogUtil.d("currentBusinessCode:$currentBusinessCode")
                                        LogUtil.d("businessCode:$businessCode")
                                        // tokenId is read from this activity's intent when the
                                        // response arrives.
                                        validateAndQueryInfo(intent.getStringExtra("tokenId"),currentBusinessCode,businessCode)
                                    }
                                    finish()
                                } else {
                                    hideLoadingDialog()
                                    Alert2ChooseDialog().showMessage(this, it.cause, "", "确定")
                                }

                            },FailedFlowable(this))

                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Cancellation is reported only when businessCode is non-empty and updateCertificate is
        // false or absent.
        if (!TextUtils.isEmpty(intent.getStringExtra("businessCode"))&&
            !intent.getBooleanExtra("updateCertificate", false)) {
            WalletPay.getInstance().walletPayCallback?.callback(
                intent.getStringExtra("businessCode"),Status.CANCEL,"用户取消")
        }
        super.onBackPressed()
    }

    /**
     * Order matters: FileUtils.init must precede init(), whose layout and id lookups go through
     * FileUtils.
     */
    override fun setContentView() {
        setContentView(R.layout.webox_activity_htc)
        mSerializableObjectForData = SerializableObjectForData()
        mHandler = Handler(this)
        FileUtils.init(this)
        init()
    }

}
