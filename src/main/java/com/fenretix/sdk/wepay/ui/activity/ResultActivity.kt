/*
 * Shows a completion message, taken from the contentText extra or a default, with a finish button
 * tinted from Constants. The button and the back key both run back(). It posts an
 * ActivityRefreshEvent telling FindPasswordActivity or BankCardActivity to close, depending on the
 * intent extras. With a non-empty businessCode it also requests the card list, then finishes.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent

/**
 * <pre>
 *     @description  结果页
 * </pre>
 */
class ResultActivity : BaseActivity() {

    /**
     * Only the first matching branch runs. For example, source "forgetPassword" together with a
     * businessCode posts only the FindPasswordActivity event and never calls getAllCardList. With
     * no matching extra, nothing is posted.
     */
    private fun back() {
        if ("forgetPassword" == intent.getStringExtra("source")) {
            EventBus.getDefault().post(ActivityRefreshEvent(FindPasswordActivity::class.java, true))
        } else if (intent.getBooleanExtra("isBankCardActivity", false)) {
            EventBus.getDefault().post(ActivityRefreshEvent(BankCardActivity::class.java, true))
        } else if (!TextUtils.isEmpty(intent.getStringExtra("businessCode"))){
            EventBus.getDefault().post(ActivityRefreshEvent(FindPasswordActivity::class.java, true))
            WalletPay.getInstance().getAllCardList(intent.getStringExtra("businessCode"))
        }
        finish()
    }

    override fun initActionBar() {
        super.initActionBar()
    }

    override fun onBackPressed() {
        back()
        super.onBackPressed()
    }

    override fun setContentView() {
        setContentView(R.layout.webox_activity_result)
        findViewById<Button>(R.id.finish).setBackgroundColor(Color.parseColor(Constants.buttonColor))
        findViewById<Button>(R.id.finish).setTextColor(Color.parseColor(Constants.buttonTextColor))
        // A missing or empty contentText falls back to the default success text.
        var contentText: String? =
            if (!TextUtils.isEmpty(intent.getStringExtra("contentText")))
                intent.getStringExtra("contentText") else
                "密码修改成功"
        findViewById<TextView>(R.id.content).text = contentText
        findViewById<Button>(R.id.finish).setOnClickListener {
            back()
        }

    }
}
