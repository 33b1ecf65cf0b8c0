/*
 * Shows security settings: entries for certificate update, password recovery and password change,
 * and a face-scan switch shown only when the passed WalletSafety bean allows it. The face switch
 * does not keep the user's toggle. Its listener starts an open or close request through WalletPay,
 * reverts the switch with the listener detached, and sets the real state later through
 * mSwitchFaceCallBack, which WalletPay holds as mSettingFaceCallback. Back always reports an
 * ACCESS_SAFETY cancel to the host.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.LogUtil

class SettingActivity : BaseActivity() {
    override fun initActionBar() {
        super.initActionBar()
        findViewById<TextView>(R.id.webox_toolbar_name).text =
            getString(R.string.title_security_settings)
    }

    override fun onBackPressed() {
        // The cancel is sent even if settings were changed on this screen.
        WalletPay.getInstance().walletPayCallback?.callback(
            AuthType.ACCESS_SAFETY, Status.CANCEL, "用户取消"
        )
        super.onBackPressed()
    }

    override fun setContentView() {
        setContentView(R.layout.webox_activity_webox_setting)
        // walletSafety must be read here, before the face-switch block below uses it.
        if (intent != null) {
            intent.extras?.let {
                walletSafety = it.getParcelable("bean")
            }
        }
        findViewById<RelativeLayout>(R.id.rl_certificate).setOnClickListener {
            startActivity(
                Intent(applicationContext, CertificateActivity::class.java)
                    .putExtra("updateCertificate", true)
            )
        }
        findViewById<RelativeLayout>(R.id.rl_find).setOnClickListener {
            startActivity(Intent(applicationContext, FindPasswordActivity::class.java))
        }
        findViewById<RelativeLayout>(R.id.rl_update).setOnClickListener {
            // sourceType 2 marks the change flow; SetPwdActivity checks it to also close
            // CheckPwdActivity.
            startActivity(
                Intent(applicationContext, CheckPwdActivity::class.java)
                    .putExtra("sourceType", 2)
            )
        }
        // Logs elapsed milliseconds since the caller's startTime, e.g. start 1000 and now 3500
        // logs 2500; 0 means none was passed.
        if (intent.getLongExtra("startTime", 0L) != 0L) {
            LogUtil.d("SDK" + AuthTypeName.valueOf(AuthType.ACCESS_SAFETY).code + "业务的总时间:" + (System.currentTimeMillis() - intent.getLongExtra("startTime", 0L)))
        }
        walletSafety?.let {
            // Both fields are compared as strings, "true" and "OPEN"; with a null bean the row
            // keeps its layout visibility.
            if ("true" == it.hasFaceScan) {
                //开关展示
                findViewById<RelativeLayout>(R.id.rl_face_switch).visibility = View.VISIBLE
                //开关状态
                findViewById<Switch>(R.id.switch_face).setChecked(("OPEN" == it.faceScanSwitch))
            } else {
                //开关展示
                findViewById<RelativeLayout>(R.id.rl_face_switch).visibility = View.GONE
            }
        }
        //开关监听
        setOnFaceCheck()

    }

    /**
     * Set from the "bean" extra in setContentView; null when the extra is missing.
     */
    var walletSafety: Beans.WalletSafety? = null


    /**
     * Example: turning the switch on calls getFacePermission for ACCESS_SAFETY_OPEN_FACE, flips it
     * back off silently and reattaches the listener; a later onOpenResult(true) turns it on.
     */
    fun setOnFaceCheck() {
        findViewById<Switch>(R.id.switch_face)
            .setOnCheckedChangeListener { button, isChecked ->
                WalletPay.getInstance().apply {
                    // Set on every toggle so WalletPay reports the result back to this activity.
                    mSettingFaceCallback = mSwitchFaceCallBack
                    if (isChecked) {
                        getFacePermission(
                            this@SettingActivity,
                            AuthType.ACCESS_SAFETY_OPEN_FACE, null
                        )
                        // Detaching before setChecked stops the revert from re-entering this
                        // listener and starting another request.
                        findViewById<Switch>(R.id.switch_face)
                            .setOnCheckedChangeListener(null)
                        findViewById<Switch>(R.id.switch_face).setChecked(false)
                    } else {
                        closeFace(this@SettingActivity)
                        findViewById<Switch>(R.id.switch_face)
                            .setOnCheckedChangeListener(null)
                        findViewById<Switch>(R.id.switch_face).setChecked(true)
                    }
                    setOnFaceCheck()
                }
            }
    }
    /**
     * onOpenResult sets the switch to isCheck, while onCloseResult sets it to !isCheck, so true
     * from a close means off.
     */
    var mSwitchFaceCallBack: SwitchFaceCallBack = object :SwitchFaceCallBack{
        override fun onOpenResult(isCheck: Boolean) {
            findViewById<Switch>(R.id.switch_face)
                .setOnCheckedChangeListener(null)
            findViewById<Switch>(R.id.switch_face).setChecked(isCheck)
            setOnFaceCheck()
        }

        override fun onCloseResult(isCheck: Boolean) {
            findViewById<Switch>(R.id.switch_face)
                .setOnCheckedChangeListener(null)
            findViewById<Switch>(R.id.switch_face).setChecked(!isCheck)
            setOnFaceCheck()
        }

    }
    /**
     * Implemented by mSwitchFaceCallBack to receive face open and close results.
     */
    interface SwitchFaceCallBack{
        fun onOpenResult(isCheck:Boolean)
        fun onCloseResult(isCheck:Boolean)
    }
}
