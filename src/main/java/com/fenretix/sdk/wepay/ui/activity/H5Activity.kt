/*
 * Shows a titled web page: the "toolBarTitle" extra sets the toolbar text, and the "url" extra is
 * loaded into the WebView from the webox_activity_h5 layout.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.webkit.WebView
import android.widget.TextView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.ui.base.BaseActivity

/**
 * <pre>
 *     @description 通用H5
 * </pre>
 */
class H5Activity : BaseActivity() {
    override fun initActionBar() {
        findViewById<TextView>(R.id.webox_toolbar_name).text = intent.getStringExtra("toolBarTitle")
        super.initActionBar()
        findViewById<WebView>(R.id.wv).loadUrl(intent.getStringExtra("url"))
    }
    override fun setContentView() {
        setContentView(R.layout.webox_activity_h5)
    }
}
