/*
 * Shows the web page named by the intent's "url" extra and keeps every navigation inside this
 * screen. setContentView sets up the WebView, its chrome and view clients, and starts the load,
 * and initActionBar also loads that URL into the same view. The view client closes the activity
 * when a navigation reaches a path containing /jumpPage.jsp. After each page finishes, it copies
 * the page title into the toolbar only if that title contains Chinese text.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.pm.ApplicationInfo
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.fenretix.sdk.wepay.utlis.isContainChinese

class BindCardWebActivity : BaseActivity() {
    /**
     * Assigned in setContentView. It is lateinit, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: android.webkit.WebView
    override fun initActionBar() {
        (findViewById<View>(R.id.webox_toolbar_name)!! as TextView).text = ""
        super.initActionBar()
        (findViewById<View>(R.id.wv) as WebView).loadUrl(intent.getStringExtra("url"))
    }

    override fun setContentView() {
        setContentView(R.layout.webox_activity_h5)
        val webView = findViewById<View>(R.id.wv) as WebView
        this.webView = webView
        val settings = webView.settings
        this.webView.requestFocus()
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Cached responses are used whenever present, even if stale. The network is contacted only
        // on a cache miss.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.supportMultipleWindows()
        settings.domStorageEnabled = true
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets an HTTPS page load some HTTP subresources instead of blocking all of them.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets pages in this view set and send cookies for domains other than the top-level
            // page.
            CookieManager.getInstance().setAcceptThirdPartyCookies(
                this.webView,
                true
            )
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote inspection of the page through Chrome DevTools is switched on only when the
            // app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        }
        settings.javaScriptCanOpenWindowsAutomatically = true
        webView.webChromeClient = object : WebChromeClient() {
            // Returning true marks every console message as handled, so the WebView does not log
            // it itself.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                return true
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: android.webkit.WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                error.toString()
                // Any certificate error cancels the load, so the page fails instead of continuing.
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String): Boolean {
                LogUtil.i("加载的URL=$url")
                // Both branches return true, so the WebView never follows a link by itself. Any
                // URL containing this substring ends the activity, and every other URL is loaded
                // explicitly into this same view.
                if (url.contains("/jumpPage.jsp")) {
                    finish()
                } else {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(view: android.webkit.WebView, url: String?) {
                super.onPageFinished(view, url)
                /***
                 * 判断 本次加载是否需要获取 H5 的标题
                 * 当前方案 只支持 h5 的 title 为中文, 非中文标题不替换原生标题
                 */
                val title = view.title
                // The isEmpty check covers a null title before isContainChinese sees it. For
                // example, "Loading" keeps the current toolbar text.
                if (!TextUtils.isEmpty(title) && isContainChinese(title)) {
                    (findViewById<View>(R.id.webox_toolbar_name)!! as TextView).text = title
                }
            }
        }
        settings.javaScriptCanOpenWindowsAutomatically = true
        this.webView.loadUrl(intent.getStringExtra("url"))
    }
}
