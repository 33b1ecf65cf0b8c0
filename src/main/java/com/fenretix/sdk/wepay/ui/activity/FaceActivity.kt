/*
 * Hosts two fragment slots. The top slot shows StartPageFragment at launch and ResultFragment
 * after a RESULT_OK activity result, and the bottom slot always holds BottomButtonFragment, which
 * is told the current state through extra_state. setFragmentArguments merges intent extras into
 * each fragment's arguments. Any other result code puts the start page back, with the code stored
 * under EXTRA_RESULT_CODE. On back, the WalletPay callback reports a cancel when the activity was
 * launched with a businessCode and not for a certificate update.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.fragment.BottomButtonFragment
import com.fenretix.sdk.wepay.ui.fragment.ResultFragment
import com.fenretix.sdk.wepay.ui.fragment.StartPageFragment

/**
 * 活体检测入口Activity
 */
class FaceActivity : BaseActivity() {

    /**
     * Each fragment is created once and reused on later switches, so its arguments build up across
     * calls.
     */
    private var mStartPageFragment: StartPageFragment? = null
    private var mResultFragment: ResultFragment? = null
    private var mBottomButtonFragment: BottomButtonFragment? = null
    private var currentBusinessCode = ""
    var businessCode = ""

    override fun setContentView() {
        setContentView(R.layout.webox_activity_face)
        switchFragment(STATE_START, intent)
        // Both codes become an empty string when the extra is missing.
        currentBusinessCode = intent.getStringExtra("currentBusinessCode") ?: ""
        businessCode = intent.getStringExtra("businessCode") ?: ""
    }

    override fun initActionBar() {
        var name = ""
        if (!TextUtils.isEmpty(intent.getStringExtra("currentBusinessCode"))) {
            val currentBusinessCode = intent.getStringExtra("currentBusinessCode")
            // valueOf throws IllegalArgumentException if the extra is not the name of an
            // AuthTypeName constant. Otherwise its code becomes the toolbar name.
            name = AuthTypeName.valueOf(currentBusinessCode!!).code
        } else {
            name = "活体检测"
        }
        findViewById<TextView>(R.id.webox_toolbar_name).text = name
        super.initActionBar()
    }

    /**
     * Example: resultCode RESULT_CANCELED (0) with null data creates a new Intent carrying
     * extra_result_code=0 and shows the start page again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        var state = STATE_START
        var i = intent
        if (resultCode == Activity.RESULT_OK) {
            state = STATE_RESULT
        } else {
            if (i == null) {
                i = Intent()
            }
            i.putExtra(EXTRA_RESULT_CODE, resultCode)
        }
        switchFragment(state, i)
    }

    private fun switchFragment(state: Int, data: Intent?) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (state == STATE_START) {
            if (mStartPageFragment == null) mStartPageFragment = StartPageFragment()
            setFragmentArguments(mStartPageFragment, data)
            transaction.replace(R.id.layout_top, mStartPageFragment!!)
        } else if (state == STATE_RESULT) {
            if (mResultFragment == null) mResultFragment = ResultFragment()
            setFragmentArguments(mResultFragment, data)
            transaction.replace(R.id.layout_top, mResultFragment!!)
        }

        if (mBottomButtonFragment == null) mBottomButtonFragment = BottomButtonFragment()
        // When data is non-null it is the same object, so extra_state is also written into the
        // caller's intent. When data is null, a fresh Intent carries only the state.
        val bottomData = data ?: Intent()
        bottomData.putExtra("extra_state", state)
        setFragmentArguments(mBottomButtonFragment, bottomData)
        transaction.replace(R.id.layout_bottom, mBottomButtonFragment!!)
        // commitAllowingStateLoss lets the switch proceed even after the activity has saved its
        // state, at the cost of the change being dropped if the activity is later restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 透传数据
     */
    private fun setFragmentArguments(fragment: Fragment?, intent: Intent?) {
        if (intent == null) return
        val extras = intent.extras
        if (extras != null && fragment != null) {
            // putAll merges into any existing arguments. Earlier keys survive unless they are
            // overwritten, so extra_result_code from a failed attempt stays on the reused start
            // fragment.
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(extras) }
        }
    }

    override fun onBackPressed() {
        // The cancel callback is sent before super.onBackPressed finishes the activity. It needs a
        // non-empty businessCode and updateCertificate to be false or absent.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("businessCode")) && !getIntent().getBooleanExtra("updateCertificate", false)) {
            val walletPay = WalletPay.getInstance().walletPayCallback
            if (walletPay != null) {
                walletPay.callback(intent.getStringExtra("businessCode"), Status.CANCEL, "用户取消")
            }
        }
        super.onBackPressed()
    }

    companion object {

        const val STATE_START = 0
        var STATE_RESULT = 1
        var EXTRA_RESULT_CODE = "extra_result_code"
    }
}
