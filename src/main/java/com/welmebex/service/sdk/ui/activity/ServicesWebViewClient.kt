/*
 * Web view client whose page-finished override only defers to the default WebViewClient behaviour.
 */
package com.welmebex.service.sdk.ui.activity

import android.webkit.WebView
import android.webkit.WebViewClient

class ServicesWebViewClient internal constructor( ) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
    }

}
