/*
 * Result page showing the contentText extra, or 检测成功 when it is absent, with a button that closes
 * it.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.widget.Button
import android.widget.TextView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.ui.base.BaseActivity

/**
 * 活体检测成功页
 */
class SuccessActivity : BaseActivity() {
    override fun setContentView() {
        setContentView(R.layout.webox_activity_result)
    }

    override fun fetchData() {
        findViewById<TextView>(R.id.content).text = intent.getStringExtra("contentText") ?: "检测成功"
        findViewById<Button>(R.id.finish).setOnClickListener { finish() }
    }
}
